/*
 * Fetches a page of the customer's favorites from the customers API, parses the JSON data array
 * into Favorite objects and hands them to the view. search filters that list by a case-insensitive
 * name match into a separate results list. The searching flag decides which of the two lists
 * getItemCount and getItem read. openFavorite looks the item up in the cached menu categories so
 * the view can return both ids.
 */
package favorites;

import android.util.Pair;

import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.remote.ApiClient2;

/**
 * Loads the customer's favorites (as MenuPresenter does for the home page) and filters them by
 * name locally.
 */
public final class FavoritesPresenterImpl implements FavoritesPresenter {
    public final FavoritesView view;
    /**
     * Replaced wholesale on each successful load, never appended to, so a later page replaces the
     * earlier one.
     */
    public ArrayList<Favorite> favorites = new ArrayList<>();
    /**
     * Rebuilt from favorites on each search, and empty until the first search.
     */
    public ArrayList<Favorite> searchResults = new ArrayList<>();
    /**
     * Read by getItemCount and getItem. Both must see the same value between a count and the binds
     * that count drives.
     */
    public boolean searching;

    public FavoritesPresenterImpl(FavoritesView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupTranslations();
    }

    @Override
    public void loadFavorites(int page) {
        // A new client is made per call, and the page number is sent as text, so page 2 goes as
        // "2".
        ApiClient2 client = ApiClient2.create();
        // Needs a signed-in customer, because getCustomer's result is dereferenced directly.
        String customerId = AppPreferences.instance.getCustomer().getId();
        client.enqueue(((CustomersHandler) client.handler).getAllCustomerFavoriteItems(HeadersProvider.instance.getJsonHeaders(), customerId, String.valueOf(page)), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // The response's string form is parsed as a JSON object whose data array holds
                    // one favorite per entry.
                    JSONArray data = new JSONObject(response.toString()).getJSONArray("data");
                    // Entries are built in a local list and swapped in only when every one has
                    // parsed, so a JSONException midway keeps the previous favorites.
                    ArrayList<Favorite> loaded = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        loaded.add(Favorite.parseFavorites(data.getJSONObject(i)));
                    }
                    favorites = loaded;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after a parse failure too, so the view is always refreshed, in that case
                // with the old list.
                view.showSearchResults(favorites);
            }

            @Override
            public void onError(Object error) {
                // Falls back to the English text when no translation is cached. The list stays as
                // it was.
                view.showErrorToast(AppCache.getInstance().getTranslationOrDefault("something_went_wrong", "Something went wrong"));
            }
        });
    }

    @Override
    public void refresh() {
        // Only updates the cart badge from the cached cart count. It does not reload favorites.
        view.updateCartQuantity(AppCache.getInstance().getCartItemCount());
    }

    @Override
    public void search(String query) {
        // Matching is a case-insensitive substring test: query "Tea" matches "Green tea" and
        // "TEAPOT". An empty query matches every named favorite, and a null query throws.
        String needle = query.toLowerCase();
        // A fresh list rather than clear(), so a list already handed to the view is not emptied
        // under it.
        searchResults = new ArrayList<>();
        for (Favorite favorite : favorites) {
            String name = favorite.getAttributes().getName();
            // Favorites without a name never appear in the results.
            if (name != null && name.toLowerCase().contains(needle)) {
                searchResults.add(favorite);
            }
        }
        view.showFavorites(searchResults);
    }

    @Override
    public void setSearching(boolean searching) {
        this.searching = searching;
    }

    @Override
    public ArrayList<Favorite> getFavorites() {
        return favorites;
    }

    @Override
    public int getItemCount() {
        // With 10 favorites and 3 matches, this gives 3 rows while searching and 10 otherwise.
        return searching ? searchResults.size() : favorites.size();
    }

    @Override
    public Favorite getItem(int position) {
        return searching ? searchResults.get(position) : favorites.get(position);
    }

    @Override
    public void openFavorite(Favorite favorite) {
        String itemId = favorite.getAttributes().getItemId();
        // The menu cache maps each category id to its category and the ids of its items.
        String categoryId = null;
        // Scans every category. If the item is in several, the last one iterated wins; if it is in
        // none, categoryId stays null and is passed on as null.
        for (Map.Entry<String, Pair<MenuCategory, Set<String>>> entry : AppCache.getInstance().getMenuCategories().entrySet()) {
            if (entry.getValue().second.contains(itemId)) {
                categoryId = entry.getKey();
            }
        }
        // The category id goes first, then the item id.
        view.returnSelectedItem(categoryId, itemId);
    }
}
