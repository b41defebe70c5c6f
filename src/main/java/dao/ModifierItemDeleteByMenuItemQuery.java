/*
 * Shared statement that deletes every modifier_items row whose menu_item_id equals the single
 * value the caller binds.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class ModifierItemDeleteByMenuItemQuery extends SharedSQLiteStatement {
    public ModifierItemDeleteByMenuItemQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM modifier_items WHERE menu_item_id = ?";
    }
}
