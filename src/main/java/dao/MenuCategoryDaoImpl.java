/*
 * Runs menu category queries against a Room database. Inserts go through MenuCategoryInsertAdapter
 * and clears through the shared delete-all statement; each runs in a transaction that commits only
 * on success. getAll copies every row of menu_categories into StringPairLongRecord objects,
 * mapping id, data and created to first, second and amount. hasAny asks SQLite whether any row
 * exists without loading one. Every query, cursor and shared statement is released in a finally
 * block.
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

import app.data.records.StringPairLongRecord;

public final class MenuCategoryDaoImpl implements MenuCategoryDao {
    /**
     * Database used by each method and by the adapters built from it.
     */
    public final RoomDatabase __db;

    /**
     * Binds each category record into the INSERT OR REPLACE statement.
     */
    public final MenuCategoryInsertAdapter insertionAdapter;

    /**
     * Shared DELETE FROM menu_categories statement, reused by clear.
     */
    public final MenuCategoryDeleteAllAdapter deleteAllAdapter;

    public MenuCategoryDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.insertionAdapter = new MenuCategoryInsertAdapter(__db);
        new MenuCategoryDeleteAdapter(__db);
        this.deleteAllAdapter = new MenuCategoryDeleteAllAdapter(__db);
    }

    @Override
    public void insert(final StringPairLongRecord... categories) {
        this.__db.assertNotSuspendingTransaction();
        // When any record throws, setTransactionSuccessful is skipped and the whole batch rolls
        // back.
        this.__db.beginTransaction();
        try {
            this.insertionAdapter.insert(categories);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released after it ends, so the shared statement can
        // be reused by later clears.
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
    public List<StringPairLongRecord> getAll() {
        // No filter or order: rows come back in whatever order SQLite returns them, and an empty
        // table gives an empty list.
        final String _sql = "SELECT * FROM menu_categories";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndex(_cursor, "data");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(_cursor, "created");
            final List<StringPairLongRecord> _result = new ArrayList<StringPairLongRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StringPairLongRecord _item;
                _item = new StringPairLongRecord();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.first = _tmpId;
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                _item.second = _tmpData;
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
    public boolean hasAny() {
        // EXISTS yields a single row holding 1 when the table has at least one row and 0 when it
        // is empty.
        final String _sql = "SELECT EXISTS(SELECT * FROM menu_categories)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final boolean _result;
            // If no row comes back at all, the method falls back to false.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
