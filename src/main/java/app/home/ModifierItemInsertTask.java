/*
 * Runnable that inserts one modifier item entity through the modifier item DAO when it runs;
 * storeMenu queues one per modifier.
 */
package app.home;

import app.data.records.ModifierItemEntity;

import com.ixravel.database.AppDatabase;

public final class ModifierItemInsertTask implements Runnable{
    public final AppDatabase database;
    public final ModifierItemEntity entity;

    public ModifierItemInsertTask(AppDatabase database, ModifierItemEntity entity) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public void run() {
        this.database.getModifierItemDao().insert(this.entity);
    }
}
