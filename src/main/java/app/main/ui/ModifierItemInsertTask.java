/*
 * Runnable that holds a database and one ModifierItemEntity and inserts it through the
 * modifier-item DAO when run. saveMenuToDatabase queues one per included modifier, so the write
 * happens on the executor's thread.
 */
package app.main.ui;

import com.ixravel.database.AppDatabase;

import app.data.records.ModifierItemEntity;

public final class ModifierItemInsertTask implements Runnable {

    public final AppDatabase database;

    public final ModifierItemEntity modifierItem;

    public ModifierItemInsertTask(AppDatabase database, ModifierItemEntity modifierItem) {
        this.database = database;
        this.modifierItem = modifierItem;
    }

    @Override
    public void run() {
        database.getModifierItemDao().insert(modifierItem);
    }

}
