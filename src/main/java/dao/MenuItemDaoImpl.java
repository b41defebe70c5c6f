/*
 * Runs menu item queries against a Room database. Inserts and clears use the insert adapter and
 * the shared delete-all statement, each inside a transaction that commits only when no exception
 * is thrown. The three reads each bind one string argument to a fixed query on menu_items. Full
 * rows are mapped from id, menu_category_id, data and created onto first, second, third and amount
 * of TripleStringLongRecord. findByCategory returns all matching rows, findIdsByCategory returns
 * only their ids, and findById returns at most one record or null. Each read releases its cursor
 * and pooled query in a finally block, so they are freed on success and on failure.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.data.records.TripleStringLongRecord;

public final class MenuItemDaoImpl implements MenuItemDao {
    /**
     * Database shared by every method and by the adapters created in the constructor.
     */
    public final RoomDatabase __db;

    /**
     * Compiles the INSERT OR REPLACE statement for menu_items and binds each record passed to
     * insert.
     */
    public final MenuItemInsertAdapter insertionAdapter;

    /**
     * Shared DELETE FROM menu_items statement, reused by clear.
     */
    public final MenuItemDeleteAllAdapter deleteAllAdapter;

    public MenuItemDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.insertionAdapter = new MenuItemInsertAdapter(__db);
        new MenuItemDeleteAdapter(__db);
        this.deleteAllAdapter = new MenuItemDeleteAllAdapter(__db);
    }

    @Override
    public void insert(final TripleStringLongRecord... items) {
        this.__db.assertNotSuspendingTransaction();
        // If any record throws, setTransactionSuccessful is never called, and endTransaction rolls
        // back every record in the call.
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
        // The shared statement is taken before the transaction and returned after endTransaction,
        // in the finally, so a failed delete still gives it back.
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
    public List<TripleStringLongRecord> findByCategory(final String categoryId) {
        // Returns every menu item whose menu_category_id equals the argument, in the order SQLite
        // yields them; no match gives an empty list.
        final String _sql = "SELECT * FROM menu_items WHERE menu_category_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null category is bound as SQL NULL. menu_category_id = NULL is never true, so the
        // result is an empty list rather than the items without a category.
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfMenuCategoryId = CursorUtil.getColumnIndex(_cursor, "menu_category_id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndex(_cursor, "data");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(_cursor, "created");
            // Sized from the cursor's row count so the list fills without growing.
            final List<TripleStringLongRecord> _result = new ArrayList<TripleStringLongRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TripleStringLongRecord _item;
                _item = new TripleStringLongRecord();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.first = _tmpId;
                final String _tmpMenuCategoryId;
                if (_cursor.isNull(_cursorIndexOfMenuCategoryId)) {
                    _tmpMenuCategoryId = null;
                } else {
                    _tmpMenuCategoryId = _cursor.getString(_cursorIndexOfMenuCategoryId);
                }
                _item.second = _tmpMenuCategoryId;
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                _item.third = _tmpData;
                // created is read with getLong and no null check, because amount is a primitive
                // long.
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                _item.amount = _tmpCreated;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> findIdsByCategory(final String categoryId) {
        // Selects only the id column, so the loop below reads column 0 directly instead of looking
        // up indexes by name.
        final String _sql = "SELECT id FROM menu_items WHERE menu_category_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As in findByCategory, a null argument matches no row and yields an empty list.
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Null ids are kept as null entries, so the list length always equals the number
                // of matching rows.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TripleStringLongRecord findById(final String itemId) {
        // LIMIT 1 stops SQLite after the first match; if several rows share the id, which one is
        // returned is up to SQLite.
        final String _sql = "SELECT * FROM menu_items WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as SQL NULL, which matches no row, so the method returns null.
        if (itemId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfMenuCategoryId = CursorUtil.getColumnIndex(_cursor, "menu_category_id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndex(_cursor, "data");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(_cursor, "created");
            final TripleStringLongRecord _result;
            // moveToFirst is false when nothing matched, and the method then returns null instead
            // of an empty record.
            if (_cursor.moveToFirst()) {
                _result = new TripleStringLongRecord();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.first = _tmpId;
                final String _tmpMenuCategoryId;
                if (_cursor.isNull(_cursorIndexOfMenuCategoryId)) {
                    _tmpMenuCategoryId = null;
                } else {
                    _tmpMenuCategoryId = _cursor.getString(_cursorIndexOfMenuCategoryId);
                }
                _result.second = _tmpMenuCategoryId;
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                _result.third = _tmpData;
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                _result.amount = _tmpCreated;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
