/*
 * Runnable that, when run, inserts the single QuadStringCard given at construction into the
 * ingredient DAO of the given database.
 */
package app.menu;

import com.ixravel.database.AppDatabase;

import app.data.records.QuadStringCard;

public final class IngredientCacheWriter implements Runnable {
    public IngredientCacheWriter(AppDatabase db, QuadStringCard storeEntity) {
        this.database = db;
        this.entity = storeEntity;
    }

    public final AppDatabase database;
    public final QuadStringCard entity;

    @Override
    public final void run() {
        this.database.getIngredientDao().insert(this.entity);
    }
}
