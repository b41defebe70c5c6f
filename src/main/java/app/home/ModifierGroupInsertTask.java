/*
 * Runnable that inserts one modifier group entity through the modifier group DAO when it runs;
 * storeMenu queues one per group after classifying it.
 */
package app.home;

import app.data.records.ModifierGroupEntity;

import com.ixravel.database.AppDatabase;

public final class ModifierGroupInsertTask implements Runnable{
    public final AppDatabase database;
    public final ModifierGroupEntity entity;

    public ModifierGroupInsertTask(AppDatabase database, ModifierGroupEntity entity) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public void run() {
        this.database.getModifierGroupDao().insert(this.entity);
    }
}
