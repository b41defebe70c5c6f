/*
 * Callbacks the favorites screen implements for its presenter: setting up views and texts, showing
 * the full or filtered list, errors, the cart count, and the chosen item to send back.
 */
package favorites;

import com.ixravel.solosdk.api.models.objects.Favorite;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * View side of the favorites screen, driven by FavoritesPresenter.
 */
public interface FavoritesView {
    void setupTranslations();

    void setupViews();

    void trackAddToCart(String action, HashMap<String, String> params, String actionValue, double itemPrice);

    void setPresenter(Object presenter);

    /**
     * Called by openFavorite with the category id first, which may be null when no cached category
     * holds the item, and the item id second.
     */
    void returnSelectedItem(String cartId, String menuId);

    void showErrorToast(String message);

    void updateCartQuantity(int cartQuantity);

    /** Search results; a non-empty list puts the presenter in search mode. */
    void showFavorites(ArrayList<Favorite> filtered_data);

    void showSearchError(String message);

    void onItemAddedToCart();

    String translate(String key);

    /** The full list, leaving search mode. */
    void showSearchResults(ArrayList<Favorite> favs);

    void logAddToCartEvent();

    void onNoAction();

    void refreshMenuAdapter();
}
