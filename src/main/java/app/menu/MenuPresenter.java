/*
 * Holds the whole menu state behind MenuView and pushes results to a MenuListView. Database reads,
 * cache writes and detail loading run on one single-thread executor, so they happen one at a time
 * in the order submitted. Menu results come back to the main thread through mainHandler before the
 * fields the view reads are replaced. Network lists arrive through Callback2 and are stored in
 * fields that the adapters read by position. The item screen's methods share currentItem and
 * selectedCategory, so onItemClicked or setItemAvailability must run before the size, ingredient,
 * modifier, quantity and price methods that read currentItem.
 */
package app.menu;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixravel.database.AppDatabase;
import com.ixravel.menu.viewholders.IngredientViewHolder;
import com.ixravel.menu.viewholders.MenuCategoryViewHolder;
import com.ixravel.menu.viewholders.MenuItemViewHolder;
import com.ixravel.menu.viewholders.ModifierGroupViewHolder;
import com.ixravel.menu.viewholders.ModifierItemViewHolder;
import com.ixravel.menu.viewholders.ModifierItemToggleClickListener;
import com.ixravel.menu.viewholders.ModifierItemViewHolderNew;
import com.ixravel.menu.viewholders.SizeViewHolder;
import com.ixravel.newmenu.viewholder.MenuCouponViewHolder;
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.handlers.MenuHandler;
import com.ixravel.solosdk.api.handlers.ReportsHandler;
import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.cart.PriceFormatter2;
import app.data.records.ModifierGroupEntity;
import app.data.records.ModifierItemEntity;
import app.data.records.QuadStringCard;
import app.data.records.QuadStringRecord;
import app.data.records.StringPairLongRecord;
import app.data.records.TripleStringLongRecord;
import app.functions.SharedHelpers;
import adapters.ModifierItemsAdapter;
import app.menu2.AllergenComparator;
import app.menu2.IngredientComparator;
import app.remote.ApiClient2;
import app.remote.CouponApiClient;
import app.remote.MenuApiClient;
import dialogs.DialogWindowUtils;
import translation.TranslationUtils;

/**
 * Presenter of the menu screens: loads the menu from the cache database (or the backend when the
 * copy is older than five minutes) and the home page lists (campaigns, popular, favorites, recently
 * ordered), and drives a MenuListView with them.
 *
 * Several MenuView names do not say what their callers use them for; the comment on each such
 * method names its caller.
 */
public final class MenuPresenter implements MenuView {
    /**
     * Receives every result; menu loads reach it through mainHandler posts.
     */
    public final MenuListView view;

    /** Every loaded category, with its items. */
    public ArrayList<MenuCategory> categories = new ArrayList<>();
    /** The categories shown (non-empty, not excluded at the order store). */
    public final ArrayList<MenuCategory> displayedCategories = new ArrayList<>();
    public int loadedCount;
    /**
     * Set when a load starts; cleared when the menu is shown or when syncMenu gives up.
     */
    public boolean loading;
    /**
     * syncMenu stops queuing loads once this reaches 3, and onRetry resets it to 0 so a manual
     * retry gets a fresh set of attempts.
     */
    public int loadAttempts;
    /** The category and item that MenuItemActivity asked for before the menu was loaded. */
    public String pendingCategoryId, pendingItemId;

    /**
     * The item open on the item screen. The size, modifier, ingredient, quantity, favorite and
     * price-display methods act on it, and most of them need it set.
     */
    public MenuItem currentItem;
    /**
     * The category of the open item or page; getMenuTitle, the item screen and showLoading read
     * it.
     */
    public MenuCategory selectedCategory;

    /**
     * Home page lists filled by the Callback2 handlers below. A failed or unparsable response
     * leaves the previous list in place, and that list is shown again.
     */
    public ArrayList<MenuItem> previouslyOrdered = new ArrayList<>();
    public ArrayList<Favorite> filteredFavorites = new ArrayList<>();
    public ArrayList<MenuItem> popularItems = new ArrayList<>();
    public List<Campaign> campaigns = new ArrayList<>();
    public ArrayList<MenuItem> searchResults = new ArrayList<>();

    public int selectedPosition = -1;
    /**
     * When false, addItemToCart returns without touching the cart.
     */
    public boolean orderingEnabled = true;

    /**
     * One worker thread, so queued tasks never overlap. The cache writers that saveMenuFromJson
     * queues finish before any database read queued after them.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Posts work to the UI thread; setMenuCategories swaps the displayed lists only inside such a
     * post.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MenuPresenter(MenuListView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // setupViews runs before showProgress and setupTranslations. The menu itself is not loaded
        // here; refreshMenu starts that.
        view.setupViews();
        view.showProgress();
        view.setupTranslations();
    }

    // ---- menu loading

    @Override
    public void refreshMenu() {
        // loading is set before the task is queued, so main-thread code checking it already sees
        // the load as started.
        loading = true;
        // Empty strings are passed for the two values that the load carries through to
        // setMenuCategories.
        executor.execute(new MenuLoadTask(this, AppDatabase.getInstance(), "", ""));
    }

    /** NewMenuHomePageFragment.reload. */
    @Override
    public void onRetry() {
        // A manual retry starts again from zero attempts, so syncMenu allows three more loads.
        loadAttempts = 0;
        refreshMenu();
    }

    /** Reads the stored menu (MenuRequestCallback falls back to it when the backend fails). */
    public final void loadMenuFromDb(final AppDatabase database, final String first, final String second) {
        // Runs on the executor after any cache writes already queued, so it reads what they
        // stored.
        executor.execute(() -> {
            ArrayList<MenuCategoryItem> items = new ArrayList<>();
            Gson gson = SharedHelpers.gson();
            // Each category row keeps the category JSON in second. Its items are looked up by the
            // category id and parsed from their third field.
            for (StringPairLongRecord entity : database.getMenuCategoryDao().getAll()) {
                MenuCategory category = gson.fromJson(entity.second, MenuCategory.class);
                ArrayList<MenuItem> menuItems = new ArrayList<>();
                // The DAO's row order does not matter here, because setMenuCategories sorts the
                // items by display order afterwards.
                for (TripleStringLongRecord item : database.getMenuItemDao().findByCategory(category.getId())) {
                    menuItems.add(gson.fromJson(item.third, MenuItem.class));
                }
                // The rows are rebuilt into the same MenuCategoryItem shape the backend sends, so
                // both sources go through setMenuCategories in the same way.
                MenuCategoryItem categoryItem = new MenuCategoryItem();
                categoryItem.getAttributes().setMenuCategory(category);
                categoryItem.getAttributes().setMenuItems(menuItems);
                items.add(categoryItem);
            }
            // Still on the executor; setMenuCategories hands its results to the main thread
            // itself.
            setMenuCategories(first, second, items);
        });
    }

    /** Fetches the menu again, up to three network attempts; then the error is shown. */
    public final void syncMenu(String first, String second) {
        // With attempts left, another load task is queued. Example: at loadAttempts 2 one more
        // load is queued, while at 3 loading ends and the error title is shown.
        if (loadAttempts < 3) {
            executor.execute(new MenuLoadTask(this, AppDatabase.getInstance(), first, second));
        } else {
            loading = false;
            // Posted because this may run on the executor thread, and the view must be touched on
            // the main thread.
            mainHandler.post(() -> view.showTitle(AppCache.getInstance().getTranslation("an_error_occurred")));
        }
    }

