/*
 * Writes StringPairLongRecord values into menu_categories, binding first, second and amount to id,
 * data and created.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.records.StringPairLongRecord;

public final class MenuCategoryInsertAdapter extends EntityInsertionAdapter<Object> {
  public MenuCategoryInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE deletes a row that clashes on a unique or primary key and writes the new one, so
    // inserting a known id overwrites it.
    return "INSERT OR REPLACE INTO `menu_categories` (`id`,`data`,`created`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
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
    // amount is a primitive long, so it is always bound as a number and never as NULL.
    statement.bindLong(3, item.amount);
  }
}
