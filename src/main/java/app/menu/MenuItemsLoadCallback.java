/*
 * Handles the response for one category's menu items; each instance holds the index of the
 * category it loads for. Each success stores the parsed items on that category and increments the
 * presenter's shared loadedCount. The call that brings the count to the category total drops empty
 * categories, caches each remaining category with its item ids, and pushes the list to the view
 * before clearing the loading flag.
 */
package app.menu;

import android.util.Pair;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import app.cart.AppCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.functions.SharedHelpers;

public final class MenuItemsLoadCallback implements Callback2 {
    public final MenuPresenter loader;
    public final int categoryIndex;

    @Override
    public final void onError(Object obj) {
        // Errors are only logged, so this category never counts toward loadedCount.
        SharedHelpers.logError(obj);
    }

    @Override
    public final void onSuccess(Object obj) {
        try {
            // Expects a JSON object whose "data" field is an array; anything else raises
            // JSONException, which is printed and likewise leaves the category uncounted.
            JSONArray jsonArray = new JSONObject(obj.toString()).getJSONArray("data");
            LinkedList items = (LinkedList) SharedHelpers.gson()
                    .fromJson(jsonArray.toString(), new MenuItemListTypeToken().getType());
            if (AppCache.getInstance().getOrderStore() != null) {
                // Copies the items into a fresh list holding the same elements.
                LinkedList storeItems = new LinkedList<>();
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    storeItems.add((MenuItem) iterator.next());
                }
                items = storeItems;
            }
            // An index beyond the current category list stores nothing and is not counted.
            if (categoryIndex < this.loader.categories.size()) {
                this.loader.categories.get(categoryIndex).setMenuItems(items);
                MenuPresenter presenter = this.loader;
                // Once every category has its items, publish the non-empty ones
                if (++presenter.loadedCount == presenter.categories.size()) {
                    ArrayList<MenuCategory> nonEmptyCategories = new ArrayList<>();
                    for (MenuCategory category : this.loader.categories) {
                        if (category.getMenuItems().size() > 0) {
                            nonEmptyCategories.add(category);
                        }
                    }
                    // With three categories where the second got an empty list, the third
                    // completed call makes the count 3 and the presenter keeps two categories.
                    this.loader.categories = nonEmptyCategories;
                    // Keyed by category id; each value pairs the category with the set of its item
                    // ids, so repeated ids collapse.
                    HashMap<String, Pair<MenuCategory, Set<String>>> map = new HashMap<>();
                    for (MenuCategory category : this.loader.categories) {
                        HashSet itemIds = new HashSet<>();
                        for (MenuItem item : category.getMenuItems()) {
                            itemIds.add(item.getId());
                        }
                        Pair pair = new Pair<>(category, itemIds);
                        map.put(category.getId(), pair);
                    }
                    AppCache.getInstance().setMenuCategories(map);
                    this.loader.displayedCategories.clear();
                    MenuPresenter target = this.loader;
                    target.displayedCategories.addAll(target.categories);
                    MenuPresenter menuPresenter = this.loader;
                    menuPresenter.view.setCategories(true, menuPresenter.buildMenuList(menuPresenter.displayedCategories));
                    this.loader.loading = false;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public MenuItemsLoadCallback(MenuPresenter loader, int categoryIndex) {
        this.loader = loader;
        this.categoryIndex = categoryIndex;
    }
}
