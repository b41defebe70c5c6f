/*
 * Runs allergen queries against a Room database, using SQLite statements built by the adapter
 * classes in this package. Writes go through the insert adapter or the delete-all statement. Each
 * write is wrapped in a transaction that commits only when the statement finishes without
 * throwing. Reads build an IN query at run time, bind the ids, and copy each cursor row into a new
 * QuadStringRecord, mapping item_allergen_id, id, menu_item_id and data to first through fourth.
 * Pooled queries, cursors and shared statements are released in finally blocks, so they are
 * returned even when a call fails.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.data.records.QuadStringRecord;

public final class AllergenDaoImpl implements AllergenDao {
    /**
     * Database used by every method for transactions and queries; the caller supplies it, and the
     * adapters are built on the same instance.
     */
    public final RoomDatabase __db;

    /**
     * Compiles the INSERT OR REPLACE statement and binds each record passed to insert.
     */
    public final AllergenInsertAdapter insertionAdapter;

    /**
     * Shared DELETE FROM allergens statement, reused across calls to clear.
     */
    public final AllergenDeleteAllAdapter deleteAllAdapter;

    public AllergenDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.insertionAdapter = new AllergenInsertAdapter(__db);
        new AllergenDeleteAdapter(__db);
        this.deleteAllAdapter = new AllergenDeleteAllAdapter(__db);
        new AllergenDeleteByMenuItemAdapter(__db);
    }

    @Override
    public void insert(final QuadStringRecord... items) {
        this.__db.assertNotSuspendingTransaction();
        // If an item throws, setTransactionSuccessful is never reached and endTransaction rolls
        // the whole batch back, so a batch is written entirely or not at all.
        this.__db.beginTransaction();
        try {
            this.insertionAdapter.insert(items);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction begins and handed back only after
        // it ends, so the next clear can reuse it.
        final SupportSQLiteStatement stmt = this.deleteAllAdapter.acquire();
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.deleteAllAdapter.release(stmt);
        }
    }

    @Override
    public List<QuadStringRecord> findByIds(final String[] itemIds) {
        // Placeholders follow the array length: {"a","b"} gives SELECT * FROM allergens WHERE id
        // IN (?,?) with "a" bound at 1 and "b" at 2. An empty array gives IN (), which SQLite
        // accepts and which matches no row. A null array throws NullPointerException at length.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM allergens WHERE id IN (");
        final int _inputSize = itemIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : itemIds) {
            // A null element is bound as SQL NULL, and id IN (NULL) matches nothing, so it adds no
            // rows.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        // The filter is on the id column, which lands in the record's second field, so a single id
        // can return several rows.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfItemAllergenId = CursorUtil.getColumnIndex(_cursor, "item_allergen_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndex(_cursor, "menu_item_id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndex(_cursor, "data");
            // Sized from the row count so the list does not have to grow while it is filled.
            final List<QuadStringRecord> _result = new ArrayList<QuadStringRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final QuadStringRecord _item_1;
                _item_1 = new QuadStringRecord();
                final String _tmpItemAllergenId;
                if (_cursor.isNull(_cursorIndexOfItemAllergenId)) {
                    _tmpItemAllergenId = null;
                } else {
                    _tmpItemAllergenId = _cursor.getString(_cursorIndexOfItemAllergenId);
                }
                _item_1.first = _tmpItemAllergenId;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item_1.second = _tmpId;
                final String _tmpMenuItemId;
                if (_cursor.isNull(_cursorIndexOfMenuItemId)) {
                    _tmpMenuItemId = null;
                } else {
                    _tmpMenuItemId = _cursor.getString(_cursorIndexOfMenuItemId);
                }
                _item_1.third = _tmpMenuItemId;
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                _item_1.fourth = _tmpData;
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
