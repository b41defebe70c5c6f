/*
 * Binds one menu item into a card for a RecyclerView list. bindMenuItem loads the image through
 * Glide, fills in the name and price, and wires the card, heart and add-button taps to the
 * MenuView presenter. The heart comes from onItemAdded, which reads AppPreferences and the
 * AppCache favorites and is called on each bind. Apart from the click order, a favorite tap calls
 * onItemClicked only once. The sold-out else branch also clears the image filter and the button
 * tint outright. Most MenuListView methods are left empty.
 */
package com.ixravel.newmenu.viewholder;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.PriceFormatter2;
import app.menu.MenuListView;
import app.menu.MenuView;

import translation.TranslationUtils;
import fonts.FontUtils;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.durratchina.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Same as the popular holder, except that click listeners are set in a different order.
 */
public class MenuRecentViewHolder extends RecyclerView.ViewHolder implements MenuListView {

    /**
     * Shimmer placeholder that the Glide listener hides when the request ends, whether it succeeds
     * or fails. Nothing in this class shows it again.
     */
    @BindView(R.id.loader)
    public ShimmerFrameLayout loader;
    @BindView(R.id.menuItemBottomButtons)
    public ConstraintLayout menuItemBottomButtons;
    @BindView(R.id.image_item)
    public ImageView image;
    @BindView(R.id.item_name)
    public TextView name;
    @BindView(R.id.item_price)
    public TextView price;

    /**
     * Bound by an ID from company.tap.gosellapi.R, as container is. Its label is set once in
     * setupTranslations.
     */
    @BindView(company.tap.gosellapi.R.id.add)
    public TextView addToBag;
    /**
     * Shown only for a signed-in customer and an item that is not a combo.
     */
    @BindView(R.id.favorite_card)
    public FrameLayout favoriteCard;
    @BindView(R.id.favorite_container)
    public RelativeLayout favoriteContainer;
    @BindView(R.id.favorite_icon)
    public ImageView favoriteIcon;
    /**
     * Sold-out overlay, shown with the soldout label only when the stock check matches.
     */
    @BindView(R.id.ivSoldout)
    public ImageView ivSoldout;
    @BindView(R.id.soldout)
    public TextView soldout;
    @BindView(company.tap.gosellapi.R.id.container)
    public MaterialCardView container;

    /**
     * Takes all taps from this holder and supplies the current category and item for the sign-in
     * flow.
     */
    public MenuView presenter;
    /**
     * Cast to MainActivity when a signed-in customer taps the heart, so in that case it must be
     * one or the cast throws.
     */
    public Context context;
    /**
     * Card stroke width for the default design.
     */
    public static final int ZERO_VALUE = 0;

    public MenuRecentViewHolder(Context context, MenuView presenter, View view) {
        super(view);
        // Binding has to come before setupTranslations, because that method writes into addToBag.
        ButterKnife.bind(this, view);
        this.context = context;
        this.presenter = presenter;

        setupTranslations();
    }


    @Override
    public final void onData(MenuView presenter) {
        MenuView menuPresenter = (MenuView) presenter;
    }

    @Override
    public final void showStore(Store store) {

    }

    @Override
    public final void showErrorText(String message) {

    }

    @Override
    public final void showDialog(String title, String message) {

    }

    @Override
    public final void showStatus(boolean isChecked, String inTime) {

    }

    @Override
    public final void showInfo(String info, String message) {

    }

    @Override
    public final void showInfoMessage(String message) {

    }

    @Override
    public final void showItemUnavailable(MenuItem menuItem) {

    }

    @Override
    public final void showProgress() {

    }

