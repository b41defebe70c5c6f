/*
 * Deletion adapter that removes a single modifier_items row matched on item_group_modifier_id. The
 * entity's key field is bound to the one placeholder.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.records.ModifierItemEntity;


public final class ModifierItemDeleteByGroupAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public ModifierItemDeleteByGroupAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `modifier_items` WHERE `item_group_modifier_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast requires a ModifierItemEntity. A null key is bound as SQL NULL, which the =
        // test never matches.
        final String key = ((ModifierItemEntity) entity).key;
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
    }
}
