package dao;

import database.DbHandle;
import database.InsertAdapter;
import app.data.records.StringPairLongRecord;
import statements.SqlStatement;

public final class MenuCategoryInsertAdapter extends InsertAdapter {
  public MenuCategoryInsertAdapter(DbHandle db) {
    super(db, 1);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `menu_categories` (`id`,`data`,`created`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(SqlStatement statement, Object entity) {
    final StringPairLongRecord item = (StringPairLongRecord) entity;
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
    statement.bindLong(3, item.amount);
  }
}
