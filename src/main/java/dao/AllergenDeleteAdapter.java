package dao;

import database.DbHandle;
import database.InsertAdapter;

public final class AllergenDeleteAdapter extends InsertAdapter {
  public AllergenDeleteAdapter(DbHandle db) {
    super(db, 0);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `allergens` WHERE `item_allergen_id` = ?";
  }
}
