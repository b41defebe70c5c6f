/*
 * Room access to the modifier_groups table. insert writes entities through an INSERT OR REPLACE
 * adapter. clear empties the table with a shared prepared statement. findByIds builds an IN query
 * with one placeholder per id and maps each row back to a ModifierGroupEntity. Each operation
 * first asserts it is not inside a suspending transaction. The two writes run in their own
 * transaction.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.data.records.ModifierGroupEntity;

import java.util.ArrayList;
import java.util.List;


public final class ModifierGroupDaoImpl implements ModifierDao {
    public final RoomDatabase __db;
    /**
     * Reused by every insert call to bind the five columns of each entity.
     */
    public final ModifierGroupInsertAdapter __insertionAdapterOfModifierGroupEntity;
    /**
     * Acquired and released around each clear call so its compiled statement can be reused.
     */
    public final ModifierGroupDeleteAllQuery __preparedStmtOfDeleteAll;

    public ModifierGroupDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfModifierGroupEntity = new ModifierGroupInsertAdapter(roomDatabase);
        // Statements for operations this DAO does not expose are still created.
        new ModifierGroupDeleteByItemAdapter(roomDatabase);
        this.__preparedStmtOfDeleteAll = new ModifierGroupDeleteAllQuery(roomDatabase);
        new ModifierGroupDeleteByMenuItemQuery(roomDatabase);
    }

    @Override
    public final void insert(ModifierGroupEntity... modifierGroupEntityArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfModifierGroupEntity.insert(modifierGroupEntityArr);
            // Success is marked only after every entity is written. If an insert throws partway
            // through the array, endTransaction rolls back the whole batch.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void clear() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after it ends.
        // It returns to the shared slot even when the delete throws.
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
    public final List<ModifierGroupEntity> findByIds(String[] strArr) {
        StringBuilder g = new StringBuilder("SELECT * FROM modifier_groups WHERE id IN (");
        // Adds one ? per id. For ids {"a","b","c"} the SQL ends in WHERE id IN (?,?,?).
        StringUtil.appendPlaceholders(g, strArr.length);
        g.append(")");
        int i = 1;
        // The argument count equals the placeholder count. SQLite bind indexes start at 1, which
        // is why i starts at 1 and advances once per id.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(g.toString(), strArr.length + 0);
        for (String str : strArr) {
            // A null id is bound as SQL NULL. NULL never compares equal in an IN test, so it
            // matches no row.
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
            // Column indexes are resolved by name once before the loop. A column missing from the
            // result makes getColumnIndexOrThrow throw.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "item_group_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "menu_item_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "data");
            ArrayList<ModifierGroupEntity> arrayList = new ArrayList<>(query.getCount());
            // Rows come back in the order SQLite returns them, not the order of the ids array. Ids
            // with no stored row are simply absent, so the list can be shorter than the input.
            while (query.moveToNext()) {
                ModifierGroupEntity modifierGroupEntity = new ModifierGroupEntity();
                // item_group_id is stored in the field named key. Each text column is checked for
                // NULL so the field is set to null explicitly.
                if (query.isNull(columnIndexOrThrow)) {
                    modifierGroupEntity.key = null;
                } else {
                    modifierGroupEntity.key = query.getString(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    modifierGroupEntity.id = null;
                } else {
                    modifierGroupEntity.id = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    modifierGroupEntity.menuItemId = null;
                } else {
                    modifierGroupEntity.menuItemId = query.getString(columnIndexOrThrow3);
                }
                // type is read as a plain int with no NULL check.
                modifierGroupEntity.type = query.getInt(columnIndexOrThrow4);
                if (query.isNull(columnIndexOrThrow5)) {
                    modifierGroupEntity.json = null;
                } else {
                    modifierGroupEntity.json = query.getString(columnIndexOrThrow5);
                }
                arrayList.add(modifierGroupEntity);
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query in finally frees both whether mapping
            // finishes or throws.
            query.close();
            acquire.release();
        }
    }
}
