package dao;

import database.DbHandle;
import database.SharedStatement;

public final class MenuCategoryDeleteAllAdapter extends SharedStatement {
  public MenuCategoryDeleteAllAdapter(DbHandle db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM menu_categories";
    return _query;
  }
}
