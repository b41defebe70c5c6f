/*
 * Shared prepared statement that removes all rows from stores. StoreDaoImpl.clear uses it.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class StoreDeleteAllQuery extends SharedSQLiteStatement {
    public StoreDeleteAllQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM stores";
    }
}
