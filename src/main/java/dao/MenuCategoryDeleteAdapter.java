/*
 * Deletes one menu category row whose id equals the first field of the StringPairLongRecord given
 * to bind; any other type fails the cast.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.records.StringPairLongRecord;


public final class MenuCategoryDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  public MenuCategoryDeleteAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `menu_categories` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final String key = ((StringPairLongRecord) entity).first;
    // A null key is bound as SQL NULL, and id = NULL matches no row.
    if (key == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, key);
    }
  }
}
