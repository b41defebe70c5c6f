/*
 * Loads the menu from the local database when it was cached recently, otherwise from the network,
 * and delivers it to the presenter. The cached path rebuilds one MenuCategoryItem per stored
 * category. The network path passes this task to MenuRequestCallback, which reads presenter,
 * database, first and second back from it.
 */
package app.menu;

import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.Date;

import app.remote.ApiClient;
import app.cart.AppCache;
import app.data.records.StringPairLongRecord;
import app.data.records.TripleStringLongRecord;
import app.functions.SharedHelpers;

public final class MenuLoadTask implements Runnable {

    public final MenuPresenter presenter;

    public final AppDatabase database;
    /**
     * These two strings pass unchanged to setMenuCategories here, and to syncMenu and
     * loadMenuFromDb in the callback.
     */
    public final String first;
    public final String second;

    @Override
    public void run() {
        // Use the stored menu when it was cached less than five minutes ago
        if (database.getMenuCategoryDao().hasAny() && new Date().getTime() - AppCache.getInstance().prefs.getLong("MenuCached", 0L) < 300000L) {
            ArrayList<MenuCategoryItem> categories = new ArrayList<>();

            for (StringPairLongRecord entity : database.getMenuCategoryDao().getAll()) {
                MenuCategory category = SharedHelpers.gson().fromJson(entity.second, MenuCategory.class);
                ArrayList<MenuItem> menuItems = new ArrayList<>();
                // Items are matched by the category's id. Each item's JSON sits in the record's
                // third column, as the category's sits in second.
                for (TripleStringLongRecord item : database.getMenuItemDao().findByCategory(category.getId())) {
                    menuItems.add(SharedHelpers.gson().fromJson(item.third, MenuItem.class));
                }
                MenuCategoryItem categoryItem = new MenuCategoryItem();
                categoryItem.getAttributes().setMenuCategory(category);
                categoryItem.getAttributes().setMenuItems(menuItems);
                categories.add(categoryItem);
            }

            presenter.setMenuCategories(first, second, categories);
        } else {
            // Reached when the category table is empty or the stamp is 300000 ms old or more. A
            // missing MenuCached stamp reads as 0, so the elapsed time far exceeds the limit.
            presenter.loadAttempts++;
            final String ref = AppCache.getInstance().getApplication().getAttributes().getMenuRef();

            ApiClient.utilities().loadMenuCategories(ref, new MenuRequestCallback(this));

        }
    }

    public MenuLoadTask(MenuPresenter menuRepositoryInstance, AppDatabase db, String title, String placeholder) {
        this.presenter = menuRepositoryInstance;
        this.database = db;
        this.first = title;
        this.second = placeholder;
    }
}
