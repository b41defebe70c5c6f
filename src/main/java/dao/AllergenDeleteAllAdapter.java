package dao;

import database.DbHandle;
import database.SharedStatement;

public final class AllergenDeleteAllAdapter extends SharedStatement {
  public AllergenDeleteAllAdapter(DbHandle db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM allergens";
    return _query;
  }
}
