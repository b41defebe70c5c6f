/*
 * Runnable that holds a database and one ingredient row and inserts that row through the
 * ingredient DAO when run. saveMenuToDatabase queues one per included ingredient on its worker
 * thread.
 */
package app.main.ui;

import com.ixravel.database.AppDatabase;

import app.data.records.QuadStringCard;

public final class IngredientInsertTask implements Runnable {

    public final AppDatabase database;

    public final QuadStringCard ingredient;

    public IngredientInsertTask(AppDatabase database, QuadStringCard ingredient) {
        this.database = database;
        this.ingredient = ingredient;
    }

    @Override
    public void run() {
        database.getIngredientDao().insert(ingredient);
    }

}
