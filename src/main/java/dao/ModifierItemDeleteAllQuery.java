/*
 * Shared prepared statement that removes every row of modifier_items. It is run by
 * ModifierItemDaoImpl.clear between acquire and release.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class ModifierItemDeleteAllQuery extends SharedSQLiteStatement {
    public ModifierItemDeleteAllQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM modifier_items";
    }
}
