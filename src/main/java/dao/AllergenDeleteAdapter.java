/*
 * Deletes one allergen row whose item_allergen_id equals the first field of the QuadStringRecord
 * passed to bind. Any other entity type fails the cast with ClassCastException.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.records.QuadStringRecord;


public final class AllergenDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  public AllergenDeleteAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `allergens` WHERE `item_allergen_id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final String key = ((QuadStringRecord) entity).first;
    // A null key is bound as SQL NULL; = NULL matches no row, so nothing is deleted.
    if (key == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, key);
    }
  }
}
