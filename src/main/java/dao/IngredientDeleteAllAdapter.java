/*
 * Shared statement that empties the ingredients table; IngredientDaoImpl.clear acquires it,
 * executes it and releases it.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class IngredientDeleteAllAdapter extends SharedSQLiteStatement {
  public IngredientDeleteAllAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM ingredients";
    return _query;
  }
}
