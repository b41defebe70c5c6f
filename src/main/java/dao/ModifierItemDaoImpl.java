/*
 * Room access to the modifier_items table, mirroring the group DAO. insert writes every entity
 * through an INSERT OR REPLACE adapter inside one transaction. clear runs a shared DELETE
 * statement in a transaction. findByIds expands an IN clause to the array length and copies each
 * row's six columns into a ModifierItemEntity. All three calls assert no suspending transaction is
 * open before touching the database.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.data.records.ModifierItemEntity;

import java.util.ArrayList;
import java.util.List;


public final class ModifierItemDaoImpl implements ModifierItemDao {
    public final RoomDatabase __db;
    /**
     * Reused across insert calls to bind the six columns of each item.
     */
    public final ModifierItemInsertAdapter __insertionAdapterOfModifierItemEntity;
    /**
     * Shared DELETE FROM modifier_items statement that clear acquires and releases on every call.
     */
    public final ModifierItemDeleteAllQuery __preparedStmtOfDeleteAll;

    public ModifierItemDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfModifierItemEntity = new ModifierItemInsertAdapter(roomDatabase);
        // Statements for operations this DAO does not expose are still created.
        new ModifierItemDeleteByGroupAdapter(roomDatabase);
        this.__preparedStmtOfDeleteAll = new ModifierItemDeleteAllQuery(roomDatabase);
        new ModifierItemDeleteByMenuItemQuery(roomDatabase);
    }

    @Override
    public final void insert(ModifierItemEntity... modifierItemEntityArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfModifierItemEntity.insert(modifierItemEntityArr);
            // Only reached when every item has been written. Any exception skips it, so
            // endTransaction discards the partial batch.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void clear() {
        this.__db.assertNotSuspendingTransaction();
        // Acquire comes before beginTransaction and release after endTransaction. The statement
        // returns to the shared slot even if the delete fails.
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

    @Override
    public final List<ModifierItemEntity> findByIds(String[] strArr) {
        StringBuilder g = new StringBuilder("SELECT * FROM modifier_items WHERE id IN (");
        // Generates as many ? markers as there are ids. Two ids give IN (?,?).
        StringUtil.appendPlaceholders(g, strArr.length);
        g.append(")");
        int i = 1;
        // The declared argument count matches the placeholder count. Binding starts at index 1
        // because SQLite parameters are one-based.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(g.toString(), strArr.length + 0);
        for (String str : strArr) {
            // Null entries bind SQL NULL, which never satisfies the IN test, so they contribute no
            // rows.
            if (str == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindString(i, str);
            }
            i++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            // Indexes for all six columns are resolved by name before iterating. A missing column
            // throws instead of reading the wrong cell.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "item_group_modifier_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "menu_item_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "modifier_group_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "data");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "created");
            ArrayList<ModifierItemEntity> arrayList = new ArrayList<>(query.getCount());
            // Result order follows SQLite, not the input array. Unmatched ids produce no entry, so
            // the result can be smaller than the input.
            while (query.moveToNext()) {
                ModifierItemEntity modifierItemEntity = new ModifierItemEntity();
                // item_group_modifier_id is stored in the key field. Every text column is checked
                // for NULL and mapped to a null field.
                if (query.isNull(columnIndexOrThrow)) {
                    modifierItemEntity.key = null;
                } else {
                    modifierItemEntity.key = query.getString(columnIndexOrThrow);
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
                    modifierItemEntity.json = null;
                } else {
                    modifierItemEntity.json = query.getString(columnIndexOrThrow5);
                }
                // created is read with getLong and has no NULL check.
                modifierItemEntity.created = query.getLong(columnIndexOrThrow6);
                arrayList.add(modifierItemEntity);
            }
            return arrayList;
        } finally {
            // The cursor and query are freed in finally, on both the normal return and any mapping
            // exception.
            query.close();
            acquire.release();
        }
    }
}
