package dao;

import database.DbHandle;
import database.InsertAdapter;
import app.data.records.QuadStringCard;
import statements.SqlStatement;

public final class IngredientInsertAdapter extends InsertAdapter {
  public IngredientInsertAdapter(DbHandle db) {
    super(db, 1);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `ingredients` (`item_ingredient_id`,`id`,`menu_item_id`,`data`) VALUES (?,?,?,?)";
  }

  @Override
  public final void bind(SqlStatement statement, Object entity) {
    final QuadStringCard item = (QuadStringCard) entity;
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
    if (item.fourth == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, item.fourth);
    }
  }
}
