/*
 * Row holder for a single modifier option. It binds the image, a combined name-and-price label, a
 * check mark and its frame, and quantity controls with minus and plus buttons, and stores the
 * context and presenter. Every MenuListView callback here has an empty body, and formatTitle
 * returns an empty string. The file also declares a static containsArabic check and the
 * ModifierChangeListener callback interface, which ModifierGroupViewHolder uses as the type of its
 * listener field.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import app.menu.MenuListView;
import app.menu.MenuView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModifierItemViewHolder extends RecyclerView.ViewHolder implements MenuListView {

    @BindView(R.id.container)
    public ConstraintLayout container;

    @BindView(R.id.clickable_layout)
    public LinearLayout clickableLayout;

    @BindView(R.id.image)
    public ImageView image;

    @BindView(R.id.modifierNameAndPrice)
    public TextView modifierNameAndPrice;

    @BindView(R.id.check)
    public ImageView check;

    @BindView(R.id.check_layout)
    public FrameLayout checkLayout;

    @BindView(R.id.quantity)
    public TextView quantity;

    @BindView(R.id.quantity_container)
    public ConstraintLayout quantityContainer;

    /**
     * The quantityDown id is bound to the field named minus.
     */
    @BindView(R.id.quantityDown)
    public ImageButton minus;

    /**
     * The quantityUp id is bound to the field named plus.
     */
    @BindView(R.id.quantityUp)
    public ImageButton plus;

    public Context context;
    public MenuView presenter;
    /**
     * Stays null after construction; nothing in this class assigns or calls it.
     */
    public ModifierChangeListener listener;

    public ModifierItemViewHolder(Context context, MenuView presenter, View itemView) {
        super(itemView);
        // Views are bound before the context and presenter are stored; nothing here reads them in
        // between.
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
        MenuView menuPresenter = (MenuView) presenter;
    }

    /**
     * The parameters are named title and message here, while the other two holders name them
     * message and thanks; the order of arguments is the same.
     */
    @Override
    public final void showDialog(String title, String message) {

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

    @Override
    public final String formatTitle(String text) {
        // Always returns an empty string for any input.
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

    @Override
    public final void showCount(int count) {

    }

    /**
     * Scans by code point rather than by char. Each step advances by Character.charCount, so a
     * supplementary character such as 0x1F600 moves the index by two and is never split. It
     * returns true at the first code point from 0x0600 through 0x06E0 inclusive; for example, a
     * string containing 0x0627 returns true and "abc" returns false. An empty string returns
     * false, and null throws NullPointerException at length().
     */
    public static boolean containsArabic(String s) {
        for (int i = 0; i < s.length(); ) {
            int c = s.codePointAt(i);
            // Both bounds are inclusive; a code point above 0x06E0 does not match.
            if (c >= 0x0600 && c <= 0x06E0) return true;
            i += Character.charCount(c);
        }
        return false;
    }

    /**
     * Callbacks for quantity changes on a modifier item. Each callback receives a payForQuantity
     * flag plus a ModifierGroup and a ModifierItem, each paired with an int position, so
     * implementers can locate both the group and the item.
     */
    public interface ModifierChangeListener {
        void onQuantityIncreased(boolean payForQuantity, int listPosition, ModifierGroup modifierGroup, int listPositionItem, ModifierItem modifierItem);

        void onQuantityDecreased(boolean payForQuantity, int listPosition, ModifierGroup modifierGroup, int listPositionItem, ModifierItem modifierItem);
    }

}
