/*
 * Shared statement that deletes every modifier_groups row whose menu_item_id equals the value the
 * caller binds to its single placeholder.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class ModifierGroupDeleteByMenuItemQuery extends SharedSQLiteStatement {
    public ModifierGroupDeleteByMenuItemQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM modifier_groups WHERE menu_item_id = ?";
    }
}