    @Override
    public final void onCategoryOpened(MenuCategory category) {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void hideRefreshing() {

    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final void showItemDetails(MenuItem item) {

    }

    @Override
    public final void showComponents(int position, List<ComponentModifierItem> modifierGroups, int totalQuantity) {

    }

    /**
     * Returns an empty string whatever name is passed.
     */
    @Override
    public final String formatTitle(String name) {
        return "";
    }

    @Override
    public final void showTitle(String title) {

    }

    @Override
    public final void setCategories(boolean showSections, List<MenuCategory> categories) {

    }

    @Override
    public final void showCategoryAt(int position, MenuCategory category) {

    }


    @Override
    public final void showCount(int count) {

    }


    @Override
    public final void showPopularItems(ArrayList<MenuItem> items) {

    }

    @Override
    public final void showRecentItems(ArrayList<MenuItem> items) {

    }

    @Override
    public final void showFavoriteItems(ArrayList<MenuItem> items) {

    }

    @Override
    public final void showFavorites(boolean logged, ArrayList<Favorite> orderedList) {

    }

    @Override
    public final void showFavoriteState(boolean success, int position) {

    }

    @Override
    public final void trackEvent(String eventName, HashMap<String, String> params, String currency, double value) {

    }

    @Override
    public final void showTotal(double total) {

    }

    /**
     * The filled heart needs both a signed-in customer and the item's id in the cached favorites,
     * and if either is missing the empty heart is shown. Example: a guest looking at an item whose
     * id is cached as a favorite sees the empty heart.
     */
    @Override
    public final void onItemAdded(MenuItem item) {
        if (AppPreferences.instance.hasCustomer() && AppCache.getInstance().getFavorites().contains(item.getId())) {
            favoriteIcon.setImageResource(R.drawable.ic_heart);
            favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
            favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
        }
    }

    @Override
    public final void showItemInCategory(MenuCategory category, MenuItem menuItem) {

    }

    @Override
    public final void showCategoryItem(MenuCategory category, MenuItem menuItem) {

    }

    /**
     * Called once from the constructor, not on each bind.
     */
    @Override
    public final void setupTranslations() {

        TranslationUtils.setTranslatedText("add_to_bag","Add to Bag",addToBag);


    }

    @Override
    public final void showItemImage(MenuItem selectedItem, ImageView imageView) {

    }

    @Override
    public final void showModifierSelection(int position, List<ComponentModifierItem> selectedModifiers, int totalQuantity, int flag) {

    }


    @Override
    public final void showCampaigns(List<Campaign> campaigns) {

    }

    @Override
    public final void showCampaign(Campaign campaign) {

    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void onLoaded() {

    }

    /**
     * Called for each item shown. The favorite card, heart, sold-out views and add button are each
     * set in both branches of their checks, so a recycled holder drops its last item's state.
     */
    public final void bindMenuItem(MenuItem item, ArrayList<Integer> itemsOutOfStock) {

        String imageUrl = item.getAttributes().getImage();

        // The null test has to come first. "null" in any case, an empty URL, or one that already
        // names default-image.png is swapped for one fixed default URL, so Glide always gets a
        // non-empty URL. Example: "Null" is swapped and "burger.jpg" is kept.
        if (imageUrl == null || imageUrl.equalsIgnoreCase("null") || imageUrl.isEmpty() || imageUrl.toLowerCase().contains("default-image.png"))
            imageUrl = "https://cdn.example/system/default-image.png";

        // DiskCacheStrategy.ALL stores both the source data and the transformed image. The center
        // crop fills the image view.
        Glide
                .with(context)
                .load(imageUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(
                RequestOptions
                        .centerCropTransform()
        )
                .listener(new RequestListener<Drawable>() {
                    // The shimmer and the image are both hidden. Returning false leaves Glide's
                    // own failure handling in place.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        image.setVisibility(View.GONE);
                        return false;
                    }

                    // The image is made visible again, because a reused holder may have hidden it
                    // after an earlier failed load. Returning false lets Glide set the drawable.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        image.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(image);

        name.setText(item.getAttributes().getName());
        // The stock check below also calls AppCache.getStoreScopedKey, so price and stock refer to
        // the same key.
        price.setText(PriceFormatter2.formatPrice(item.getAttributes().getPrice(AppCache.getStoreScopedKey())));


        // Tapping the card opens this item.
        container.setOnClickListener(view -> {
            presenter.openItem(item);

        });

        //see if we display favorite card or not
        if(AppPreferences.instance.hasCustomer() && !item.isCombo){
            favoriteCard.setVisibility(View.VISIBLE);
        }else{
            favoriteCard.setVisibility(View.GONE);
        }

        //prepare if we add favorite icon or not
        onItemAdded(item);

        // Sign-in state is read when the heart is tapped, not when the card is bound. The
        // presenter is told about the tap before the sign-in check, so it hears of it on both the
        // signed-in path and the guest path.
        favoriteContainer.setOnClickListener(view -> {

                presenter.onItemClicked(item);


            if(AppPreferences.instance.hasCustomer()){
                ((MainActivity)context).onPrimaryAction();

                // The icon shows the opposite of the cached state at tap time. An id found in
                // favorites turns the heart empty, and an id not found turns it filled.
                if(AppCache.getInstance().getFavorites().contains(item.getId())){
                    favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
                    favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
                }else{
                    favoriteIcon.setImageResource(R.drawable.ic_heart);
                    favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
                }

                //disable the menu click
                presenter.setMenuEnabled(false);
            }else{
                //if we are not logged in then show signin view
                AppCache.getInstance().setFavoriteMenuCategory(presenter.getCurrentCategory());
                // The category and item come from the presenter, not from this holder's item, and
                // both are stored before AuthActivity starts.
                AppCache.getInstance().setFavoriteMenuItem(presenter.getCurrentItem());

                Intent intent = new Intent(context, AuthActivity.class);
                intent.putExtra("favorite_home", true);
                context.startActivity(intent);
            }
        });


        // Stock is looked up with the store-scoped key, and a non-numeric key throws. The tint and
        // filter set here are cleared in the else branch, so a reused holder does not stay greyed
        // out.
        if(AppCache.getStoreScopedKey()!=null && itemsOutOfStock.contains(Integer.valueOf(AppCache.getStoreScopedKey()))) {
            ivSoldout.setVisibility(View.VISIBLE);
            soldout.setVisibility(View.VISIBLE);
            TranslationUtils.setTranslatedText("sold_out","SOLD OUT",soldout);
            image.setColorFilter(ContextCompat.getColor(context, R.color.soldout));
            addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.disabled_tint)));
            // The button ignores taps while it is disabled, even though its listener is set below.
            addToBag.setEnabled(false);

        } else {

            ivSoldout.setVisibility(View.GONE);
            soldout.setVisibility(View.GONE);
            // Here the filter is removed outright and the tint list set to null whatever the
            // menu-only setting, so the background chosen below gets no tint.
            image.clearColorFilter();
            addToBag.setBackgroundTintList(null);
            addToBag.setEnabled(true);

        }



        //handle menu only mode
        if(AppCache.getInstance().getApplication().getAttributes().getMenuOnly()){
            //menu only mode
            addToBag.setBackgroundResource(R.drawable.background_oval_disabled);
        }else{
            // The background drawable depends on menu-only mode. In the sold-out state, the
            // disabled tint set above still applies to the new background.
            addToBag.setBackgroundResource(R.drawable.background_oval);
        }

        // As on the menu page, the item opens for its choices to be made and added.
        addToBag.setOnClickListener(view -> {
            // The tap calls onItemClicked first and then showLoading.
            presenter.onItemClicked(item);
            presenter.showLoading();
        });


        // A null design makes the String switch throw NullPointerException. "option-1" and any
        // value not listed both land in the default case.
        switch (AppCache.getInstance().getApplication().getAttributes().getHomeScreenDesign()) {
            case "option-1":
            default:
                // The default design uses the regular price font, hides the bottom buttons,
                // removes the stroke and clears the card background.
                price.setTypeface(FontUtils.getRegularFont());menuItemBottomButtons.setVisibility(View.GONE);
                container.setStrokeWidth(ZERO_VALUE);
                container.setBackground(null);
                break;

            case "option-2":
                price.setTypeface(FontUtils.getRegularFont());menuItemBottomButtons.setVisibility(View.GONE);
                // setStrokeWidth takes pixels, so this draws a one-pixel border.
                container.setStrokeWidth(1);
                break;

            case "option-3":
                // This is the only design that shows the bottom buttons, and it uses the bold
                // price font.
                price.setTypeface(FontUtils.getBoldFont());menuItemBottomButtons.setVisibility(View.VISIBLE);
                container.setStrokeWidth(1);
                break;


        }



    }


}
