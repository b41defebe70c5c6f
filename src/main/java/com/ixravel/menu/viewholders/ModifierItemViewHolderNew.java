/*
 * Row holder for the newer modifier layout. Butter Knife binds its image, name-and-price text,
 * quantity controls and check views in the constructor, and the holder also keeps the context and
 * presenter passed in. Click handlers such as ModifierItemNewIncrementClickListener read its
 * listener field and its item view's context. It implements MenuListView with bodies that change
 * nothing, and formatTitle returns an empty string for any title.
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

public class ModifierItemViewHolderNew extends RecyclerView.ViewHolder implements MenuListView {

  /**
   * Each field below is filled by ButterKnife.bind from an id in the row layout. An id the layout
   * lacks makes binding throw, so layout and fields must change together.
   */
  @BindView(R.id.image) public ImageView image;
  @BindView(
    R
      .id
      .modifierNameAndPrice
  )
          public TextView modifierNameAndPrice;
  @BindView(R.id.container) public ConstraintLayout container;
  @BindView(R.id.quantityUp) public ImageButton quantityUp;
  @BindView(R.id.quantityDown) public ImageButton quantityDown;
  @BindView(R.id.quantity) public TextView quantity;
  @BindView(R.id.check) public ImageView check;
  @BindView(
    R
      .id
      .quantity_container
  )
          public ConstraintLayout quantityContainer;
  @BindView(
    R
      .id
      .clickable_layout
  )
          public LinearLayout clickableLayout;
  @BindView(
    R
      .id
      .check_layout
  )
          public FrameLayout checkLayout;

  public MenuView presenter;
  public Context context;
  /**
   * Stays null until assigned from outside. Click listeners skip their work while it is null, and
   * the increase listener casts it to ModifierSelectionHandler.
   */
  public ModifierItemNewListener listener;

  /**
   * Declares no methods, so any behaviour comes from other interfaces the assigned object
   * implements.
   */
  public interface ModifierItemNewListener {

  }

  /**
   * itemView must contain every bound id, because binding happens here before any field is used.
   */
  public ModifierItemViewHolderNew(Context context, MenuView presenter, View itemView) {
    super(itemView);
    // Binding runs before the context and presenter are stored. The bound view fields depend only
    // on itemView.
    ButterKnife.bind(this, itemView);

    this.context = context;
    this.presenter = presenter;
  }

  /**
   * The cast has no effect and the local is thrown away, so onData leaves the holder unchanged.
   */
  @Override
  public final void onData(MenuView presenter) {
    MenuView menuPresenter = (MenuView) presenter;
  }

  /**
   * This and the other MenuListView callbacks below have empty bodies, so a presenter that calls
   * them through this holder updates nothing on screen.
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

  @Override
  public final void showItemDetails(MenuItem item) {

  }

  /**
   * Position, modifier list and cart index are ignored, so no component selection is shown from
   * this row.
   */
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
   * Returns an empty string for any input, null included, and never echoes the title.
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
}
