package dao;

import database.DbHandle;
import database.InsertAdapter;

public final class MenuItemDeleteAdapter extends InsertAdapter {
  public MenuItemDeleteAdapter(DbHandle db) {
    super(db, 0);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `menu_items` WHERE `id` = ?";
  }
}
