/*
 * Runnable that inserts one allergen record through the database's allergen DAO when it runs;
 * storeMenu queues one per allergen on its single-thread executor.
 */
package app.home;

import app.data.records.QuadStringRecord;

import com.ixravel.database.AppDatabase;

public final class AllergenInsertTask implements Runnable{
    public final AppDatabase database;
    public final QuadStringRecord record;

    public AllergenInsertTask(AppDatabase database, QuadStringRecord record) {
        this.database = database;
        this.record = record;
    }

    @Override
    public void run() {
        this.database.getAllergenDao().insert(this.record);
    }
}
