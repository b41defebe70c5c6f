/*
 * Runnable that, when run, inserts the one ModifierItemEntity given at construction into the
 * modifier item DAO of the given database.
 */
package app.menu;

import com.ixravel.database.AppDatabase;

import app.data.records.ModifierItemEntity;

public final class ModifierItemCacheWriter implements Runnable {
    public ModifierItemCacheWriter(AppDatabase db, ModifierItemEntity storeEntity) {
        this.database = db;
        this.entity = storeEntity;
    }

    public final AppDatabase database;
    public final ModifierItemEntity entity;

    @Override
    public final void run() {
        this.database.getModifierItemDao().insert(this.entity);
    }
}
