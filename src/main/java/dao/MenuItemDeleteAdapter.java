/*
 * Deletes the menu item row whose id equals the first field of the TripleStringLongRecord given to
 * bind; passing another type fails the cast with ClassCastException.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.records.TripleStringLongRecord;


public final class MenuItemDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  public MenuItemDeleteAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `menu_items` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final String key = ((TripleStringLongRecord) entity).first;
    // A null key is bound as SQL NULL; id = NULL matches nothing, so no row is deleted.
    if (key == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, key);
    }
  }
}
