package app.main.ui;

import com.ixravel.database.AppDatabase;

import java.util.ArrayList;

import app.data.records.StringPairLongRecord;
import app.data.records.TripleStringLongRecord;

/**
 * Inserts the collected categories and items; the caller hands in copies of what it has
 * collected so far, as it keeps adding to its own lists.
 */
public final class MenuSaveTask implements Runnable {

    public final AppDatabase database;

    public final ArrayList menuCategories;

    public final ArrayList menuItems;

    public MenuSaveTask(AppDatabase database, ArrayList menuCategories, ArrayList menuItems) {
        this.database = database;
        this.menuCategories = menuCategories;
        this.menuItems = menuItems;
    }

    @Override
    public void run() {
        try {
            database.getMenuCategoryDao().insert((StringPairLongRecord[]) menuCategories.toArray(new StringPairLongRecord[menuCategories.size()]));
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        try {
            database.getMenuItemDao().insert((TripleStringLongRecord[]) menuItems.toArray(new TripleStringLongRecord[menuItems.size()]));
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
    }

}
