/*
 * Runnable that, when run, inserts the one ModifierGroupEntity given at construction into the
 * modifier group DAO of the given database.
 */
package app.menu;

import com.ixravel.database.AppDatabase;

import app.data.records.ModifierGroupEntity;

public final class ModifierGroupCacheWriter implements Runnable {
    public ModifierGroupCacheWriter(AppDatabase db, ModifierGroupEntity storeEntity) {
        this.database = db;
        this.entity = storeEntity;
    }

    public final AppDatabase database;
    public final ModifierGroupEntity entity;

    @Override
    public final void run() {
        this.database.getModifierGroupDao().insert(this.entity);
    }
}
