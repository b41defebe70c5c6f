/*
 * Runnable that holds a database and one allergen row and inserts that row through the allergen
 * DAO when run. saveMenuToDatabase queues one per included allergen on its worker thread.
 */
package app.main.ui;

import com.ixravel.database.AppDatabase;

import app.data.records.QuadStringRecord;

public final class AllergenInsertTask implements Runnable {

    public final AppDatabase database;

    public final QuadStringRecord allergen;

    public AllergenInsertTask(AppDatabase database, QuadStringRecord allergen) {
        this.database = database;
        this.allergen = allergen;
    }

    @Override
    public void run() {
        database.getAllergenDao().insert(allergen);
    }

}
