package dao;

import o1.t_2;

/**
 * Deletes a store row by id.
 */
public final class StoreDeleteAdapter extends o1.g {
    public StoreDeleteAdapter(t_2 roomDatabase) {
        super(roomDatabase, 0);
    }

    @Override
    public final String c() {
        return "DELETE FROM `stores` WHERE `id` = ?";
    }
}
