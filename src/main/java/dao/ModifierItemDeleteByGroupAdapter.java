package dao;

import o1.t_2;

/**
 * Deletes items by item_group_modifier_id, which this adapter treats as the key.
 */
public final class ModifierItemDeleteByGroupAdapter extends o1.g {
    public ModifierItemDeleteByGroupAdapter(t_2 roomDatabase) {
        super(roomDatabase, 0);
    }

    @Override
    public final String c() {
        return "DELETE FROM `modifier_items` WHERE `item_group_modifier_id` = ?";
    }
}
