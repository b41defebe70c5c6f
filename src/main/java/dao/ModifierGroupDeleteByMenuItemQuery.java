package dao;

import o1.t_2;
import o1.x_2;

/**
 * Deletes all groups belonging to one menu item.
 */
public final class ModifierGroupDeleteByMenuItemQuery extends x_2 {
    public ModifierGroupDeleteByMenuItemQuery(t_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        return "DELETE FROM modifier_groups WHERE menu_item_id = ?";
    }
}
