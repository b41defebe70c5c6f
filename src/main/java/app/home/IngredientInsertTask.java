/*
 * Runnable that inserts one ingredient record through the ingredient DAO when it runs; storeMenu
 * queues one per ingredient on its background executor.
 */
package app.home;

import app.data.records.QuadStringCard;

import com.ixravel.database.AppDatabase;

public final class IngredientInsertTask implements Runnable{
    public final AppDatabase database;
    public final QuadStringCard record;

    public IngredientInsertTask(AppDatabase database, QuadStringCard record) {
        this.database = database;
        this.record = record;
    }

    @Override
    public void run() {
        this.database.getIngredientDao().insert(this.record);
    }
}
