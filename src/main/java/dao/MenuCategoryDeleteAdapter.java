package dao;

import database.DbHandle;
import database.InsertAdapter;

public final class MenuCategoryDeleteAdapter extends InsertAdapter {
  public MenuCategoryDeleteAdapter(DbHandle db) {
    super(db, 0);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `menu_categories` WHERE `id` = ?";
  }
}