    /** Stores the backend's menu document in the cache database, then shows it. */
    public final void saveMenuFromJson(JSONObject response) throws JSONException {
        AppDatabase database = AppDatabase.getInstance();
        Gson gson = SharedHelpers.gson();
        // The menu is parsed first. A document without a data array throws JSONException to the
        // caller before anything is cached.
        ArrayList<MenuCategoryItem> menu = gson.fromJson(response.getJSONArray("data").toString(), new MenuCategoryItemListToken().getType());
        // included is optional; without it only categories and items are stored.
        JSONObject included = response.optJSONObject("included");
        if (included != null) {
            // Each included list may be missing or null; includedArray then gives "[]", and the
            // loop does nothing.
            ArrayList<AllergenCdn> allergens = gson.fromJson(includedArray(included, "allergens"), new AllergenCdnListToken().getType());
            for (AllergenCdn allergen : allergens) {
                // Allergen rows use the id for both key fields and keep the full JSON in fourth;
                // loadDetails reads them back by id.
                QuadStringRecord record = new QuadStringRecord();
                record.first = allergen.getId();
                record.second = allergen.getId();
                record.fourth = gson.toJson(allergen);
                // One writer task per row, all on the single executor, so the rows are written in
                // this order and before any read queued later.
                executor.execute(new AllergenCacheWriter(database, record));
            }
            ArrayList<IngredientCdn> ingredients = gson.fromJson(includedArray(included, "ingredients"), new IngredientCdnListToken().getType());
            for (IngredientCdn ingredient : ingredients) {
                QuadStringCard record = new QuadStringCard();
                record.first = ingredient.getId();
                record.second = ingredient.getId();
                record.fourth = gson.toJson(ingredient);
                executor.execute(new IngredientCacheWriter(database, record));
            }
            ArrayList<ModifierGroupCdn> groups = gson.fromJson(includedArray(included, "modifierGroups"), new ModifierGroupCdnListToken().getType());
            for (ModifierGroupCdn group : groups) {
                // Same rule as the splash screen: a group whose code, type or label is "sizes" holds sizes.
                boolean sizes = "sizes".equals(trimLower(group.getAttributes().getCode()))
                        || "sizes".equals(trimLower(group.getAttributes().getType()))
                        || "sizes".equals(trimLower(group.getAttributes().getLabel()));
                // The type is set on the object before it is serialized, so the stored JSON and
                // the type column agree.
                group.setType(sizes ? ModifierGroupType.SIZES : ModifierGroupType.OPTIONS);
                ModifierGroupEntity record = new ModifierGroupEntity();
                record.id = group.getId();
                record.key = group.getId();
                // The numeric type column lets loadDetails tell sizes from options without parsing
                // the JSON.
                record.type = group.getType().getValue();
                record.json = gson.toJson(group);
                executor.execute(new ModifierGroupCacheWriter(database, record));
            }
            ArrayList<ModifierItemCdn> modifiers = gson.fromJson(includedArray(included, "modifiers"), new ModifierItemCdnListToken().getType());
            for (ModifierItemCdn modifier : modifiers) {
                ModifierItemEntity record = new ModifierItemEntity();
                record.id = modifier.getId();
                record.key = modifier.getId();
                record.json = gson.toJson(modifier);
                executor.execute(new ModifierItemCacheWriter(database, record));
            }
        }
        // Categories and items are collected here and written by a single MenuCacheWriter task,
        // queued after all the included rows.
        ArrayList<StringPairLongRecord> categoryRecords = new ArrayList<>();
        ArrayList<TripleStringLongRecord> itemRecords = new ArrayList<>();
        for (MenuCategoryItem categoryItem : menu) {
            MenuCategory category = categoryItem.getAttributes().getMenuCategory();
            StringPairLongRecord record = new StringPairLongRecord();
            record.first = category.getId();
            record.second = gson.toJson(category);
            categoryRecords.add(record);
            for (MenuItem item : categoryItem.getAttributes().getMenuItems()) {
                TripleStringLongRecord itemRecord = new TripleStringLongRecord();
                itemRecord.first = item.getId();
                // Each item row carries its category id in second; this is the field
                // loadMenuFromDb's findByCategory looks up.
                itemRecord.second = category.getId();
                itemRecord.third = gson.toJson(item);
                itemRecords.add(itemRecord);
            }
        }
        // Queued behind every included-row writer, so a later loadMenuFromDb on the same executor
        // sees the complete menu.
        executor.execute(new MenuCacheWriter(database, categoryRecords, itemRecords));
        // Stamps the cache with the current time in milliseconds. clearCache sets it to 0 so that
        // the next load goes to the backend.
        AppCache.getInstance().setMenuCached(new Date().getTime());
        // Shown straight from the parsed document, without waiting for the queued writes to run.
        setMenuCategories("", "", menu);
    }

    private static String includedArray(JSONObject included, String key) throws JSONException {
        // A missing key and a JSON null both become the text of an empty array, so Gson yields an
        // empty list rather than null.
        return included.has(key) && !included.isNull(key) ? included.getJSONArray(key).toString() : "[]";
    }

    private static String trimLower(String value) {
        // Null becomes "" so the three comparisons never throw. Trimming and lower-casing make "
        // Sizes " count as "sizes" too.
        return value != null ? value.trim().toLowerCase() : "";
    }

    /**
     * Takes the loaded menu (from the database or the backend), sorted by display order, and shows
     * it. first and second are the values the load was started with; the menu screens pass none.
     */
    public final void setMenuCategories(String first, String second, ArrayList<MenuCategoryItem> menu) {
        ArrayList<MenuCategory> loaded = new ArrayList<>();
        // Maps each category id to the category and the set of its item ids; AppCache stores this
        // map for lookups elsewhere.
        HashMap<String, Pair<MenuCategory, Set<String>>> itemIds = new HashMap<>();
        for (MenuCategoryItem categoryItem : menu) {
            MenuCategory category = categoryItem.getAttributes().getMenuCategory();
            // The item list is copied before sorting, so the MenuCategoryItem's own list keeps its
            // order.
            ArrayList<MenuItem> items = new ArrayList<>(categoryItem.getAttributes().getMenuItems());
            Collections.sort(items, new MenuItemDisplayOrderComparator());
            category.setMenuItems(items);
            loaded.add(category);
            // A HashSet drops duplicate item ids within one category.
            HashSet<String> ids = new HashSet<>();
            for (MenuItem item : items) {
                ids.add(item.getId());
            }
            itemIds.put(category.getId(), new Pair<>(category, ids));
        }
        // Sorting happens on whichever thread called this (the executor, for database loads), not
        // in the main-thread post.
        Collections.sort(loaded, new MenuCategoryOrderComparator());
        // AppCache gets the id map immediately, before the post below has run.
        AppCache.getInstance().setMenuCategories(itemIds);
        // The fields the adapters read are replaced only on the main thread, so an adapter never
        // sees a list that is still being built.
        mainHandler.post(() -> {
            // categories gets the new list, while displayedCategories keeps its identity and is
            // refilled. This matters because that same list object is handed to
            // view.setCategories.
            categories = loaded;
            displayedCategories.clear();
            displayedCategories.addAll(buildMenuList(categories));
            loading = false;
            view.setCategories(false, displayedCategories);
            view.hideProgress();
            // A request that MenuItemActivity made before the menu existed is served now, once.
            // pendingItemId is cleared before the call so the item is opened only once.
            if (pendingItemId != null) {
                String itemId = pendingItemId;
                pendingItemId = null;
                saveSearchQuery(pendingCategoryId);
                setItemAvailability(false, itemId);
            }
        });
    }

