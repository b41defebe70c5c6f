/*
 * Shared statement that deletes every ingredient row for one menu_item_id; argument 1 must be
 * bound with that id before it is run.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class IngredientDeleteByMenuItemAdapter extends SharedSQLiteStatement {
  public IngredientDeleteByMenuItemAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM ingredients WHERE menu_item_id = ?";
    return _query;
  }
}
