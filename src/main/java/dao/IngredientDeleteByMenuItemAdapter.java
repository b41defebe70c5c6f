package dao;

import database.DbHandle;
import database.SharedStatement;

public final class IngredientDeleteByMenuItemAdapter extends SharedStatement {
  public IngredientDeleteByMenuItemAdapter(DbHandle db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM ingredients WHERE menu_item_id = ?";
    return _query;
  }
}
