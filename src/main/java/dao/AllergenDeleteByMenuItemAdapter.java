package dao;

import database.DbHandle;
import database.SharedStatement;

public final class AllergenDeleteByMenuItemAdapter extends SharedStatement {
  public AllergenDeleteByMenuItemAdapter(DbHandle db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM allergens WHERE menu_item_id = ?";
    return _query;
  }
}
