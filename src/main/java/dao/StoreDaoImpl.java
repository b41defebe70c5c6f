/*
 * Implements StoreDao.clear by running the shared DELETE FROM stores statement inside a
 * transaction. It first checks that no suspending transaction is open.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class StoreDaoImpl implements StoreDao {
    public final RoomDatabase __db;
    /**
     * The one statement the clear operation uses. It is acquired and released on every call.
     */
    public final StoreDeleteAllQuery __preparedStmtOfDeleteAll;

    public StoreDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Statements for operations this DAO does not expose are still created.
        new StoreInsertAdapter(roomDatabase);
        new StoreDeleteAdapter(roomDatabase);
        this.__preparedStmtOfDeleteAll = new StoreDeleteAllQuery(roomDatabase);
        new StoreDeleteByMenuItemQuery(roomDatabase);
    }

    @Override
    public final void clear() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction. It goes back to the shared slot even when executeUpdateDelete throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }
}
