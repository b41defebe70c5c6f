package dao;

import o1.t_2;
import s1.f_2;

/**
 * Room-style DAO over the stores table, exposing only a full delete.
 */
public final class StoreDaoImpl implements StoreDao {
    public final t_2 __db;
    public final StoreDeleteAllQuery __preparedStmtOfDeleteAll;

    public StoreDaoImpl(t_2 roomDatabase) {
        this.__db = roomDatabase;
        // Statements for operations this DAO does not expose are still created.
        new StoreInsertAdapter(roomDatabase);
        new StoreDeleteAdapter(roomDatabase);
        this.__preparedStmtOfDeleteAll = new StoreDeleteAllQuery(roomDatabase);
        new StoreDeleteByMenuItemQuery(roomDatabase);
    }

    @Override
    public final void deleteAll() {
        // Same order as the other DAOs: check, acquire, transaction, then release in finally.
        this.__db.b();
        f_2 acquire = this.__preparedStmtOfDeleteAll.a();
        this.__db.c();
        try {
            acquire.v();
            this.__db.o();
        } finally {
            this.__db.l();
            this.__preparedStmtOfDeleteAll.d(acquire);
        }
    }
}