    /** The categories to show: those with items that are not excluded at the order store. */
    public final List<MenuCategory> buildMenuList(List<MenuCategory> source) {
        // Excluded locations are compared with this store-scoped key. When the key is null, the
        // location check is skipped and every category with items is shown.
        String storeId = AppCache.getStoreScopedKey();
        ArrayList<MenuCategory> shown = new ArrayList<>();
        for (MenuCategory category : source) {
            // Categories with null or empty item lists never reach the view.
            if (category.getMenuItems() == null || category.getMenuItems().isEmpty()) {
                continue;
            }
            // Example: a category whose excluded locations contain the current key is dropped;
            // every other category with items stays.
            if (storeId != null && category.getExcludedLocations() != null && category.getExcludedLocations().contains(storeId)) {
                continue;
            }
            shown.add(category);
        }
        return shown;
    }

    /** Store order types (NewMenuFragment calls it refreshStore): the shown categories follow the store. */
    @Override
    public void notifyDataChanged() {
        applyStore();
    }

    /** Delivery: as for a store, the shown categories follow the delivering store. */
    @Override
    public void resetMenu() {
        applyStore();
    }

    private void applyStore() {
        // Before the first load there is nothing to filter; setMenuCategories fills the list when
        // the menu arrives.
        if (categories.isEmpty()) {
            return;
        }
        List<MenuCategory> shown = buildMenuList(categories);
        // List equality compares the categories element by element. The view is redrawn, with true
        // as the first argument, only when the shown set changed.
        if (!shown.equals(displayedCategories)) {
            displayedCategories.clear();
            displayedCategories.addAll(shown);
            view.setCategories(true, displayedCategories);
        }
    }

    @Override
    public void clearCache() {
        // The next load goes to the backend.
        AppCache.getInstance().setMenuCached(0L);
    }

    @Override
    public void clearFilters() {
        // Unlike applyStore, this always rebuilds and redraws the list, passing false.
        displayedCategories.clear();
        displayedCategories.addAll(buildMenuList(categories));
        view.setCategories(false, displayedCategories);
    }

    // ---- categories

    @Override
    public ArrayList<MenuCategory> getMenuCategories() {
        return displayedCategories;
    }

    @Override
    public MenuCategory getCategoryAt(int position) {
        // Out-of-range positions, including -1, give null instead of throwing.
        return position >= 0 && position < displayedCategories.size() ? displayedCategories.get(position) : null;
    }

    /** CategoryPagerAdapter's page count: the shown categories. */
    @Override
    public int getRecentCount() {
        return displayedCategories.size();
    }

