/*
 * Shared statement that removes every allergen row; AllergenDaoImpl.clear acquires it, runs it and
 * releases it.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class AllergenDeleteAllAdapter extends SharedSQLiteStatement {
  public AllergenDeleteAllAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM allergens";
    return _query;
  }
}
