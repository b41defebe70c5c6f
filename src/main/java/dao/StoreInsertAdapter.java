/*
 * Insertion adapter for stores. It writes id, menu_item_id and data with INSERT OR REPLACE, so a
 * row clashing with an existing unique key replaces it.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Objects;

import app.data.records.Placeholder;


public final class StoreInsertAdapter extends EntityInsertionAdapter<Object> {
    public StoreInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `stores` (`id`,`menu_item_id`,`data`) VALUES (?,?,?)";
    }

    /**
     * bind accepts only a non-null Placeholder. The cast throws ClassCastException for other
     * types, and requireNonNull throws NullPointerException for null.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The entity carries no values; every column is bound to an empty string.
        Objects.requireNonNull((Placeholder) obj);
        // Indexes 1 to 3 follow the column order in createQuery: id, menu_item_id, data.
        supportSQLiteStatement.bindString(1, "");
        supportSQLiteStatement.bindString(2, "");
        supportSQLiteStatement.bindString(3, "");
    }
}
