/*
 * Binds one menu item row and fills it from a MenuItem when showCategoryItem is called. It loads
 * the photo with Glide, sets the price, the localized name, the calories and the favorite icon,
 * and attaches click handlers. The constructor binds the views first, then calls showProgress
 * (fonts) and setupTranslations (the add button label), because both touch bound fields. Every
 * click handler forwards to the shared MenuView presenter, and the favorite state is read from the
 * AppPreferences and AppCache singletons. Most other MenuListView callbacks have empty bodies, so
 * the row reacts only to showCategoryItem, onItemAdded and the constructor-time calls.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.durratchina.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.components.AmountTextView;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.cart.PriceFormatter2;
import app.functions.SharedHelpers;
import app.menu.MenuListView;
import app.menu.MenuView;
import money.Amount;
import fonts.FontUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuItemViewHolder extends RecyclerView.ViewHolder implements MenuListView {

    @BindView(R.id.container)
    public ConstraintLayout container;

    @BindView(R.id.image)
    public ImageView image;

    @BindView(R.id.shimmer)
    public ShimmerFrameLayout shimmer;

    @BindView(R.id.price)
    public AmountTextView price;

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.calories)
    public TextView calories;

    @BindView(R.id.add)
    public TextView add;

    @BindView(R.id.favorite)
    public ImageButton favorite;

    /**
     * Used as the Glide request context and, in the favorite click handler, cast to MainActivity,
     * so it must be a MainActivity for that click to work.
     */
    public Context context;
    /**
     * Receives every user action from this row: addItemToCategory, openCategory, onItemClicked,
     * setMenuEnabled and showLoading.
     */
    public MenuView presenter;


    public MenuItemViewHolder(Context context, MenuView presenter, View itemView) {
        super(itemView);

        // Must run before showProgress and setupTranslations below, since both dereference the
        // bound views and would throw NullPointerException on unbound fields.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;

        showProgress();
        setupTranslations();
    }

    @Override
    public final void setupViews() {

    }

    /**
     * Despite its name, this only applies typefaces to the bound text views; it is called once
     * from the constructor, not per bind.
     */
    @Override
    public final void showProgress() {

        // setup fonts
        price.getAmountTextView().setTypeface(FontUtils.getRegularFont());
        // The currency part is bold while the amount is regular.
        price.getCurrencyTextView().setTypeface(FontUtils.getBoldFont());
        name.setTypeface(FontUtils.getRegularFont());
        calories.setTypeface(FontUtils.getRegularFont());
        add.setTypeface(FontUtils.getBoldFont());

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

    @Override
    public final void trackEvent(String event, HashMap<String, String> data, String screenName, double value) {

    }

    /**
     * Refreshes only the favorite icon. The selected drawable shows only when a customer is signed
     * in and the cached favorites contain this item's id; a guest always sees the unselected one.
     */
    @Override
    public final void onItemAdded(MenuItem menuItem) {

        if (AppPreferences.instance.hasCustomer() && AppCache.getInstance().getFavorites().contains(menuItem.getId())) {
            // is fav
            favorite.setImageResource(R.drawable.favorite_selected);
        } else {
            // not fav
            favorite.setImageResource(R.drawable.favorite_unselected);
        }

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
     * Returns an empty string for any input, including null.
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
     * Sets the add button's text from the "add_to_cart" translation key; called once from the
     * constructor.
     */
    @Override
    public final void setupTranslations() {
        //update views translations
        SharedHelpers.showTranslation("add_to_cart", add);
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
     * Called on every bind, so each listener is replaced with one capturing the current category
     * and item; a recycled holder therefore never acts on a previous item.
     */
    @Override
    public final void showCategoryItem(final MenuCategory category, final MenuItem item) {

        // The whole row and the image both trigger the same presenter call with the captured
        // category and item.
        container.setOnClickListener(v -> presenter.addItemToCategory(category, item));

        image.setOnClickListener(v -> presenter.addItemToCategory(category, item));

        // photo
        String photoUrl = item.getAttributes().getImage();
        // Null is checked first so the string calls cannot throw. A null value, the literal "null"
        // in any case, an empty value, or any path already containing default-image.png all fall
        // back to the fixed default image URL; for example "NULL" takes the default, while any
        // other value goes through PriceFormatter2.getImageUrl.
        if (photoUrl == null || photoUrl.equalsIgnoreCase("null") || photoUrl.isEmpty() || photoUrl.toLowerCase().contains("default-image.png")) {
            photoUrl = "https://cdn.platform.example/system/default-image.png";
        } else {
            photoUrl = PriceFormatter2.getImageUrl(photoUrl);
        }
        // Memory caching stays on and DiskCacheStrategy.ALL caches both the original and the
        // center-cropped result, so a scrolled-back row reloads from cache.
        Glide
                .with(context)
                .load(photoUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.centerCropTransform())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        // stop progress
                        shimmer.setVisibility(View.GONE);
                        // INVISIBLE rather than GONE keeps the image's space in the layout, so the
                        // row keeps its size when the load fails.
                        image.setVisibility(View.INVISIBLE);

                        // Returning false lets Glide continue its normal failure handling for the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        // stop progress
                        shimmer.setVisibility(View.GONE);
                        image.setVisibility(View.VISIBLE);

                        // Returning false lets Glide place the drawable into the image view
                        // itself; the listener only swaps shimmer for image.
                        return false;
                    }
                })
                .into(image);


        // price
        String orderStore = null;
        // A store id is passed to getPrice only when an order store is cached; otherwise getPrice
        // receives null.
        if (AppCache.getInstance().getOrderStore() != null) {
            orderStore = SharedHelpers.orderStoreId();
        }
        // The Amount is built with an empty currency string and the current locale.
        price.setAmount(new Amount(
                item.getPrice(orderStore),
                "",
                LanguageManager.getCurrentLocale()
        ));

        // name
        name.setText(item.getName(LanguageManager.getInstance().getLanguageCode()));

        // calories
        String calorieString = item.getCalories();
        // Read up front because it is the fallback when the calorie string is unusable.
        int calorieNumber = item.getCalorieCount();
        // The string wins when it is non-null, non-empty, and not "null" or "0" after trimming.
        // For example, " 0 " with a count of 250 falls through and shows the calories translation
        // followed by " 250". A count of 0 hides the view with INVISIBLE, which keeps its layout
        // space.
        if (calorieString != null && !calorieString.isEmpty() && !calorieString.trim().equals("null") && !calorieString.trim().equals("0")) {
            // calories string
            calories.setText(AppCache.getInstance().getTranslation("calories") + " " + calorieString);
            calories.setVisibility(View.VISIBLE);
        } else {
            if (calorieNumber == 0) {
                // hide calories
                calories.setVisibility(View.INVISIBLE);
            } else {
                // show calories number
                calories.setText(AppCache.getInstance().getTranslation("calories") + " " + calorieNumber);
                calories.setVisibility(View.VISIBLE);
            }
        }

        // handle favorite status
        favorite.setVisibility(!AppPreferences.instance.hasCustomer() || item.isCombo ? View.INVISIBLE : View.VISIBLE);
        // set favorite state to views on creation
        onItemAdded(item);
        // The presenter is told the category and item before branching. A signed-in customer
        // triggers MainActivity.onPrimaryAction and disables the menu. A guest has the presenter's
        // current category and item stored in AppCache, and AuthActivity is opened with
        // "favorite_home" set to true.
        favorite.setOnClickListener(v -> {
            presenter.openCategory(category);
            presenter.onItemClicked(item);

            // Sign-in state is checked at click time, not at bind time, so a login made after
            // binding takes effect.
            if (AppPreferences.instance.hasCustomer()) {
                ((MainActivity) context).onPrimaryAction();

                presenter.setMenuEnabled(false);
            } else {
                // store the current selection, then open AuthActivity
                AppCache.getInstance().setFavoriteMenuCategory(presenter.getCurrentCategory());
                AppCache.getInstance().setFavoriteMenuItem(presenter.getCurrentItem());
                Intent i = new Intent(context, AuthActivity.class);
                i.putExtra("favorite_home", true);
                context.startActivity(i);
            }

        });


        // go to add
        add.setOnClickListener(v -> {
            ((MainActivity) itemView.getContext()).onPrimaryAction();
            // Runs after the activity's onPrimaryAction, which is reached by casting itemView's
            // context to MainActivity. The category is opened, the item is marked clicked, and
            // loading is shown, in that order.
            presenter.openCategory(category);
            presenter.onItemClicked(item);
            presenter.showLoading();
        });
    }
}
