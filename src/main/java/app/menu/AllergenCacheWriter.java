/*
 * Runnable that, when run, inserts the one allergen record given at construction into the allergen
 * DAO of the given database.
 */
package app.menu;

import com.ixravel.database.AppDatabase;

import app.data.records.QuadStringRecord;

public final class AllergenCacheWriter implements Runnable {
    public AllergenCacheWriter(AppDatabase db, QuadStringRecord storeEntity) {
        this.database = db;
        this.entity = storeEntity;
    }

    public final AppDatabase database;
    public final QuadStringRecord entity;

    @Override
    public final void run() {
        this.database.getAllergenDao().insert(this.entity);
    }
}
