/*
 * Shared statement that removes every menu item; MenuItemDaoImpl.clear acquires it, runs it and
 * releases it.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class MenuItemDeleteAllAdapter extends SharedSQLiteStatement {
  public MenuItemDeleteAllAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM menu_items";
    return _query;
  }
}
