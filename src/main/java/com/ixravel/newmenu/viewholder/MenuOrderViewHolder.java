/*
 * Base row holder for the menu list that gives MenuListView a complete set of do-nothing methods.
 * Unlike the other holders, its methods are not final, so a subclass overrides only the callbacks
 * it needs and inherits empty ones for the rest. Its only state is the image field, which the
 * matching binding class fills from the row's image_item view; this class never assigns it.
 */
package com.ixravel.newmenu.viewholder;

import app.menu.MenuListView;
import app.menu.MenuView;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuOrderViewHolder extends RecyclerView.ViewHolder implements MenuListView {
    /**
     * Null until a binding sets it, so nothing may read it before binding has run.
     */
    public ImageView image;

    /** A subclass passes the row's view on, as RecyclerView.ViewHolder needs one. */
    protected MenuOrderViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Each callback from here down has an empty body except formatTitle, so calling any of them on
     * this base class has no effect.
     */
    public void setupViews() {
    }

    public void setupTranslations() {
    }

    /**
     * Empty here as well, so passing a presenter to an instance that does not override this
     * changes nothing.
     */
    public void onData(MenuView data) {
    }

    public void showProgress() {
    }

    public void hideProgress() {
    }

    public void hideRefreshing() {
    }

    public void showTitle(String title) {
    }

    public void showErrorText(String text) {
    }

    public void showEmptyState() {
    }

    public void hideLoading() {
    }

    public void showStatus(boolean status, String text) {
    }

    public void showCampaign(Campaign campaign) {
    }

    public void showCampaigns(List<Campaign> campaigns) {
    }

    public void showRecentItems(ArrayList<MenuItem> recentItems) {
    }

    public void showFavoriteItems(ArrayList<MenuItem> favoriteItems) {
    }

    public void showPopularItems(ArrayList<MenuItem> popularItems) {
    }

    public void setCategories(boolean isQuickFilter, List<MenuCategory> menuCategories) {
    }

    /**
     * Returns an empty string for any input, null included, unless a subclass overrides it.
     */
    public String formatTitle(String string) {
        return "";
    }

    public void showCount(int count) {
    }

    public void showTotal(double total) {
    }

    public void showCategoryItem(MenuCategory category, MenuItem item) {
    }

    public void showItemUnavailable(MenuItem item) {
    }

    public void showItemInCategory(MenuCategory category, MenuItem item) {
    }

    public void showCategoryAt(int position, MenuCategory category) {
    }

    public void showComponents(int selectionIndex, List<ComponentModifierItem> components, int componentIndex) {
    }

    public void showItemImage(MenuItem menuItem, ImageView imageView) {
    }

    public void showInfoMessage(String messageInfo) {
    }

    public void trackEvent(String event, HashMap<String, String> map, String name, double value) {
    }

    public void showDialog(String title, String message) {
    }

    public void showModifierSelection(int index, List<ComponentModifierItem> modifierItems, int modifierType, int componentIndex) {
    }

    public void showItemDetails(MenuItem menuItem) {
    }

    public void showInfo(String main, String message) {
    }

    public void showStore(Store store) {
    }

    public void onLoaded() {
    }

    public void onCategoryOpened(MenuCategory category) {
    }

    public void showFavoriteState(boolean isFave, int star) {
    }

    public void showFavorites(boolean isLoading, ArrayList<Favorite> favList) {
    }

    public void onItemAdded(MenuItem menuItem) {
    }
}
