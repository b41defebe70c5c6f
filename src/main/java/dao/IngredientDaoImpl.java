/*
 * Runs ingredient queries against a Room database, using SQLite statements built by the Ingredient
 * adapter classes. Inserts and clears each run inside a transaction that commits only when the
 * statement completes without throwing; otherwise it is rolled back. findByIds builds an IN query
 * sized to the ids it is given and copies each row into a new QuadStringCard, mapping
 * item_ingredient_id, id, menu_item_id and data to first through fourth. Pooled queries, cursors
 * and shared statements are released in finally blocks, so they come back even when a call fails.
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

import app.data.records.QuadStringCard;

public final class IngredientDaoImpl implements IngredientDao {
    /**
     * Database shared by every method here and by the adapters built from it in the constructor.
     */
    public final RoomDatabase __db;

    /**
     * Compiles the INSERT OR REPLACE statement for ingredients and binds each card passed to
     * insert.
     */
    public final IngredientInsertAdapter insertionAdapter;

    /**
     * Shared DELETE FROM ingredients statement, reused across calls to clear.
     */
    public final IngredientDeleteAllAdapter deleteAllAdapter;

    public IngredientDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.insertionAdapter = new IngredientInsertAdapter(__db);
        new IngredientDeleteAdapter(__db);
        this.deleteAllAdapter = new IngredientDeleteAllAdapter(__db);
        new IngredientDeleteByMenuItemAdapter(__db);
    }

    @Override
    public void insert(final QuadStringCard... items) {
        this.__db.assertNotSuspendingTransaction();
        // A throwing item skips setTransactionSuccessful, so endTransaction rolls back every card
        // in the call, not just the failing one.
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
        // The statement is acquired before the transaction and released after endTransaction, in
        // the finally, so the shared statement returns for reuse even on failure.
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
    public List<QuadStringCard> findByIds(final String[] itemIds) {
        // With {"x","y","z"} the SQL becomes SELECT * FROM ingredients WHERE id IN (?,?,?), with
        // the values bound at 1, 2 and 3. An empty array yields IN (), which SQLite accepts and
        // which matches no row. A null array throws NullPointerException at length.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM ingredients WHERE id IN (");
        final int _inputSize = itemIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : itemIds) {
            // A null id is bound as SQL NULL, which IN never matches, so it contributes no rows.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        // Matching is on the id column, stored in the card's second field, so one id can yield
        // several cards.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfItemIngredientId = CursorUtil.getColumnIndex(_cursor, "item_ingredient_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndex(_cursor, "menu_item_id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndex(_cursor, "data");
            // Capacity comes from the cursor's row count, avoiding regrowth during the loop.
            final List<QuadStringCard> _result = new ArrayList<QuadStringCard>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final QuadStringCard _item_1;
                _item_1 = new QuadStringCard();
                final String _tmpItemIngredientId;
                if (_cursor.isNull(_cursorIndexOfItemIngredientId)) {
                    _tmpItemIngredientId = null;
                } else {
                    _tmpItemIngredientId = _cursor.getString(_cursorIndexOfItemIngredientId);
                }
                _item_1.first = _tmpItemIngredientId;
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
