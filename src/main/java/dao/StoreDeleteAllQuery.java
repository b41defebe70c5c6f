package dao;

import o1.t_2;
import o1.x_2;

/**
 * Removes every row of stores.
 */
public final class StoreDeleteAllQuery extends x_2 {
    public StoreDeleteAllQuery(t_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        return "DELETE FROM stores";
    }
}
