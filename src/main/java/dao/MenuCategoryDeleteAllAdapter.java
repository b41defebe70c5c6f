/*
 * Shared statement that removes every menu category; MenuCategoryDaoImpl.clear acquires it, runs
 * it and releases it.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class MenuCategoryDeleteAllAdapter extends SharedSQLiteStatement {
  public MenuCategoryDeleteAllAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM menu_categories";
    return _query;
  }
}
