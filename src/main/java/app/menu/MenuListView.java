/*
 * Display contract for the menu screen, parameterised over MenuView through ScreenView. Its calls
 * push state outward: titles, errors, the store, campaigns, categories, favorites, recent and
 * popular items, totals and loading state. Every member returns nothing except formatTitle, which
 * hands back a String.
 */
package app.menu;

import android.widget.ImageView;

import app.ui2.ScreenView;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

public interface MenuListView extends ScreenView<MenuView> {
    /**
     * MenuRequestCallback calls showTitle(String) on the presenter's view with the error detail,
     * or the translated fallback, when no menu categories are stored.
     */
    void showTitle(String s);

    String formatTitle(String s);

    void showErrorText(String s);

    void showInfoMessage(String s);

    void showStatus(boolean status, String reason);

    void showCount(int count);

    void showStore(Store store);

    void showCampaigns(List<Campaign> campaigns);

    void showCampaign(Campaign campaign);

    void showItemImage(MenuItem item, ImageView target);

    void showItemDetails(MenuItem item);

    void onItemAdded(MenuItem item);

    void showCategoryItem(MenuCategory category, MenuItem item);

    void onCategoryOpened(MenuCategory category);

    void setCategories(boolean visible, List<MenuCategory> categories);

    void showCategoryAt(int position, MenuCategory category);

    /**
     * Takes the same group position, component list and position as showComponents, plus a
     * selected count.
     */
    void showModifierSelection(int groupPosition, List<ComponentModifierItem> components, int position, int selectedCount);

    void showDialog(String title, String message);

    void showComponents(int groupPosition, List<ComponentModifierItem> components, int position);

    void showFavorites(boolean showAll, ArrayList<Favorite> favorites);

    void showFavoriteItems(ArrayList<MenuItem> items);

    void showItemInCategory(MenuCategory category, MenuItem item);

    void showFavoriteState(boolean status, int position);

    void showPopularItems(ArrayList<MenuItem> items);

    void showItemUnavailable(MenuItem item);

    void showInfo(String title, String message);

    void showRecentItems(ArrayList<MenuItem> items);

    void showTotal(double total);

    void showEmptyState();

    void hideRefreshing();

    void hideLoading();

    void onLoaded();

    void showProgress();
}
