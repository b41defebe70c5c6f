/*
 * Runnable that, in a single run, writes a batch of menu categories and then a batch of menu items
 * to their DAOs.
 */
package app.menu;

import com.ixravel.database.AppDatabase;

import java.util.ArrayList;

import app.data.records.StringPairLongRecord;
import app.data.records.TripleStringLongRecord;

public final class MenuCacheWriter implements Runnable {

    @Override
    public final void run() {
        AppDatabase db = this.database;
        // Every element must be a StringPairLongRecord, or toArray throws ArrayStoreException. An
        // empty list passes a zero-length array.
        db.getMenuCategoryDao().insert((StringPairLongRecord[]) this.categoryEntities.toArray(new StringPairLongRecord[this.categoryEntities.size()]));

        AppDatabase db2 = this.database;
        db2.getMenuItemDao().insert((TripleStringLongRecord[]) this.itemEntities.toArray(new TripleStringLongRecord[this.itemEntities.size()]));
    }

    public final AppDatabase database;
    public final ArrayList categoryEntities;
    public final ArrayList itemEntities;

    public MenuCacheWriter(AppDatabase db, ArrayList categories, ArrayList items) {
        this.database = db;
        this.categoryEntities = categories;
        this.itemEntities = items;
    }
}
