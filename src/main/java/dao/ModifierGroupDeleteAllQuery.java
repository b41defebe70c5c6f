/*
 * Shared prepared statement that deletes every row of modifier_groups. It is acquired, run and
 * released by ModifierGroupDaoImpl.clear.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class ModifierGroupDeleteAllQuery extends SharedSQLiteStatement {
    public ModifierGroupDeleteAllQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM modifier_groups";
    }
}
