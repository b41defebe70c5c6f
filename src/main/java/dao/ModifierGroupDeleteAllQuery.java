package dao;

import o1.t_2;
import o1.x_2;

/**
 * Clears every row of modifier_groups.
 */
public final class ModifierGroupDeleteAllQuery extends x_2 {
    public ModifierGroupDeleteAllQuery(t_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        return "DELETE FROM modifier_groups";
    }
}
