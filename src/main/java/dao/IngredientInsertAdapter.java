/*
 * Writes QuadStringCard values into the ingredients table, binding first, second, third and fourth
 * to item_ingredient_id, id, menu_item_id and data.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.records.QuadStringCard;

public final class IngredientInsertAdapter extends EntityInsertionAdapter<Object> {
  public IngredientInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE removes any existing row that conflicts on a unique or primary key before the new
    // row is written, so repeated keys keep the latest values.
    return "INSERT OR REPLACE INTO `ingredients` (`item_ingredient_id`,`id`,`menu_item_id`,`data`) VALUES (?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final QuadStringCard item = (QuadStringCard) entity;
    // Nulls need bindNull because bindString rejects null. The positions 1 to 4 must stay in step
    // with the column list in createQuery.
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
