/*
 * Shared statement that deletes all allergen rows for one menu_item_id; the caller must bind that
 * id as argument 1 before running it.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class AllergenDeleteByMenuItemAdapter extends SharedSQLiteStatement {
  public AllergenDeleteByMenuItemAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM allergens WHERE menu_item_id = ?";
    return _query;
  }
}
