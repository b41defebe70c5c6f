package dao;

import o1.t_2;
import o1.x_2;

/**
 * Removes every row of modifier_items.
 */
public final class ModifierItemDeleteAllQuery extends x_2 {
    public ModifierItemDeleteAllQuery(t_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        return "DELETE FROM modifier_items";
    }
}
