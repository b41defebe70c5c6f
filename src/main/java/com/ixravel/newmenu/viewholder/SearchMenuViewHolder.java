/*
 * Shows one menu item as a row in a RecyclerView. The constructor binds the annotated views
 * through ButterKnife, stores the context and the MenuView presenter, and sets the translated
 * add-to-bag label. All row content comes from showCategoryItem: the item's image, description,
 * price, name and favourite state, plus click listeners that pass the category and item to the
 * presenter. It calls onItemAdded to colour the favourite icon. Of the MenuListView callbacks,
 * only onItemAdded, showCategoryItem and setupTranslations change any views. The rest have empty
 * bodies, and formatTitle returns an empty string.
 */
package com.ixravel.newmenu.viewholder;

import app.menu.MenuListView;
import app.menu.MenuView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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

import app.ui.FavoriteClickListener;

import app.bag.AddToBagClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.cart.PriceFormatter2;
import app.functions.SharedHelpers;

public class SearchMenuViewHolder extends RecyclerView.ViewHolder implements MenuListView {
  @BindView(R.id.favorite_container)
  public RelativeLayout favoriteContainer;
  @BindView(R.id.image_item)
  public ImageView itemImage;
  @BindView(R.id.favorite_card)
  public FrameLayout favoriteCard;
  @BindView(R.id.favorite_icon)
  public ImageView favoriteIcon;
  @BindView(R.id.item_name)
  public AppCompatTextView itemName;
  @BindView(R.id.container)
  public ConstraintLayout container;
  @BindView(R.id.add_to_bag)
  public AppCompatButton addToBag;
  @BindView(R.id.item_price)
  public AppCompatTextView itemPrice;
  @BindView(R.id.item_description)
  public AppCompatTextView itemDescription;
  /**
   * Used by Glide and by ContextCompat colour lookups in showCategoryItem.
   */
  public Context context;
  /**
   * Receives row clicks through addItemToCategory, and is passed in at construction.
   */
  public MenuView presenter;
  /**
   * Threshold for price visibility: only prices strictly above it are shown.
   */
  public static final int ZERO_VALUE = 0;
  /**
   * ButterKnife.bind must run before setupTranslations, because addToBag is null until it is
   * bound.
   */
  public SearchMenuViewHolder(Context context, MenuView listenerW, View view) {
    super(view);
    ButterKnife.bind(this, view);
    this.context=context;
    this.presenter=listenerW;
    setupTranslations();
  }

  @Override
  public void onItemAdded(MenuItem menuItem) {
    // The icon is red only when a customer is signed in and the cached favourites contain the
    // item's id. In every other case it is grey, so a signed-out user always sees grey even for a
    // cached id.
    if (AppPreferences.instance.hasCustomer()) {
      if (AppCache.getInstance().getFavorites().contains(menuItem.getId()))
        favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
      else
        favoriteIcon.setColorFilter(Color.parseColor("#DEDEDE"));
    } else
      favoriteIcon.setColorFilter(Color.parseColor("#DEDEDE"));
  }

  /**
   * Image loading for this row is done inside showCategoryItem, so this callback changes nothing.
   */
  @Override
  public void showItemImage(MenuItem getItem, ImageView imageView) {

  }

  @Override
  public void showEmptyState() {

  }

  @Override
  public void showProgress() {

  }

  @Override
  public void hideProgress() {

  }

  @Override
  public void showErrorText(String s) {

  }

  @Override
  public void onData(MenuView listener) {
    // only checks the listener type, nothing is stored
    MenuView attachedListener = (MenuView) listener;
  }

  @Override
  public void showCount(int size) {

  }

  @Override
  public void onLoaded() {

  }

  @Override
  public void setCategories(boolean brandedMenu, List<MenuCategory> categoryList) {

  }

  @Override
  public void showCategoryAt(int pos, MenuCategory category) {

  }

  @Override
  public void onCategoryOpened(MenuCategory category) {

  }

  @Override
  public void showInfo(String title, String message) {

  }

  @Override
  public void showItemUnavailable(MenuItem item) {

  }

  @Override
  public void showRecentItems(ArrayList<MenuItem> items) {

  }

  @Override
  public void showFavorites(boolean brandedMenu, ArrayList<Favorite> items) {

  }

  @Override
  public void showTotal(double total) {

  }

  @Override
  public void showStore(Store store) {

  }

  @Override
  public void showItemDetails(MenuItem item) {

  }

  @Override
  public void showItemInCategory(MenuCategory category, MenuItem item) {

  }

  @Override
  public void trackEvent(String s, HashMap<String, String> hashMap, String s1, double v) {
  }

