/*
 * Binds an ingredient row layout into a RecyclerView holder that also fills the MenuListView
 * contract. The constructor fills the five bound views through ButterKnife and stores the context
 * and presenter. The IngredientListener interface defines a check callback that carries the new
 * checked state and the ingredient. Every MenuListView callback here has an empty body except
 * formatTitle, so presenter calls routed to this holder change nothing on screen.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuListView;
import app.menu.MenuView;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import company.tap.gosellapi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IngredientViewHolder extends RecyclerView.ViewHolder implements MenuListView {
    /**
     * The ids come from two R classes: container and image from company.tap.gosellapi.R, and
     * check, name and price from com.durratchina.android.R. The inflated layout must hold a view
     * for each of those ids or binding fails.
     */
    @BindView(R.id.container)
    public ConstraintLayout container;

    @BindView(com.durratchina.android.R.id.check)
    public CheckBox check;

    @BindView(R.id.image)
    public ImageView image;

    @BindView(com.durratchina.android.R.id.name)
    public TextView name;

    @BindView(com.durratchina.android.R.id.price)
    public TextView price;

    public IngredientListener listener;

    /**
     * The context and presenter are stored as given, and no method in this class reads them after
     * construction.
     */
    public Context context;
    public MenuView presenter;

    /**
     * ButterKnife.bind runs right after super, so every bound field is set before any other code
     * in the holder can read it. The view handed to super is the same one that is bound.
     */
    public IngredientViewHolder(Context context, MenuView presenter, View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
        this.presenter = presenter;

    }

    /**
     * Implementers get the checkbox state together with the ingredient that the row shows.
     */
    public interface IngredientListener {
        void onIngredientChecked(boolean isChecked, Ingredient ingredient);
    }

    @Override
    public final void onData(MenuView presenter) {
        // Only checks the presenter type; nothing is stored
        MenuView menuPresenter = (MenuView) presenter;
    }

    /**
     * From here to onLoaded each callback is a no-op. Whatever the presenter sends, such as
     * categories, totals, progress or dialogs, leaves this row unchanged.
     */
    @Override
    public final void setCategories(boolean categoriesEnabled, List<MenuCategory> categories) {

    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void showItemImage(MenuItem item, ImageView imageView) {

    }

    @Override
    public final void showCategoryAt(int indexOf, MenuCategory category) {

    }

    @Override
    public final void showItemInCategory(MenuCategory category, MenuItem menuItem) {

    }

    @Override
    public final void showItemDetails(MenuItem menuItem) {

    }

    @Override
    public final void showFavoriteState(boolean isFavorite, int position) {

    }

    @Override
    public final void showComponents(int quantity, List<ComponentModifierItem> componentModifierItems, int selectedComponents) {

    }

    @Override
    public final void showModifierSelection(int quantity, List<ComponentModifierItem> componentModifierItems, int position, int childPosition) {

    }

    @Override
    public final void showTitle(String title) {

    }

    @Override
    public final void showCount(int itemInCartQuantity) {

    }

    @Override
    public final void showTotal(double itemTotalPrice) {

    }

    @Override
    public final void onItemAdded(MenuItem menuItem) {

    }

    @Override
    public final void showCategoryItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public final void showItemUnavailable(MenuItem menuItem) {

    }

    @Override
    public final void showInfoMessage(String message) {

    }

    @Override
    public final void showPopularItems(ArrayList<MenuItem> menuItems) {

    }

    @Override
    public final void showRecentItems(ArrayList<MenuItem> menuItems) {

    }

    @Override
    public final void showFavoriteItems(ArrayList<MenuItem> menuItems) {

    }

    @Override
    public final void showProgress() {

    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void hideRefreshing() {

    }

    @Override
    public final void showDialog(String title, String message) {

    }

    @Override
    public final void showInfo(String title, String message) {

    }

    @Override
    public final void showErrorText(String message) {

    }

    @Override
    public final void onCategoryOpened(MenuCategory menuCategory) {

    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final void showCampaign(Campaign campaign) {

    }

    @Override
    public final void showCampaigns(List<Campaign> campaigns) {

    }

    @Override
    public final void showStore(Store store) {

    }

    @Override
    public final void showFavorites(boolean isLoading, ArrayList<Favorite> favorites) {

    }

    @Override
    public final void showStatus(boolean status, String message) {

    }

    @Override
    public final void trackEvent(String tag, HashMap<String, String> extras, String eventName, double value) {

    }

    @Override
    public final void onLoaded() {

    }

    /**
     * This is the one callback with a result, and it returns an empty string for any title passed
     * in, including null.
     */
    @Override
    public final String formatTitle(String title) {
        return "";
    }
}
