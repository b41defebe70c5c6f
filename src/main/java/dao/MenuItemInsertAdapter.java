package dao;

import database.DbHandle;
import database.InsertAdapter;
import app.data.records.TripleStringLongRecord;
import statements.SqlStatement;

public final class MenuItemInsertAdapter extends InsertAdapter {
  public MenuItemInsertAdapter(DbHandle db) {
    super(db, 1);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `menu_items` (`id`,`menu_category_id`,`data`,`created`) VALUES (?,?,?,?)";
  }

  @Override
  public final void bind(SqlStatement statement, Object entity) {
    final TripleStringLongRecord item = (TripleStringLongRecord) entity;
    if (item.first == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, item.first);
    }
    if (item.second == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, item.second);
    }
    if (item.third == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, item.third);
    }
    statement.bindLong(4, item.amount);
  }
}