  /**
   * Sets up the whole row for one item. Each call replaces the listeners on container, itemImage,
   * favoriteContainer and addToBag, so a recycled holder never keeps the previous item's handlers.
   */
  @Override
  public void showCategoryItem(MenuCategory category, MenuItem item) {

    // A tap on the card and a tap on the image both forward the same category and item to the
    // presenter.
    container.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.addItemToCategory(category,item);
      }
    });
    itemImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.addItemToCategory(category,item);
      }
    });

    // resolve image url, falling back to the default image
    String itemImageUrl = item.getImage() != null
        && !item.getImage().equalsIgnoreCase("null") && !item.getImage().isEmpty()
        && !item.getImage().toLowerCase().contains("default-image.png")
        ? PriceFormatter2
        .getImageUrl(item.getImage()) : "https://cdn.storefront.example/system/default-image.png";
    // Caches on disk with ALL and crops to the centre. The listener only toggles visibility:
    // visible on success, INVISIBLE on failure, which keeps the row's layout space. Returning
    // false lets Glide go on with its normal handling of the result.
    com.bumptech.glide.Glide.with(context)
        .load(itemImageUrl).skipMemoryCache(false)
        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).apply(com.bumptech.glide.request.RequestOptions.centerCropTransform()).listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
      @Override
      public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target,
                                     com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        itemImage.setVisibility(View.VISIBLE);
        return false;
      }

      @Override
      public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        itemImage.setVisibility(View.INVISIBLE);
        return false;
      }
    }).into(itemImage);


    //set item description
    String itemDescriptionText = item.getDescription(LanguageManager.getInstance().getLanguageCode());
    // A null or empty description shows as blank. So does the literal text "null" in any case, as
    // in "NULL".
    if (itemDescriptionText == null || itemDescriptionText.isEmpty() || itemDescriptionText.equalsIgnoreCase("null"))
      itemDescription.setText("");
    else
      itemDescription.setText(itemDescriptionText);

    //set item price
    String currentStore=null;
    // The store used for pricing comes from SharedHelpers.orderStoreId() only when an order store is cached; otherwise
    // getPrice gets null.
    if (AppCache.getInstance().getOrderStore()!=null)
      currentStore=SharedHelpers.orderStoreId();
    // currentStore is null unless an order store is cached, so the price lookup can be
    // store-independent.
    double itemPriceObj = item.getPrice(currentStore);
    itemPrice.setText(PriceFormatter2.formatPrice(itemPriceObj));
    // The text is set even when hidden. For example, a price of 0.0 is formatted but INVISIBLE,
    // and so is a negative price, because the test is strictly greater than zero.
    if (itemPriceObj > ZERO_VALUE)
      itemPrice.setVisibility(View.VISIBLE);
    else
      itemPrice.setVisibility(View.INVISIBLE);

    //set item name
    itemName.setText(item.getName(LanguageManager.getInstance().getLanguageCode()));
    //set favorite state
    favoriteCard.setVisibility((!AppPreferences.instance.hasCustomer() || item.isCombo) ? View.INVISIBLE : View.VISIBLE);
    // The icon is coloured even when favoriteCard was just made INVISIBLE, which happens for combo
    // items or when no customer is signed in.
    onItemAdded(item);
    // A new FavoriteClickListener is built for this item on every bind, with this holder as its
    // view.
    favoriteContainer.setOnClickListener(new FavoriteClickListener(this,item,1));
    // The menu-only attribute changes only the button's tint. The click listener below is attached
    // in both cases.
    if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly())
      addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.disabled_tint)));
    else
      addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary_tint)));
    addToBag.setOnClickListener(new AddToBagClickListener(this,item,1));

  }

  @Override
  public void showInfoMessage(String message) {

  }

  @Override
  public void showTitle(String title) {

  }

  @Override
  public void showDialog(String title, String desc) {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showModifierSelection(int size, List<ComponentModifierItem> items, int index, int pos) {

  }

  @Override
  public void showComponents(int size, List<ComponentModifierItem> componentModifierItems, int pos) {

  }

  @Override
  public void showCampaign(Campaign campaign) {

  }

  @Override
  public void hideRefreshing() {

  }

  @Override
  public void showFavoriteItems(ArrayList<MenuItem> items) {

  }

  @Override
  public void showFavoriteState(boolean state, int position) {

  }

  @Override
  public void showCampaigns(List<Campaign> campaignList) {

  }

  /**
   * Ignores its argument and returns an empty string for every title.
   */
  @Override
  public String formatTitle(String title) {
    return "";
  }

  @Override
  public void showStatus(boolean status, String message) {

  }

  @Override
  public void showPopularItems(ArrayList<MenuItem> items) {

  }

  @Override
  public void setupViews() {

  }

  @Override
  public void setupTranslations() {
    // Uses the "add_to_bag" translation, or "Add to Bag" when it is missing. It runs only from the
    // constructor, so showCategoryItem never refreshes the label.
    addToBag.setText(AppCache.getInstance().getTranslationOrDefault("add_to_bag", "Add to Bag"));
  }
}
