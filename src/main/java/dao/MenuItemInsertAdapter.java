/*
 * Writes TripleStringLongRecord values into menu_items, binding first, second, third and amount to
 * id, menu_category_id, data and created.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.records.TripleStringLongRecord;

public final class MenuItemInsertAdapter extends EntityInsertionAdapter<Object> {
  public MenuItemInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE deletes any row that clashes on a unique or primary key before writing, so
    // re-inserting an id overwrites the earlier row.
    return "INSERT OR REPLACE INTO `menu_items` (`id`,`menu_category_id`,`data`,`created`) VALUES (?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final TripleStringLongRecord item = (TripleStringLongRecord) entity;
    // The string fields need explicit bindNull because bindString rejects null. Positions 1 to 4
    // must match the column list in createQuery.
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
    // amount is a primitive long, so created is always bound as a number, never NULL.
    statement.bindLong(4, item.amount);
  }
}
