/*
 * Deletion adapter that removes one modifier_groups row matched on item_group_id. The entity's key
 * field is bound to the single placeholder.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.records.ModifierGroupEntity;


public final class ModifierGroupDeleteByItemAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public ModifierGroupDeleteByItemAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `modifier_groups` WHERE `item_group_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast requires a ModifierGroupEntity. A null key binds SQL NULL, and the = comparison
        // then matches no row.
        final String key = ((ModifierGroupEntity) entity).key;
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
    }
}
