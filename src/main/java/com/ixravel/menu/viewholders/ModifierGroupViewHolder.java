/*
 * Row holder for one modifier group. It binds a name/minimum-maximum container, name,
 * minimum-maximum, select and free labels and a nested RecyclerView, and stores the context and
 * presenter passed in. Every MenuListView callback here has an empty body, and formatTitle returns
 * an empty string. The holder therefore only carries references; any filling of these views or
 * wiring of modifierListener happens outside this class.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import app.menu.MenuListView;
import app.menu.MenuView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModifierGroupViewHolder extends RecyclerView.ViewHolder implements MenuListView {


    @BindView(R.id.name_minimum_maximum_container)
    public LinearLayout nameContainer;

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.minimum_maximum)
    public TextView minimumMaximum;

    @BindView(R.id.select)
    public TextView select;

    @BindView(R.id.free)
    public TextView free;

    /**
     * A nested list inside the group row; the holder sets no adapter or layout manager on it.
     */
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public Context context;
    public MenuView presenter;
    /**
     * Typed by the listener interface declared in ModifierItemViewHolder; the constructor leaves
     * it null until it is assigned from outside.
     */
    public ModifierItemViewHolder.ModifierChangeListener modifierListener;


    public ModifierGroupViewHolder(Context context, MenuView presenter, View itemView) {
        super(itemView);
        // Runs before the context and presenter are stored; the constructor reads no bound view,
        // so this order has no effect here.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void showProgress() {

    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void hideRefreshing() {

    }

    @Override
    public final void onData(MenuView presenter) {
        // The cast is to the parameter's own type and the local variable is not read afterwards.
        MenuView menuPresenter = (MenuView) presenter;
    }

    @Override
    public final void showDialog(String message, String thanks) {

    }

    @Override
    public final void showStatus(boolean status, String message) {

    }

    @Override
    public final void setCategories(boolean arrangeToMenu, List<MenuCategory> categories) {

    }

    @Override
    public final void onCategoryOpened(MenuCategory category) {

    }

    @Override
    public final void showCategoryAt(int index, MenuCategory menuCategory) {

    }

    @Override
    public final void showItemInCategory(MenuCategory menuCategory, MenuItem menuItem) {

    }

    /**
     * Unlike MenuItemViewHolder, this holder ignores showCategoryItem, so binding a category item
     * leaves the group row unchanged.
     */
    @Override
    public final void showCategoryItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public final void trackEvent(String event, HashMap<String, String> data, String screenName, double value) {

    }

    @Override
    public final void onItemAdded(MenuItem menuItem) {

    }

    @Override
    public final void showTitle(String title) {

    }

    @Override
    public final void showItemImage(MenuItem menuItem, ImageView imageView) {

    }

    @Override
    public final void showItemDetails(MenuItem menuItem) {

    }

    @Override
    public final void showModifierSelection(int level, List<ComponentModifierItem> modifierItems, int amount, int quantity) {

    }

    @Override
    public final void showComponents(int level, List<ComponentModifierItem> modifierItems, int quantity) {

    }

    @Override
    public final void showPopularItems(ArrayList<MenuItem> popularItems) {

    }

    @Override
    public final void showFavoriteItems(ArrayList<MenuItem> content) {

    }

    @Override
    public final void showInfoMessage(String text) {

    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final void showErrorText(String error) {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void showInfo(String title, String text) {

    }

    /**
     * Always returns an empty string, whatever text is passed, including null.
     */
    @Override
    public final String formatTitle(String text) {
        return "";
    }

    @Override
    public final void showStore(Store store) {

    }

    @Override
    public final void onLoaded() {

    }

    @Override
    public final void showCampaign(Campaign campaign) {

    }

    @Override
    public final void showItemUnavailable(MenuItem menuItem) {

    }

    @Override
    public final void showFavoriteState(boolean favorite, int position) {

    }

    @Override
    public final void showCampaigns(List<Campaign> campaigns) {

    }

    /**
     * Empty, so the select and free labels keep whatever text the layout gives them.
     */
    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void showTotal(double changedValue) {

    }

    @Override
    public final void showRecentItems(ArrayList<MenuItem> recentItems) {

    }

    @Override
    public final void showFavorites(boolean canShow, ArrayList<Favorite> favorites) {

    }

    /**
     * As with every other callback here, a count passed in is discarded.
     */
    @Override
    public final void showCount(int count) {

    }
}
