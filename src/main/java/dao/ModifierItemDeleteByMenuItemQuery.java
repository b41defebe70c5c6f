package dao;

import o1.t_2;
import o1.x_2;

/**
 * Deletes all modifier items belonging to one menu item.
 */
public final class ModifierItemDeleteByMenuItemQuery extends x_2 {
    public ModifierItemDeleteByMenuItemQuery(t_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        return "DELETE FROM modifier_items WHERE menu_item_id = ?";
    }
}
