/*
 * Contract for menu state and actions. It exposes the category list and current selection,
 * position-based bind methods for each row type, modifier selection counts, search and filter
 * resets, and cart and price queries. It extends Startable, and MenuListView names it as the type
 * argument of its ScreenView.
 */
package app.menu;

import android.widget.ImageView;

import app.ui2.Startable;

import com.ixravel.menu.viewholders.IngredientViewHolder;
import com.ixravel.menu.viewholders.MenuCategoryViewHolder;
import com.ixravel.menu.viewholders.MenuItemViewHolder;
import com.ixravel.menu.viewholders.ModifierGroupViewHolder;
import com.ixravel.menu.viewholders.ModifierItemViewHolder;
import com.ixravel.menu.viewholders.ModifierItemViewHolderNew;
import com.ixravel.menu.viewholders.SizeViewHolder;
import com.ixravel.newmenu.viewholder.MenuCouponViewHolder;
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.ArrayList;
import java.util.List;

public interface MenuView extends Startable {
    int getItemCount();

    MenuCategory getCurrentCategory();

    void onCategorySelected(int position);

    ArrayList<MenuCategory> getMenuCategories();

    MenuCategory getCategoryOf(MenuItem item);

    /**
     * getCategoryAt and getCategoryPosition map in opposite directions between a position and a
     * MenuCategory.
     */
    MenuCategory getCategoryAt(int position);

    void updateCategory(int position, MenuCategory category);

    void clearSearch();

    void removeItem(int position);

    void clearFilters();

    void setSearchQuery(String query);

    void openCategory(MenuCategory category);

    MenuItem getCurrentItem();

    boolean isModifierSelected(ModifierGroup group, int pos);

    int getModifierGroupPosition(ModifierGroup group);

    void notifyDataChanged();

    void refreshCart();

    void refreshMenu();

    void resetMenu();

    void bindMenuItem(MenuCategory category, int position, MenuItemViewHolder holder);

    void onRetry();

    String formatLabel(String key);

    void clearCache();

    void setIngredientSelected(boolean selected, Ingredient ingredient);

    void clearSelection();

    void setRefreshing(boolean b);

    String getMenuTitle();

    void bindCategory(int position, MenuCategoryViewHolder holder, boolean selected);

    void updateModifierSelection(ModifierGroup group, ModifierItem item, int selectedCount, int maxCount, int position, boolean selected);

    void updateModifierItem(boolean multiSelect, int groupPosition, ModifierGroup group, int selectedCount, ModifierItem item);

    void toggleModifierItem(boolean multiSelect, int groupPosition, ModifierGroup group, int selectedCount, ModifierItem item);

    void applyModifierSelection(ModifierItem item, int groupPosition, int selectedCount, int maxCount, int position);

    int getModifierCount();

    int countSelectedModifiers(List<ModifierItem> modifiers);

    int getSelectedModifierCount(ModifierGroup group);

    void saveSearchQuery(String query);

    /**
     * The recent, popular, favorite and coupon rows each come as a count getter paired with a bind
     * that takes a position and that row's view holder.
     */
    int getRecentCount();

    void bindRecent(int position, MenuRecentViewHolder holder);

    ArrayList<MenuItem> getPopularItems();

    int getPopularCount();

    void bindPopular(int position, MenuPopularViewHolder holder);

    int getFavoriteCount();

    void bindFavorite(int position, MenuFavoriteViewHolder holder);

    ArrayList<MenuItem> getFavoriteItems();

    ArrayList<Favorite> getFavorites();

    List<Campaign> getCampaigns();

    void bindCoupon(int position, MenuCouponViewHolder holder);

    int getCouponCount();

    void removeFavorite(Favorite favorite);

    void openItem(MenuItem item);

    void addItemToCategory(MenuCategory category, MenuItem item);

    MenuItem findItemByCode(String code);

    MenuItem findItemByKey(String key);

    void bindIngredient(int position, IngredientViewHolder holder);

    void bindModifierGroup(int position, ModifierGroupViewHolder holder, boolean selected);

    void bindModifierItem(int groupPosition, ModifierGroup group, int itemPosition, ModifierItemViewHolder holder);

    void bindModifierItemNew(ModifierGroup group, int position, ModifierItemViewHolderNew holder);

    void bindSize(int position, SizeViewHolder holder);

    void bindComponentModifier(ComponentModifierItem item, int sizePosition, int comboPosition);

    ArrayList<MenuItemComponents> filterComponents(ArrayList<MenuItemComponents> items);

    void openItemDetails(MenuItem item);

    void onItemClicked(MenuItem item);

    double getTotalPrice();

    double getItemPrice(MenuItem item, int quantity);

    void setMenuEnabled(boolean enabled);

    void addItemToCart(MenuItem item);

    void setOrderingEnabled(boolean status);

    void setSelectedPosition(int position);

    int getSelectedPosition();

    int getCartCount();

    void setItemAvailability(boolean status, String reason);

    void loadImage(ImageView imageView);

    void setCategoryVisible(boolean status, int position);

    int getCategoryPosition(MenuCategory category);

    int getCategoryCount();

    void showCheckout();

    void dismissDialog();

    void scrollToTop();

    void showCategories();

    void showMessage(String s);

    void showSnackbar(String s);

    void showLoading();

    void hideLoading();

    void showError(String s);
}
