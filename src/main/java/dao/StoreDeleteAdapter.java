/*
 * Deletion adapter for the stores table. It matches rows on id through a single placeholder.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class StoreDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public StoreDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `stores` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The entity argument is never read. The id placeholder receives the same constant on
        // every call.
        statement.bindString(1, "");
    }
}
