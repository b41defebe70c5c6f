package dao;

import o1.t_2;

/**
 * Deletes groups by item_group_id, which this adapter treats as the key.
 */
public final class ModifierGroupDeleteByItemAdapter extends o1.g {
    public ModifierGroupDeleteByItemAdapter(t_2 roomDatabase) {
        super(roomDatabase, 0);
    }

    @Override
    public final String c() {
        return "DELETE FROM `modifier_groups` WHERE `item_group_id` = ?";
    }
}
