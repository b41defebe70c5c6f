package dao;

import android.database.Cursor;

import app.data.records.ModifierItemEntity;

import java.util.ArrayList;
import java.util.List;

import o1.t_2;
import o1.v_2;
import s1.f_2;

/**
 * Room-style DAO over modifier_items; every write runs inside its own transaction on the shared
 * database object.
 */
public final class ModifierItemDaoImpl implements ModifierItemDao {
    public final t_2 __db;
    public final ModifierItemInsertAdapter __insertionAdapterOfModifierItemEntity;
    public final ModifierItemDeleteAllQuery __preparedStmtOfDeleteAll;

    public ModifierItemDaoImpl(t_2 roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfModifierItemEntity = new ModifierItemInsertAdapter(roomDatabase);
        // Statements for operations this DAO does not expose are still created.
        new ModifierItemDeleteByGroupAdapter(roomDatabase);
        this.__preparedStmtOfDeleteAll = new ModifierItemDeleteAllQuery(roomDatabase);
        new ModifierItemDeleteByMenuItemQuery(roomDatabase);
    }

    @Override
    public final void insertAll(ModifierItemEntity... modifierItemEntityArr) {
        // Runs before any statement is issued; every method here calls it first.
        this.__db.b();
        // A failure partway through the batch rolls back every row of the call, because success is
        // marked only after all inserts finish.
        this.__db.c();
        try {
            this.__insertionAdapterOfModifierItemEntity.f(modifierItemEntityArr);
            this.__db.o();
        } finally {
            // Always ends the transaction, committing or rolling back.
            this.__db.l();
        }
    }

    @Override
    public final void deleteAll() {
        this.__db.b();
        // Acquired outside the transaction and released in finally, so the statement is returned
        // on every path.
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

    @Override
    public final List<ModifierItemEntity> getByIds(String[] strArr) {
        StringBuilder g = android.support.v4.media.c_2.g("SELECT * FROM modifier_items WHERE id IN (");
        // One placeholder per id; two ids give "IN (?,?)" with arguments at positions 1 and 2.
        q1.c_2.a(g, strArr.length);
        g.append(")");
        int i = 1;
        v_2 acquire = v_2.m(g.toString(), strArr.length + 0);
        for (String str : strArr) {
            if (str == null) {
                // A null id binds SQL NULL, which matches no row.
                acquire.D0(i);
            } else {
                acquire.s(i, str);
            }
            i++;
        }
        this.__db.b();
        Cursor query = q1.b_2.a(this.__db, acquire);
        try {
            int columnIndexOrThrow = q1.a_2.a(query, "item_group_modifier_id");
            int columnIndexOrThrow2 = q1.a_2.a(query, "id");
            int columnIndexOrThrow3 = q1.a_2.a(query, "menu_item_id");
            int columnIndexOrThrow4 = q1.a_2.a(query, "modifier_group_id");
            int columnIndexOrThrow5 = q1.a_2.a(query, "data");
            int columnIndexOrThrow6 = q1.a_2.a(query, "created");
            // Result order follows the database, not the input array.
            ArrayList<ModifierItemEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                ModifierItemEntity modifierItemEntity = new ModifierItemEntity();
                if (query.isNull(columnIndexOrThrow)) {
                    modifierItemEntity.itemGroupModifierId = null;
                } else {
                    modifierItemEntity.itemGroupModifierId = query.getString(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    modifierItemEntity.id = null;
                } else {
                    modifierItemEntity.id = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    modifierItemEntity.menuItemId = null;
                } else {
                    modifierItemEntity.menuItemId = query.getString(columnIndexOrThrow3);
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    modifierItemEntity.modifierGroupId = null;
                } else {
                    modifierItemEntity.modifierGroupId = query.getString(columnIndexOrThrow4);
                }
                if (query.isNull(columnIndexOrThrow5)) {
                    modifierItemEntity.data = null;
                } else {
                    modifierItemEntity.data = query.getString(columnIndexOrThrow5);
                }
                // Created is read as a long; a NULL column reads as 0.
                modifierItemEntity.created = query.getLong(columnIndexOrThrow6);
                arrayList.add(modifierItemEntity);
            }
            return arrayList;
        } finally {
            query.close();
            // Query arguments are released after the cursor closes.
            acquire.z();
        }
    }
}
