package dao;

import database.DbHandle;
import database.SharedStatement;

public final class IngredientDeleteAllAdapter extends SharedStatement {
  public IngredientDeleteAllAdapter(DbHandle db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM ingredients";
    return _query;
  }
}
