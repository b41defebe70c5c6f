package dao;

import database.DbHandle;
import database.SharedStatement;

public final class MenuItemDeleteAllAdapter extends SharedStatement {
  public MenuItemDeleteAllAdapter(DbHandle db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM menu_items";
    return _query;
  }
}
