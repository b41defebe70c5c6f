package dao;

import o1.t_2;
import o1.x_2;

/**
 * Deletes the store rows of one menu item.
 */
public final class StoreDeleteByMenuItemQuery extends x_2 {
    public StoreDeleteByMenuItemQuery(t_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        return "DELETE FROM stores WHERE menu_item_id = ?";
    }
}
