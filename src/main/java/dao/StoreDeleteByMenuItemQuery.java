/*
 * Shared statement that deletes every stores row whose menu_item_id equals the value the caller
 * binds to its placeholder.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class StoreDeleteByMenuItemQuery extends SharedSQLiteStatement {
    public StoreDeleteByMenuItemQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM stores WHERE menu_item_id = ?";
    }
}
