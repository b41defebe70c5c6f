/*
 * Runnable that holds a database and one ModifierGroupEntity and inserts it through the
 * modifier-group DAO when run. saveMenuToDatabase queues one per modifier group, so the write
 * happens on the executor's thread.
 */
package app.main.ui;

import com.ixravel.database.AppDatabase;

import app.data.records.ModifierGroupEntity;

public final class ModifierGroupInsertTask implements Runnable {

    public final AppDatabase database;

    public final ModifierGroupEntity modifierGroup;

    public ModifierGroupInsertTask(AppDatabase database, ModifierGroupEntity modifierGroup) {
        this.database = database;
        this.modifierGroup = modifierGroup;
    }

    @Override
    public void run() {
        database.getModifierGroupDao().insert(modifierGroup);
    }

}
