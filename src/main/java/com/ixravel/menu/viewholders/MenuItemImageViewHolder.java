/*
 * Shows the current menu item's image as the header row of a PullZoomRecyclerView. The constructor
 * binds the container, shimmer and image views and keeps the context, zoom list and presenter.
 * bindData ignores its argument and loads the presenter's current item image with Glide, then
 * registers the image as the zoom view and the container as the header of the zoom list.
 * setupViews and every MenuListView callback have empty bodies, and formatTitle returns an empty
 * string, so this holder only reacts to bindData.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.menu.MenuListView;
import app.menu.MenuView;

import adapters.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import menulisteners.ItemImageListener;
import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import company.tap.gosellapi.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The type parameter is Object because bindData never reads its argument.
 */
public class MenuItemImageViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Object> implements MenuListView {
    @BindView(R.id.container)
    public RelativeLayout container;
    /**
     * This id comes from a different R class than the other two fields, so the layout must provide
     * ids from both classes.
     */
    @BindView(com.durratchina.android.R.id.shimmer)
    public ShimmerFrameLayout shimmer;
    @BindView(R.id.image)
    public ImageView image;

    public Context context;
    /**
     * The list that hosts this row; bindData registers views on it, so it must be the same list
     * that displays this holder.
     */
    public PullZoomRecyclerView zoomRecyclerView;
    public MenuView presenter;

    public MenuItemImageViewHolder(View itemView, Context context, PullZoomRecyclerView zoomRecyclerView, MenuView presenter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.zoomRecyclerView = zoomRecyclerView;
        this.presenter = presenter;
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void onData(MenuView o) {

    }

    @Override
    public final void hideLoading() {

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
    public final void bindData(Object data) {
        // The image URL comes from presenter.getCurrentItem, so the presenter must already hold a
        // current item with attributes when this row is bound.
        Glide.with(context).load(presenter.getCurrentItem().getAttributes().getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL).listener(new ItemImageListener(this)).into(image);

        // The image is registered as the view that zooms on pull and the container as the header,
        // followed by a zero-distance scroll and a focus request on the image.
        zoomRecyclerView.setZoomView(image);
        zoomRecyclerView.setHeaderContainer(container);
        zoomRecyclerView.scrollBy(0, 0);
        image.requestFocus();
    }

    @Override
    public final void onLoaded() {

    }

    @Override
    public final void showTitle(String title) {

    }

    @Override
    public final void showCampaigns(List<Campaign> campaigns) {

    }

    @Override
    public final void showPopularItems(ArrayList<MenuItem> popularItems) {

    }

    @Override
    public final void showRecentItems(ArrayList<MenuItem> recentItems) {

    }

    @Override
    public final void showFavoriteItems(ArrayList<MenuItem> favorites) {

    }

    @Override
    public final void setCategories(boolean eachItem, List<MenuCategory> categories) {

    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final String formatTitle(String title) {
        // Always returns an empty string, whatever title is passed.
        return "";
    }

    @Override
    public final void showErrorText(String error) {

    }

    @Override
    public final void showCampaign(Campaign campaign) {

    }

    @Override
    public final void showFavorites(boolean show, ArrayList<Favorite> favorites) {

    }

    @Override
    public final void showItemDetails(MenuItem item) {

    }

    @Override
    public final void showStatus(boolean show, String status) {

    }

    @Override
    public final void showItemInCategory(MenuCategory category, MenuItem item) {

    }

    @Override
    public final void showCategoryAt(int position, MenuCategory category) {

    }

    @Override
    public final void onCategoryOpened(MenuCategory category) {

    }

    @Override
    public final void showCount(int count) {

    }

    @Override
    public final void showTotal(double total) {

    }

    @Override
    public final void showItemImage(MenuItem menuItem, ImageView imageView) {

    }

    @Override
    public final void trackEvent(String eventName, HashMap<String, String>  eventDetails, String event, double value) {

    }

    @Override
    public final void showComponents(int groupIndex, List<ComponentModifierItem> components, int position) {

    }

    @Override
    public final void showModifierSelection(int maxSelection, List<ComponentModifierItem> mTotal, int groupIndex, int modifier_clicks) {

    }

    @Override
    public final void showDialog(String title, String message) {

    }

    @Override
    public final void showItemUnavailable(MenuItem item) {

    }

    @Override
    public final void onItemAdded(MenuItem item) {

    }

    @Override
    public final void showFavoriteState(boolean favorite, int position) {

    }

    @Override
    public final void showInfo(String message, String title) {

    }

    @Override
    public final void showInfoMessage(String info) {

    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void showStore(Store store) {

    }

    @Override
    public final void showCategoryItem(MenuCategory category, MenuItem itemCopy) {

    }
}