    @Override
    public int getCategoryPosition(MenuCategory category) {
        // Matched by id rather than identity, so a category parsed again from the database is
        // still found. The result is -1 when the category is not shown.
        for (int i = 0; i < displayedCategories.size(); i++) {
            if (displayedCategories.get(i).getId().equals(category.getId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void updateCategory(int position, MenuCategory category) {
        // Replaces the entry in place without redrawing; position must lie within the shown list,
        // or set throws.
        displayedCategories.set(position, category);
    }

    @Override
    public MenuCategory getCategoryOf(MenuItem item) {
        // Searches every loaded category, shown or hidden, in display order. An item listed in two
        // categories resolves to the earlier one.
        for (MenuCategory category : categories) {
            for (MenuItem menuItem : category.getMenuItems()) {
                if (menuItem.getId().equals(item.getId())) {
                    return category;
                }
            }
        }
        return null;
    }

    /** The id of the category holding the item, or "" (the menu screens open an item by id). */
    @Override
    public String formatLabel(String itemId) {
        // Gives "" both when the id is unknown and when no category holds the item.
        MenuItem item = findItemByKey(itemId);
        MenuCategory category = item != null ? getCategoryOf(item) : null;
        return category != null ? category.getId() : "";
    }

    /** Opens the category with this id (a slider, popup or deep link names it). */
    @Override
    public void setSearchQuery(String categoryId) {
        // Only shown categories can be opened; an unknown or hidden id does nothing.
        for (int i = 0; i < displayedCategories.size(); i++) {
            if (displayedCategories.get(i).getId().equals(categoryId)) {
                view.showCategoryAt(i, displayedCategories.get(i));
                return;
            }
        }
    }

    /** MenuItemActivity: selects the category with this id before its item is opened. */
    @Override
    public void saveSearchQuery(String categoryId) {
        // Stored even when no loaded category matches yet; setMenuCategories passes it back here
        // once the menu has loaded.
        pendingCategoryId = categoryId;
        for (MenuCategory category : categories) {
            if (category.getId().equals(categoryId)) {
                selectedCategory = category;
                return;
            }
        }
    }

    @Override
    public void onCategorySelected(int position) {
        // An out-of-range position sets the selection to null, and the view is not told.
        selectedCategory = getCategoryAt(position);
        if (selectedCategory != null) {
            view.onCategoryOpened(selectedCategory);
        }
    }

    @Override
    public void openCategory(MenuCategory category) {
        selectedCategory = category;
    }

    @Override
    public MenuCategory getCurrentCategory() {
        return selectedCategory;
    }

    @Override
    public String getMenuTitle() {
        // The name is read in the current language; with nothing selected the title is empty.
        return selectedCategory != null ? selectedCategory.getName(LanguageManager.getInstance().getLanguageCode()) : "";
    }

    @Override
    public void setCategoryVisible(boolean showAll, int page) {
        // Starts loading that page of favorites; showAll is passed on unchanged to
        // view.showFavorites.
        loadFavorites(showAll, page);
    }

    @Override
    public int getCategoryCount() {
        // MenuItemDetailsViewHolder shows the modifier groups when there are any.
        return currentItem != null ? currentItem.getModifierGroups().size() : 0;
    }

    @Override
    public void bindCategory(int position, MenuCategoryViewHolder holder, boolean selected) {
        MenuCategory category = displayedCategories.get(position);
        holder.name.setText(category.getName(LanguageManager.getInstance().getLanguageCode()));
        holder.indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // The listener captures the position at bind time; a rebind installs a fresh listener.
        holder.container.setOnClickListener(v -> onCategorySelected(position));
    }

    @Override
    public void showCategories() {
        // Only starts the previously-ordered request; its result reaches the view through
        // showRecentItems.
        loadPreviouslyOrdered();
    }

    // ---- items

    @Override
    public MenuItem findItemByKey(String key) {
        // Linear search over every loaded item by id; the first match wins when an item sits in
        // several categories.
        for (MenuCategory category : categories) {
            for (MenuItem item : category.getMenuItems()) {
                if (item.getId().equals(key)) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public MenuItem findItemByCode(String code) {
        // Codes are looked up as ids.
        return findItemByKey(code);
    }

    @Override
    public void bindMenuItem(MenuCategory category, int position, MenuItemViewHolder holder) {
        // position indexes the category's item list, which setMenuCategories sorted by display
        // order.
        holder.showCategoryItem(category, category.getMenuItems().get(position));
    }

    /** Tapped item (card, search result): opens its screen. */
    @Override
    public void addItemToCategory(MenuCategory category, MenuItem item) {
        // With no category given, the first loaded category holding the item is used. For an item
        // outside the loaded menu that is null.
        view.showItemInCategory(category != null ? category : getCategoryOf(item), item);
    }

    /** MenuRecentViewHolder and MenuPopularViewHolder: a tapped card opens the item. */
    @Override
    public void openItem(MenuItem item) {
        addItemToCategory(null, item);
    }

    /**
     * Makes the item the current one; the modifier groups of its combo components are then read
     * from the database and the view shown the item again.
     */
    @Override
    public void onItemClicked(MenuItem item) {
        currentItem = item;
        // The selected category is kept when it already holds the item, so opening an item from a
        // page does not switch pages. Otherwise the first category holding the item is taken. An
        // item in no category leaves the selection unchanged.
        if (selectedCategory == null || !selectedCategory.getMenuItems().contains(item)) {
            MenuCategory category = getCategoryOf(item);
            if (category != null) {
                selectedCategory = category;
            }
        }
        // Details load only for an item that has neither modifier groups nor sizes yet, so
        // reopening an item keeps its earlier selections.
        if (item.getModifierGroups().isEmpty() && item.getSizes().getModifierItems().isEmpty()) {
            // Queued before ModifierGroupLoader on the single thread, so the loader runs after the
            // item has been filled.
            executor.execute(() -> loadDetails(item));
        }
        // Queued every time, even when details were already loaded.
        executor.execute(new ModifierGroupLoader(this));
    }

    /**
     * The opened item as its screen shows it: a quantity of one, its picture and description in
     * its attributes, and its allergens, ingredients, sizes and modifier groups read from the
     * stored menu, with the item's own limits and defaults on each group.
     */
    public final void loadDetails(MenuItem item) {
        AppDatabase database = AppDatabase.getInstance();
        Gson gson = SharedHelpers.gson();
        String code = LanguageManager.getInstance().getLanguageCode();
        // A quantity already set, for example 3 from an earlier edit, is kept; only 0 becomes 1.
        if (item.getAttributes().getQuantity() == 0) {
            item.getAttributes().setQuantity(1);
        }
        item.getAttributes().setImage(item.getImage());
        item.getAttributes().setDescription(item.getDescription(code));
        ArrayList<Allergen> allergens = new ArrayList<>();
        // Only the item's own allergen ids are fetched. Each stored JSON is parsed and converted
        // to the current language.
        for (QuadStringRecord row : database.getAllergenDao().findByIds(item.getAllergensIds().toArray(new String[0]))) {
            allergens.add(AllergenCdn.convert(gson.fromJson(row.fourth, AllergenCdn.class), code));
        }
        Collections.sort(allergens, new AllergenComparator());
        item.setAllergens(allergens);
        // The item's entries are keyed by ingredient id, so each stored ingredient finds the entry
        // it came from. With a duplicate id, the later entry wins.
        HashMap<String, Ingredient> itemIngredients = new HashMap<>();
        for (Ingredient ingredient : item.getIngredientIds()) {
            itemIngredients.put(ingredient.getIngredientId(), ingredient);
        }
        ArrayList<Ingredient> ingredients = new ArrayList<>();
        for (QuadStringCard row : database.getIngredientDao().findByIds(itemIngredients.keySet().toArray(new String[0]))) {
            IngredientCdn cdn = gson.fromJson(row.fourth, IngredientCdn.class);
            Ingredient ingredient = IngredientCdn.convert(cdn, code);
            // The item's own entry id is the one removed ingredients are matched by.
            ingredient.setId(itemIngredients.get(cdn.getId()).getId());
            ingredients.add(ingredient);
        }
        Collections.sort(ingredients, new IngredientComparator());
        item.setIngredients(ingredients);
        HashMap<String, ModifierGroup> itemGroups = new HashMap<>();
        for (ModifierGroup group : item.getModifierGroupIds()) {
            itemGroups.put(group.getId(), group);
        }
        ArrayList<ModifierGroup> groups = new ArrayList<>();
        for (ModifierGroupEntity row : database.getModifierGroupDao().findByIds(itemGroups.keySet().toArray(new String[0]))) {
            ModifierGroupCdn cdn = gson.fromJson(row.json, ModifierGroupCdn.class);
            // own is the item's entry for this group. The stored group supplies names and
            // modifiers, while own supplies this item's limits, order, free count, defaults and
            // visibility.
            ModifierGroup own = itemGroups.get(cdn.getId());
            ModifierGroup group = ModifierGroupCdn.convert(cdn, code);
            group.getAttributes().setMinimum(own.getMin());
            group.getAttributes().setMaximum(own.getMax());
            group.getAttributes().setDisplayOrder(own.getDisplayOrder());
            group.getAttributes().setFreeModifiersCount(own.getFreeModifiersCount());
            // The defaults are copied into a new list, so later changes to the group's defaults do
            // not alter the item's entry.
            group.setDefaultModifiers(new ArrayList<>(own.getDefaultModifiers()));
            group.getAttributes().setVisibilityConfig(own.getVisibilityConfig());
            // Excluded modifiers arrive as integer ids and are turned into strings to match the
            // modifier ids.
            HashSet<String> excluded = new HashSet<>();
            for (Integer id : own.getExcludeModifiers()) {
                excluded.add(String.valueOf(id));
            }
            // Example: own lists modifiers 10, 11 and 12 and excludes 11, so only 10 and 12 are
            // fetched.
            ArrayList<String> modifierIds = new ArrayList<>();
            for (ModifierItem modifier : own.getModifiers()) {
                if (!excluded.contains(modifier.getId())) {
                    modifierIds.add(modifier.getId());
                }
            }
            ArrayList<ModifierItem> modifiers = new ArrayList<>();
            // An id with no stored row yields nothing, so a modifier missing from the cache is
            // simply left out.
            for (ModifierItemEntity modifierRow : database.getModifierItemDao().findByIds(modifierIds.toArray(new String[0]))) {
                modifiers.add(ModifierItemCdn.convert(gson.fromJson(modifierRow.json, ModifierItemCdn.class), code));
            }
            Collections.sort(modifiers, new ModifierItemOrderComparator());
            group.setModifierItems(modifiers);
            // The stored type column decides. A sizes group becomes the item's sizes even when
            // empty. An options group with no modifiers left is dropped.
            boolean sizes = row.type == ModifierGroupType.SIZES.getValue();
            preselect(group, sizes);
            if (sizes) {
                item.setSizes(group);
            } else if (!modifiers.isEmpty()) {
                groups.add(group);
            }
        }
        // Sorted by the display order just copied from the item's own entries.
        Collections.sort(groups, new ModifierGroupOrderComparator());
        item.setModifierGroups(groups);
    }

    /** A group's defaults, up to its maximum; else its first choice where one is required (a size always is). */
    private static void preselect(ModifierGroup group, boolean sizes) {
        List<ModifierItem> modifiers = group.getModifierItems();
        int selected = 0;
        for (ModifierItem modifier : modifiers) {
            // Math.max lets a maximum of 0 still take one default. Example: maximum 2 with
            // defaults A, B and C, in list order, selects only A and B.
            if (selected < Math.max(group.getAttributes().getMaximum(), 1) && group.getDefaultModifiers().contains(modifier.getId())) {
                modifier.getAttributes().setSelected(true);
                selected++;
            }
        }
        // Runs only when no default was selected. A sizes group, or a group whose minimum is
        // exactly 1, gets its first modifier (in sorted order) selected. A minimum of 2 or more
        // gets nothing.
        if (selected == 0 && !modifiers.isEmpty() && (sizes || group.getAttributes().getMinimum() == 1)) {
            modifiers.get(0).getAttributes().setSelected(true);
        }
    }

    @Override
    public void openItemDetails(MenuItem item) {
        // Sets the selection to null when the item is in no loaded category.
        selectedCategory = getCategoryOf(item);
    }

    @Override
    public MenuItem getCurrentItem() {
        return currentItem;
    }

    /** MenuItemActivity: opens the item with this id in the selected category. */
    @Override
    public void setItemAvailability(boolean status, String itemId) {
        if (categories.isEmpty()) {
            // The item screen's own presenter has no menu yet: it opens the item once it has.
            pendingItemId = itemId;
            refreshMenu();
            return;
        }
        // An id missing from the menu does nothing.
        MenuItem item = findItemByKey(itemId);
        // showCategoryItem runs right away, before any detail loading queued by onItemClicked has
        // finished.
        if (item != null) {
            onItemClicked(item);
            view.showCategoryItem(selectedCategory, currentItem);
        }
    }

    /** MenuItemViewHolder's add button: opens the current item. */
    @Override
    public void showLoading() {
        // Does nothing until an item has been made current.
        if (currentItem != null) {
            view.showItemInCategory(selectedCategory, currentItem);
        }
    }

    @Override
    public void loadImage(ImageView imageView) {
        if (currentItem != null) {
            // The image path that loadDetails copied into the attributes is turned into a full URL
            // before Glide loads it.
            Glide.with(imageView.getContext()).load(PriceFormatter2.getImageUrl(currentItem.getAttributes().getImage())).into(imageView);
        }
    }

    // ---- search

    /** The search field's text: the shown items whose name holds it. */
    @Override
    public void showMessage(String query) {
        String code = LanguageManager.getInstance().getLanguageCode();
        // Matching is a case-insensitive substring test on the current-language name; for example,
        // "burg" matches "Cheese Burger". Only shown categories are searched. The contains check
        // keeps an item listed in two categories to a single result.
        String needle = query.toLowerCase();
        // A fresh list for each search, so the list handed to the view by an earlier search is not
        // altered by the next one.
        searchResults = new ArrayList<>();
        for (MenuCategory category : displayedCategories) {
            for (MenuItem item : category.getMenuItems()) {
                String name = item.getName(code);
                if (name != null && name.toLowerCase().contains(needle) && !searchResults.contains(item)) {
                    searchResults.add(item);
                }
            }
        }
        view.showFavoriteItems(searchResults);
    }

    /** SearchResultsAdapter's row count: the search results. */
    @Override
    public int getModifierCount() {
        return searchResults.size();
    }

    @Override
    public void clearSearch() {
        // Clears in place, which also empties the list last handed to showFavoriteItems.
        searchResults.clear();
    }

    // ---- home page lists

    /** The home page's first load: the campaigns. */
    @Override
    public void dismissDialog() {
        CouponApiClient.create().loadGuestCampaigns(new Callback2() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // The body is read as JSON text. On a parse failure, campaigns keeps its
                    // previous value, and that value is shown.
                    JSONArray data = new JSONObject(response.toString()).getJSONArray("data");
                    campaigns = SharedHelpers.gson().fromJson(data.toString(), new CampaignListToken().getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                view.showCampaigns(campaigns);
            }

            @Override
            public void onError(Object error) {
                SharedHelpers.logError(error);
                // On failure the previous campaigns are shown again, so the view is answered
                // either way.
                view.showCampaigns(campaigns);
            }
        });
    }

    @Override
    public List<Campaign> getCampaigns() {
        // Returns the field itself; a later load replaces it with a new list rather than changing
        // this one.
        return campaigns;
    }

    /** CouponAdapter's row count: the campaigns. */
    @Override
    public int getSelectedPosition() {
        return campaigns.size();
    }

    @Override
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCouponCount() {
        // MenuItemDetailsViewHolder shows the ingredients when there are any.
        return currentItem != null ? currentItem.getIngredients().size() : 0;
    }

    @Override
    public void bindCoupon(int position, MenuCouponViewHolder holder) {
        Campaign campaign = campaigns.get(position);
        holder.name.setText(campaign.getAttributes().getName());
        holder.desc.setText(campaign.getAttributes().getDescription());
        // The listener captures this campaign object, so the tap opens it even after the list is
        // replaced.
        holder.itemView.setOnClickListener(v -> view.showCampaign(campaign));
    }

    /** The home page's first load: the best sellers. */
    @Override
    public void hideLoading() {
        MenuApiClient client = MenuApiClient.getInstance();
        // The client's handler field is cast to MenuHandler, so this client must wrap that
        // service.
        client.enqueue(((MenuHandler) client.handler).bestSellers(HeadersProvider.instance.getJsonHeaders()), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONArray data = new JSONObject(response.toString()).getJSONArray("data");
                    // Kept as the API gives them: the popular cards show their attributes.
                    popularItems = SharedHelpers.gson().fromJson(data.toString(), new MenuItemFavoriteToken().getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                view.showPopularItems(popularItems);
            }

            @Override
            public void onError(Object error) {
                SharedHelpers.logError(error);
                view.showPopularItems(popularItems);
            }
        });
    }

    /** The popular list (home page, PopularNowDialogFragment). */
    @Override
    public ArrayList<MenuItem> getFavoriteItems() {
        // A caller holding this list keeps the old one after the next load replaces the field.
        return popularItems;
    }

    /** PopularAdapter's row count. */
    @Override
    public int getFavoriteCount() {
        return popularItems.size();
    }

    @Override
    public int getPopularCount() {
        return popularItems.size();
    }

    @Override
    public void bindPopular(int position, MenuPopularViewHolder holder) {
        MenuItem item = popularItems.get(position);
        // The holder receives a copy of the item's out-of-stock locations, not the item's own
        // list.
        holder.bindMenuItem(item, new ArrayList<>(item.getOutOfStockLocations()));
    }

    private void loadPreviouslyOrdered() {
        ApiClient2 client = new ApiClient2(1);
        client.enqueue(((ReportsHandler) client.handler).previouslyOrderedItems(HeadersProvider.instance.getJsonHeaders()), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONArray data = new JSONObject(response.toString()).getJSONArray("data");
                    previouslyOrdered = SharedHelpers.gson().fromJson(data.toString(), new MenuItemListToken().getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                view.showRecentItems(previouslyOrdered);
            }

            @Override
            public void onError(Object error) {
                SharedHelpers.logError(error);
                view.showRecentItems(previouslyOrdered);
            }
        });
    }

    /** The recently ordered list (the home page shows it as ORDER AGAIN). */
    @Override
    public ArrayList<MenuItem> getPopularItems() {
        return previouslyOrdered;
    }

    /** RecentAdapter's row count. */
    @Override
    public int getCartCount() {
        return previouslyOrdered.size();
    }

    @Override
    public void bindRecent(int position, MenuRecentViewHolder holder) {
        MenuItem item = previouslyOrdered.get(position);
        // run() is called directly, so binding finishes on the calling thread before this returns.
        new MenuBindTask(this, holder, position, new ArrayList<>(item.getOutOfStockLocations()), 0).run();
    }

    // ---- favorites

    private void loadFavorites(boolean showAll, int page) {
        loadFavorites(showAll, page, null);
    }

    /** Loads the customer's favorites; then, if given, runs once the list is in or has failed. */
    private void loadFavorites(boolean showAll, int page, Runnable then) {
        // Without a signed-in customer nothing is requested and then never runs, so a caller
        // waiting on it gets no callback.
        if (!AppPreferences.instance.hasCustomer()) {
            return;
        }
        ApiClient2 client = ApiClient2.create();
        String customerId = AppPreferences.instance.getCustomer().getId();
        // The page number is sent as text.
        client.enqueue(((CustomersHandler) client.handler).getAllCustomerFavoriteItems(HeadersProvider.instance.getJsonHeaders(), customerId, String.valueOf(page)), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONArray data = new JSONObject(response.toString()).getJSONArray("data");
                    ArrayList<Favorite> favorites = new ArrayList<>();
                    // itemIds collects every favorite, including those filtered out below, so
                    // AppCache knows all of the customer's favorites.
                    HashSet<String> itemIds = new HashSet<>();
                    for (int i = 0; i < data.length(); i++) {
                        Favorite favorite = Favorite.parseFavorites(data.getJSONObject(i));
                        itemIds.add(favorite.getAttributes().getItemId());
                        // Only items the menu holds can be shown and ordered.
                        if (categories.isEmpty() || findItemByKey(favorite.getAttributes().getItemId()) != null) {
                            favorites.add(favorite);
                        }
                    }
                    // The list is replaced only after every entry has parsed; a single bad entry
                    // leaves the previous list in place.
                    filteredFavorites = favorites;
                    AppCache.getInstance().setFavorites(itemIds);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                view.showFavorites(showAll, filteredFavorites);
                // then runs after the view has been updated, both here and in onError.
                if (then != null) then.run();
            }

            @Override
            public void onError(Object error) {
                SharedHelpers.logError(error);
                view.showFavorites(showAll, filteredFavorites);
                if (then != null) then.run();
            }
        });
    }

    @Override
    public ArrayList<Favorite> getFavorites() {
        return filteredFavorites;
    }

    /** FavoriteAdapter's row count. */
    @Override
    public int getItemCount() {
        return filteredFavorites.size();
    }

    @Override
    public void bindFavorite(int position, MenuFavoriteViewHolder holder) {
        MenuItem item = findItemByKey(filteredFavorites.get(position).getAttributes().getItemId());
        // A favorite whose item is no longer in the menu still binds, with no out-of-stock
        // locations.
        ArrayList<Integer> outOfStock = item != null ? new ArrayList<>(item.getOutOfStockLocations()) : new ArrayList<>();
        // Bound now: a bind run later could find the list shrunk by a reload below its position.
        new MenuBindTask(this, holder, position, outOfStock, 1).run();
    }

    @Override
    public void removeFavorite(Favorite favorite) {
        if (!AppPreferences.instance.hasCustomer()) {
            return;
        }
        ApiClient2 client = ApiClient2.create();
        String customerId = AppPreferences.instance.getCustomer().getId();
        // Success reloads the favorites and then closes the loading view; see favoritesChanged.
        client.enqueue(((CustomersHandler) client.handler).deleteFavoriteItem(HeadersProvider.instance.getJsonHeaders(), customerId, favorite.getId()), favoritesChanged());
    }

    /**
     * The heart of the current item: adds it to the customer's favorites or, on a tap (fromSignIn
     * false), removes it when it is one already. After sign-in (true) it is only added.
     */
    @Override
    public void setMenuEnabled(boolean fromSignIn) {
        if (currentItem == null || !AppPreferences.instance.hasCustomer()) {
            view.hideLoading();
            return;
        }
        String customerId = AppPreferences.instance.getCustomer().getId();
        ApiClient2 client = ApiClient2.create();
        // Membership is checked against the id set in AppCache that loadFavorites fills.
        if (AppCache.getInstance().getFavorites().contains(currentItem.getId())) {
            if (fromSignIn) {
                view.hideLoading();
                return;
            }
            removeFavoriteOf(currentItem.getId(), false);
        } else {
            JsonObject attributes = new JsonObject();
            attributes.addProperty("item-id", currentItem.getId());
            attributes.addProperty("name", currentItem.getName(LanguageManager.getInstance().getLanguageCode()));
            attributes.addProperty("image-uri", currentItem.getImage());
            // The price sent is the unit price with the current selections, computed by
            // getItemPrice.
            attributes.addProperty("price", getItemPrice(currentItem, -1));
            JsonObject data = new JsonObject();
            data.addProperty("type", "favorite-items");
            data.add("attributes", attributes);
            JsonObject body = new JsonObject();
            body.add("data", data);
            client.enqueue(((CustomersHandler) client.handler).addCustomerFavoriteItem(HeadersProvider.instance.getJsonHeaders(), customerId, body), favoritesChanged());
        }
    }

    /**
     * Removes the item's favorite. Only the home page loads the list, so on another screen it is
     * loaded first (once) and then looked up again.
     */
    private void removeFavoriteOf(String itemId, boolean loaded) {
        // Example: on the item screen filteredFavorites may be empty. The first call finds
        // nothing, loads page 1 and calls again with loaded true. That second call either removes
        // the match or just closes the loading view.
        for (Favorite entry : filteredFavorites) {
            if (itemId.equals(entry.getAttributes().getItemId())) {
                removeFavorite(entry);
                return;
            }
        }
        if (loaded) {
            view.hideLoading();
        } else {
            loadFavorites(true, 1, () -> removeFavoriteOf(itemId, true));
        }
    }

    /** After a favorite is added or removed the list is loaded again, and then the loading dialog closes. */
    private Callback2 favoritesChanged() {
        return new Callback2() {
            @Override
            public void onSuccess(Object response) {
                // true: the popular and recent rows redraw their hearts too.
                loadFavorites(true, 1, view::hideLoading);
            }

            @Override
            public void onError(Object error) {
                SharedHelpers.logError(error);
                // Here the loading view is left open, and the error text is shown instead.
                view.showErrorText(AppCache.getInstance().getTranslation("an_error_occurred"));
            }
        };
    }

    // ---- cart

    @Override
    public void refreshCart() {
        // The count comes from AppCache; the total is recomputed from every cart line with its
        // current selections.
        view.showCount(AppCache.getInstance().getCartItemCount());
        view.showTotal(getTotalPrice());
    }

    @Override
    public double getTotalPrice() {
        double total = 0.0D;
        for (MenuItem item : AppCache.getInstance().getCartMenuItems()) {
            // Each line adds its unit price times its quantity; for example, a unit price of 4.50
            // with quantity 2 adds 9.00.
            total += getItemPrice(item, -1) * item.getAttributes().getQuantity();
        }
        return total;
    }

    /** Unit price of the item with its selected size, sides, modifiers, ingredients and combo parts (as the cart prices it). */
    @Override
    public double getItemPrice(MenuItem item, int itemIndex) {
        // The base price depends on the order store when one is set; otherwise null is passed.
        double total = item.getPrice(AppCache.getInstance().getOrderStore() != null ? SharedHelpers.orderStoreId() : null);
        int selectedSizeIndex = 0;
        // A selected size replaces the base price
        if (SharedHelpers.sizeCount(item) > 0) {
            total = 0.0D;
            // The selected size's index is kept so the matching combo entry can be read below.
            // With no size selected the total stays 0 and index 0 is used.
            Iterator<ModifierItem> sizes = DialogWindowUtils.getSizesIterator(item);
            int index = 0;
            while (sizes.hasNext()) {
                ModifierItem size = sizes.next();
                if (size.getAttributes().isSelected()) {
                    total = size.getAttributes().getPrice();
                    selectedSizeIndex = index;
                    break;
                }
                index++;
            }
        }
        // Only the first selected drink and the first selected fries add their price, because each
        // loop stops there.
        for (ModifierItem modifierItem : item.getDrinks().getModifierItems()) {
            if (modifierItem.getAttributes().isSelected()) {
                total += modifierItem.getAttributes().getPrice();
                break;
            }
        }
        for (ModifierItem modifierItem : item.getFries().getModifierItems()) {
            if (modifierItem.getAttributes().isSelected()) {
                total += modifierItem.getAttributes().getPrice();
                break;
            }
        }
        for (ModifierGroup group : item.getModifierGroups()) {
            VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
            // Groups whose visibility starts as hidden are never charged.
            if (visibilityConfig != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }
            // Each group has its own free allowance; only units beyond it are charged.
            int free = group.getAttributes().getFreeModifiersCount();
            int used = 0;
            for (ModifierItem modifierItem : group.getModifierItems()) {
                if (!modifierItem.getAttributes().isSelected()) {
                    continue;
                }
                // A group's first selections use up its free allowance before anything is charged.
                if (free > 0 && used < free) {
                    // counted is treated as the running unit total. Below free, the modifier stays
                    // free and counted becomes used. At or above free, only counted - free units
                    // are charged and the allowance is used up. Example: with free 2, used 1 and
                    // counted 3, one unit is charged and used becomes 2.
                    int counted = TranslationUtils.addQuantity(modifierItem, used);
                    if (counted < free) {
                        used = counted;
                        continue;
                    }
                    used = free;
                    total += modifierItem.getAttributes().getPrice() * (counted - free);
                    continue;
                }
                // Once the allowance is used up, or when it was 0, every unit is charged at full
                // price.
                total += modifierItem.getAttributes().getPrice() * modifierItem.getAttributes().getQuantity();
            }
        }
        // Each selected ingredient adds its price once, whatever the item's quantity.
        for (Ingredient ingredient : item.getIngredients()) {
            if (ingredient.getAttributes().isSelected()) {
                total += ingredient.getAttributes().getPrice();
            }
        }
        // Any exception in the combo part is printed, and the total gathered so far is returned.
        try {
            if (item.isCombo) {
                // The combo entry used is the one at the selected size's index.
                for (MenuItemComponents component : item.combo.get(selectedSizeIndex).components) {
                    for (ComponentModifierItem componentItem : component.items) {
                        if (!componentItem.selected) {
                            continue;
                        }
                        // Sandwich-only items charge the component modifiers but not the component.
                        if (!item.isSandwichOnly) {
                            total += componentItem.price;
                        }
                        for (ModifierGroup group : componentItem.modifierGroups) {
                            for (ModifierItem modifierItem : group.getModifierItems()) {
                                if (modifierItem.getAttributes().isSelected()) {
                                    total += modifierItem.getAttributes().getPrice() * modifierItem.getAttributes().getQuantity();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }

    /** MenuItemActivity's add button: puts the current item in the cart. */
    @Override
    public void scrollToTop() {
        addItemToCart(currentItem);
    }

    @Override
    public void addItemToCart(MenuItem item) {
        // A null item or disabled ordering leaves the cart and the view untouched.
        if (!orderingEnabled || item == null) {
            return;
        }
        AppCache.getInstance().addCartMenuItem(item);
        view.showItemDetails(item);
        view.onItemAdded(item);
    }

    /**
     * MenuItemActivity's Update on the cart line at position: the edited item takes its place, or
     * joins another line that it now equals; then the screen goes back to the cart.
     */
    @Override
    public void removeItem(int position) {
        // result.first tells whether the edited item now equals another cart line, and
        // result.second is the cart list. On a merge the old line is removed; otherwise the edited
        // item replaces it.
        Pair<Boolean, ArrayList<MenuItem>> result = AppCache.getInstance().findOrMergeCartItem(position, currentItem);
        ArrayList<MenuItem> items = result.second;
        // An out-of-range position leaves the cart unchanged, but the screen still goes back.
        if (position >= 0 && position < items.size()) {
            if (result.first) {
                items.remove(position);
            } else {
                items.set(position, currentItem);
            }
            AppCache.getInstance().setCartMenuItems(items);
        }
        view.showEmptyState();
    }

    @Override
    public void setOrderingEnabled(boolean status) {
        orderingEnabled = status;
    }

    /** MenuItemActivity's plus (true) and minus (false) buttons: the current item's quantity. */
    @Override
    public void setRefreshing(boolean increase) {
        if (currentItem == null) {
            return;
        }
        // The quantity never drops below 1; for example, minus at 1 gives max(1, 0) = 1.
        int quantity = Math.max(1, currentItem.getAttributes().getQuantity() + (increase ? 1 : -1));
        currentItem.getAttributes().setQuantity(quantity);
        view.showCount(quantity);
        // The total shown is the unit price times the new quantity.
        view.showTotal(getItemPrice(currentItem, -1) * quantity);
    }

    @Override
    public void showCheckout() {
        view.showTotal(getTotalPrice());
    }

    // ---- item details: sizes, modifiers, ingredients, combo parts

    /** The sizes' cards: the tapped size (by id) becomes the selected one. */
    @Override
    public void showError(String sizeId) {
        if (currentItem == null) {
            return;
        }
        for (ModifierItem size : currentItem.getSizes().getModifierItems()) {
            // Every size is written: the tapped one to true and all others to false. Exactly one
            // is selected when the id exists, and none when it does not.
            size.getAttributes().setSelected(size.getId().equals(sizeId));
        }
        view.showTotal(getItemPrice(currentItem, -1) * currentItem.getAttributes().getQuantity());
    }

    @Override
    public void bindSize(int position, SizeViewHolder holder) {
        ModifierItem size = currentItem.getSizes().getModifierItems().get(position);
        holder.name.setText(size.getAttributes().getName());
        holder.price.setText(PriceFormatter2.formatPrice(size.getAttributes().getPrice()));
        holder.check.setChecked(size.getAttributes().isSelected());
    }

    @Override
    public void bindIngredient(int position, IngredientViewHolder holder) {
        Ingredient ingredient = currentItem.getIngredients().get(position);
        holder.name.setText(ingredient.getAttributes().getName());
        holder.price.setText(PriceFormatter2.formatPrice(ingredient.getAttributes().getPrice()));
        holder.check.setChecked(ingredient.getAttributes().isSelected());
        // The checkbox state is read after the tap and handed, with this ingredient, to the
        // holder's listener.
        holder.check.setOnClickListener(v -> holder.listener.onIngredientChecked(holder.check.isChecked(), ingredient));
    }

    @Override
    public void setIngredientSelected(boolean selected, Ingredient ingredient) {
        ingredient.getAttributes().setSelected(selected);
        view.showTotal(getItemPrice(currentItem, -1) * currentItem.getAttributes().getQuantity());
    }

    @Override
    public void bindModifierGroup(int position, ModifierGroupViewHolder holder, boolean selected) {
        ModifierGroup group = currentItem.getModifierGroups().get(position);
        holder.name.setText(group.getAttributes().getName());
        // Each group row gets its own adapter, bound to this presenter and to the group's
        // position.
        holder.recyclerView.setAdapter(new ModifierItemsAdapter(holder.context, this, group, position, holder.modifierListener));
    }

    @Override
    public void bindModifierItem(int groupPosition, ModifierGroup group, int itemPosition, ModifierItemViewHolder holder) {
        ModifierItem item = group.getModifierItems().get(itemPosition);
        holder.modifierNameAndPrice.setText(item.getAttributes().getName() + " " + PriceFormatter2.formatPrice(item.getAttributes().getPrice()));
        holder.check.setVisibility(item.getAttributes().isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.clickableLayout.setOnClickListener(new ModifierItemToggleClickListener(holder, item, groupPosition, group, itemPosition));
    }

    @Override
    public void bindModifierItemNew(ModifierGroup group, int position, ModifierItemViewHolderNew holder) {
        ModifierItem item = group.getModifierItems().get(position);
        holder.modifierNameAndPrice.setText(item.getAttributes().getName() + " " + PriceFormatter2.formatPrice(item.getAttributes().getPrice()));
        holder.check.setVisibility(item.getAttributes().isSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean isModifierSelected(ModifierGroup group, int pos) {
        return group.getModifierItems().get(pos).getAttributes().isSelected();
    }

    @Override
    public int getModifierGroupPosition(ModifierGroup group) {
        // indexOf compares with equals; the result is -1 when no item is open or the group is not
        // among its groups.
        return currentItem != null ? currentItem.getModifierGroups().indexOf(group) : -1;
    }

    @Override
    public int countSelectedModifiers(List<ModifierItem> modifiers) {
        int count = 0;
        for (ModifierItem modifier : modifiers) {
            if (modifier.getAttributes().isSelected()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getSelectedModifierCount(ModifierGroup group) {
        return countSelectedModifiers(group.getModifierItems());
    }

    @Override
    public void updateModifierSelection(ModifierGroup group, ModifierItem item, int selectedCount, int maxCount, int position, boolean selected) {
        // A new selection beyond the group's limit is refused.
        if (selected && maxCount > 0 && selectedCount >= maxCount) {
            // Example: maxCount 2 with selectedCount 2 and selected true ends here. A maxCount of
            // 0 never does, and neither does a deselect.
            view.showInfoMessage(AppCache.getInstance().getTranslation("maximum_reached"));
            return;
        }
        item.getAttributes().setSelected(selected);
        view.showTotal(getItemPrice(currentItem, -1) * currentItem.getAttributes().getQuantity());
    }

    /**
     * A modifier row's tap (ModifierItemToggleClickListener): selected is the state it asks for,
     * kept within the group's minimum and maximum; a single choice moves to the tapped modifier.
     */
    @Override
    public void updateModifierItem(boolean selected, int groupPosition, ModifierGroup group, int itemIndex, ModifierItem item) {
        int maximum = group.getAttributes().getMaximum();
        int count = 0;
        for (ModifierItem other : group.getModifierItems()) {
            if (other.getAttributes().isSelected()) {
                count++;
            }
        }
        // In a group with maximum 1, a new choice clears the others, and count drops to 0 so the
        // limit check lets it through.
        if (selected && maximum == 1) {
            for (ModifierItem other : group.getModifierItems()) {
                other.getAttributes().setSelected(false);
            }
            count = 0;
        } else if (!selected && count <= group.getAttributes().getMinimum()) {
            // A required choice stays until another replaces it.
            return;
        }
        // Example for the minimum: with minimum 1 and one modifier selected, a deselect has
        // already returned above. Anything else is applied here, or refused at the maximum.
        updateModifierSelection(group, item, count, maximum, groupPosition, selected);
    }

    @Override
    public void toggleModifierItem(boolean multiSelect, int groupPosition, ModifierGroup group, int selectedCount, ModifierItem item) {
        // The requested state is the opposite of the modifier's current one.
        boolean select = !item.getAttributes().isSelected();
        if (!multiSelect && select) {
            // A single-choice group replaces its current choice.
            for (ModifierItem other : group.getModifierItems()) {
                other.getAttributes().setSelected(false);
            }
        }
        // A single-choice group passes 0 as the count, so its limit never blocks replacing the
        // choice.
        updateModifierSelection(group, item, multiSelect ? selectedCount : 0, group.getMax(), groupPosition, select);
    }

    @Override
    public void applyModifierSelection(ModifierItem item, int groupPosition, int selectedCount, int maxCount, int position) {
        // groupPosition indexes currentItem's modifier groups, and the requested state is the
        // opposite of the current one.
        ModifierGroup group = currentItem.getModifierGroups().get(groupPosition);
        updateModifierSelection(group, item, selectedCount, maxCount, position, !item.getAttributes().isSelected());
    }

    @Override
    public void clearSelection() {
        if (currentItem == null) {
            return;
        }
        // Only modifier groups are cleared; sizes, ingredients and combo parts keep their
        // selections.
        for (ModifierGroup group : currentItem.getModifierGroups()) {
            for (ModifierItem item : group.getModifierItems()) {
                item.getAttributes().setSelected(false);
            }
        }
    }

    @Override
    public void bindComponentModifier(ComponentModifierItem item, int sizePosition, int comboPosition) {
        // One part is chosen per component.
        for (ComponentModifierItem other : currentItem.combo.get(sizePosition).components.get(comboPosition).items) {
            // Compared by identity, not equals, so only this exact object becomes selected.
            other.selected = other == item;
        }
        view.showTotal(getItemPrice(currentItem, -1) * currentItem.getAttributes().getQuantity());
    }

    @Override
    public ArrayList<MenuItemComponents> filterComponents(ArrayList<MenuItemComponents> items) {
        // Components with no parts are left out, and the input list itself is not changed.
        ArrayList<MenuItemComponents> shown = new ArrayList<>();
        for (MenuItemComponents component : items) {
            if (!component.items.isEmpty()) {
                shown.add(component);
            }
        }
        return shown;
    }

    // ---- messages

    @Override
    public void showSnackbar(String s) {
        view.showInfoMessage(s);
    }
}
