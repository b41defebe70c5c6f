/*
 * Deletes one ingredient row whose item_ingredient_id equals the first field of the QuadStringCard
 * given to bind. Passing any other type fails the cast with ClassCastException.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.records.QuadStringCard;


public final class IngredientDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  public IngredientDeleteAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `ingredients` WHERE `item_ingredient_id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final String key = ((QuadStringCard) entity).first;
    // A null key is bound as SQL NULL; = NULL matches nothing, so no row is deleted.
    if (key == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, key);
    }
  }
}
