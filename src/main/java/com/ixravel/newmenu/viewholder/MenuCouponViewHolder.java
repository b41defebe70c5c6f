/*
 * Holds the views of one coupon row in a RecyclerView list. ButterKnife fills the container, name
 * and description fields from the row layout when the holder is built, and the holder keeps the
 * menu presenter it was given. It also implements MenuListView, but every callback is final and
 * does nothing, and formatTitle returns an empty string, so a presenter can call any of them on
 * this holder without any visible change. Text and taps for the row are left to code that reads
 * the public fields. The CouponListener field starts out null until something assigns it.
 */
package com.ixravel.newmenu.viewholder;

import app.menu.MenuListView;
import app.menu.MenuView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuCouponViewHolder extends RecyclerView.ViewHolder implements MenuListView {


    /**
     * Bound from an id in a different R class than the two text views. The row layout must contain
     * views with all three ids, or binding fails when the holder is built.
     */
    @BindView(company.tap.gosellapi.R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.digital_desc)
    public TextView desc;
    @BindView(R.id.digital_name)
    public TextView name;
    /**
     * Set once in the constructor and never reassigned by this class.
     */
    public MenuView presenter;
    /**
     * Told the position of a tapped coupon (CouponClickListener).
     */
    public CouponListener listener;

    /**
     * Callback type for the listener field. It receives only an int position, so the receiver must
     * map that back to its own data.
     */
    public interface CouponListener {
        void onCouponClicked(int position);
    }

    /**
     * ButterKnife.bind runs first because it finds the row's views by id and assigns them to the
     * fields. The presenter is stored afterwards and is not checked for null.
     */
    public MenuCouponViewHolder(MenuView presenter1, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.presenter = presenter1;
    }

    /**
     * This callback and all the ones below are empty final overrides, so a subclass cannot add
     * behaviour to them.
     */
    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupTranslations() {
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
    public final void showTitle(String title) {
    }

    @Override
    public final void showErrorText(String text) {
    }

    @Override
    public final void showEmptyState() {
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void showStatus(boolean status, String text) {
    }

    @Override
    public final void showCampaign(Campaign campaign) {
    }

    @Override
    public final void showCampaigns(List<Campaign> campaigns) {
    }

    @Override
    public final void showRecentItems(ArrayList<MenuItem> recentItems) {
    }

    @Override
    public final void showFavoriteItems(ArrayList<MenuItem> favoriteItems) {
    }

    @Override
    public final void showPopularItems(ArrayList<MenuItem> popularItems) {
    }

    @Override
    public final void setCategories(boolean isQuickFilter, List<MenuCategory> menuCategories) {
    }

    @Override
    public final String formatTitle(String string) {
        // Ignores its argument and returns an empty string for any input, null included.
        return "";
    }

    @Override
    public final void showCount(int count) {
    }

    @Override
    public final void showTotal(double total) {
    }

    @Override
    public final void showCategoryItem(MenuCategory category, MenuItem item) {
    }

    @Override
    public final void showItemUnavailable(MenuItem item) {
    }

    @Override
    public final void showItemInCategory(MenuCategory category, MenuItem item) {
    }

    @Override
    public final void showCategoryAt(int position, MenuCategory category) {
    }

    @Override
    public final void showComponents(int selectionIndex, List<ComponentModifierItem> components, int componentIndex) {
    }

    @Override
    public final void showItemImage(MenuItem menuItem, ImageView imageView) {
    }

    @Override
    public final void showInfoMessage(String messageInfo) {
    }

    @Override
    public final void trackEvent(String event, HashMap<String, String> map, String name, double value) {
    }

    @Override
    public final void showDialog(String title, String message) {
    }

    @Override
    public final void showModifierSelection(int index, List<ComponentModifierItem> modifierItems, int modifierType, int componentIndex) {
    }

    @Override
    public final void showItemDetails(MenuItem menuItem) {
    }

    @Override
    public final void showInfo(String main, String message) {
    }

    @Override
    public final void showStore(Store store) {
    }

    @Override
    public final void onCategoryOpened(MenuCategory category) {
    }

    @Override
    public final void showFavoriteState(boolean isFave, int star) {
    }

    @Override
    public final void onLoaded() {
    }

    @Override
    public final void showFavorites(boolean isLoading, ArrayList<Favorite> favList) {
    }

    @Override
    public final void onItemAdded(MenuItem menuItem) {
    }

    @Override
    public final void onData(MenuView data) {
        MenuView s = (MenuView) data;
    }
}
