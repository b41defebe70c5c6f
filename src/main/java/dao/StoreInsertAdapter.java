package dao;

import java.util.Objects;

import records.StoreEntity;

import o1.t_2;
import s1.f_2;

/**
 * Insert statement for stores; a conflicting key replaces the stored row.
 */
public final class StoreInsertAdapter extends o1.g {
    public StoreInsertAdapter(t_2 roomDatabase) {
        super(roomDatabase, 1);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `stores` (`id`,`menu_item_id`,`data`) VALUES (?,?,?)";
    }

    @Override
    public final void e(f_2 supportSQLiteStatement, Object obj) {
        // The entity carries no values; every column is bound to an empty string.
        Objects.requireNonNull((StoreEntity) obj);
        supportSQLiteStatement.s(1, "");
        supportSQLiteStatement.s(2, "");
        supportSQLiteStatement.s(3, "");
    }
}
