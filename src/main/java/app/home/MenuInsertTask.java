/*
 * Runnable that saves one menu category's rows. When it runs, it turns the category list and then
 * the menu item list into arrays sized to each list, and inserts them through the menu category
 * and menu item DAOs. storeMenu gives each queued task its own pair of lists.
 */
package app.home;

import app.data.records.StringPairLongRecord;
import app.data.records.TripleStringLongRecord;

import com.ixravel.database.AppDatabase;

import java.util.ArrayList;

public final class MenuInsertTask implements Runnable{
    public final AppDatabase database;
    public final ArrayList<StringPairLongRecord> categories;
    public final ArrayList<TripleStringLongRecord> items;

    public MenuInsertTask(AppDatabase database, ArrayList<StringPairLongRecord> categories, ArrayList<TripleStringLongRecord> items) {
        this.database = database;
        this.categories = categories;
        this.items = items;
    }

    @Override
    public void run() {
        try {
            this.database.getMenuCategoryDao().insert(this.categories.toArray(new StringPairLongRecord[categories.size()]));
        }catch (ArrayIndexOutOfBoundsException exception){
        }
        try {
            this.database.getMenuItemDao().insert(this.items.toArray(new TripleStringLongRecord[items.size()]));

        }catch (ArrayIndexOutOfBoundsException exception){

        }
    }
}
