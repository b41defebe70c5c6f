/*
 * Row holder for one size choice. It binds a container, a checkbox, and name and price text views
 * from the row layout in its constructor, and keeps the presenter passed in. Size click listeners
 * read its check and listener fields. It implements MenuListView, but every callback body changes
 * nothing, and formatTitle returns an empty string for any title.
 */
package com.ixravel.menu.viewholders;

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

public class SizeViewHolder extends RecyclerView.ViewHolder implements MenuListView {

  /**
   * Butter Knife fills this and the other three annotated fields when the constructor calls
   * ButterKnife.bind. Each id must exist in the row layout, or binding throws.
   */
  @BindView(R.id.container)
  public ConstraintLayout container;
  /**
   * A CheckBox, so the size click listeners can call toggle on it directly.
   */
  @BindView(R.id.check)
  public CheckBox check;
  @BindView(R.id.name)
  public TextView name;
  @BindView(R.id.price)
  public TextView price;


  /**
   * Set only in the constructor. onData does not replace it.
   */
  public MenuView presenter;
  /**
   * Stays null until assigned from outside. Size click listeners still toggle the checkbox while
   * it is null, but skip the notification.
   */
  public SizeListener listener;

  /**
   * Unlike the newer modifier holder, this one takes no Context. Callers that need one can use
   * itemView.
   */
  public SizeViewHolder(MenuView presenter, View itemView) {
    super(itemView);
    // Binding happens before the presenter is stored. The bound fields depend only on itemView,
    // which must contain all four ids.
    ButterKnife.bind(this, itemView);

    this.presenter = presenter;
  }

  /**
   * This and the other MenuListView callbacks in this holder have empty bodies, so presenter calls
   * through it leave the row's views unchanged.
   */
  @Override
  public final void setupViews() {

  }

  @Override
  public final void setupTranslations() {

  }

  @Override
  public final void showCampaign(Campaign campaign) {

  }

  @Override
  public final void setCategories(boolean categories, List<MenuCategory> data) {

  }

  @Override
  public final void showTitle(String title) {

  }

  @Override
  public final void showStatus(boolean open, String status) {

  }

  @Override
  public final void showEmptyState() {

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
  public final void showDialog(String message, String title) {

  }

  /**
   * Item details are not shown from a size row.
   */
  @Override
  public final void showItemDetails(MenuItem item) {

  }

  @Override
  public final void showComponents(int position, List<ComponentModifierItem> modifiersData, int cartIndex) {

  }

  @Override
  public final void showModifierSelection(int position, List<ComponentModifierItem> modifiersData, int modifierIndex, int cartIndex) {

  }

  @Override
  public final void onItemAdded(MenuItem item) {

  }

  @Override
  public final void onCategoryOpened(MenuCategory category) {

  }

  @Override
  public final void trackEvent(String category, HashMap<String, String> map, String category1, double total) {

  }

  @Override
  public final void showFavoriteState(boolean favorite, int position) {

  }

  @Override
  public final void showStore(Store store) {

  }

  @Override
  public final void showFavorites(boolean openCategories, ArrayList<Favorite> favorites) {

  }

  @Override
  public final void showCount(int count) {

  }

  @Override
  public final void showCampaigns(List<Campaign> campaignsList) {

  }

  @Override
  public final void showErrorText(String formatTitle) {

  }

  @Override
  public final void showFavoriteItems(ArrayList<MenuItem> arrayList) {

  }

  @Override
  public final void showRecentItems(ArrayList<MenuItem> recentItems) {

  }

  @Override
  public final void showPopularItems(ArrayList<MenuItem> popularItems) {

  }

  /**
   * Returns an empty string for every input, null included.
   */
  @Override
  public final String formatTitle(String title) {
    return "";
  }

  @Override
  public final void showCategoryAt(int index, MenuCategory category) {

  }

  @Override
  public final void showCategoryItem(MenuCategory category, MenuItem item) {

  }

  @Override
  public final void showInfo(String info, String extra) {

  }

  @Override
  public final void showInfoMessage(String message) {

  }

  @Override
  public final void showItemUnavailable(MenuItem item) {

  }

  @Override
  public final void showItemInCategory(MenuCategory category, MenuItem item) {

  }

  @Override
  public final void showItemImage(MenuItem item, ImageView drawableView) {

  }

  /**
   * The total is not displayed by this holder.
   */
  @Override
  public final void showTotal(double total) {

  }

  @Override
  public final void onLoaded() {

  }

  /**
   * The cast has no effect and the local is discarded, so the presenter field stays as it was set
   * in the constructor.
   */
  @Override
  public final void onData(MenuView presenter) {
    MenuView menuPresenter = (MenuView) presenter;
  }

  /**
   * Declares no methods, so callers rely on the assigned object also implementing
   * SizeSelectionHandler.
   */
  public interface SizeListener {

  }
}
