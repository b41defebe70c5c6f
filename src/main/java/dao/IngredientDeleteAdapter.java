package dao;

import database.DbHandle;
import database.InsertAdapter;

public final class IngredientDeleteAdapter extends InsertAdapter {
  public IngredientDeleteAdapter(DbHandle db) {
    super(db, 0);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `ingredients` WHERE `item_ingredient_id` = ?";
  }
}
