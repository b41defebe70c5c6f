/*
 * Binds one menu item into a RecyclerView row and keeps its heart icon in step with saved
 * favorites. The constructor resolves tints and colors once and registers the holder for
 * shared-preference changes. showCategoryItem then fills the image, name, description, price,
 * favorite state, sold-out badge and button states. It also wires per-row click listeners that
 * carry the bound category and item. The holder implements MenuListView but acts on few of its
 * calls, and re-tints the icon for the last bound item when the Favorites preference key changes.
 */
package menu.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.cart.PriceFormatter2;
import app.layout.ItemMenuBinding;
import app.main.ui.PasswordDialogClickListener;
import app.menu.MenuListView;
import app.menu.MenuView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.haozhang.lib.SlantedTextView;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;


public final class MenuItemViewHolder2 extends RecyclerView.ViewHolder implements MenuListView, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Constant with value 0, read by NoOpLongClickListener.
     */
    public static final int NONE = 0;

    public final Context context;
    public final MenuView menuPresenter;
    public final ItemMenuBinding binding;
    /**
     * Heart tints: red for a favorited item and grey otherwise, both parsed once from hex strings
     * in the constructor.
     */
    public final int favoriteTint;
    public final int defaultTint;
    /**
     * Add-to-bag button tints: primaryTint holds the theme's colorPrimary, and disabledTint is
     * used for sold-out items and menu-only apps.
     */
    public final ColorStateList primaryTint;
    public final ColorStateList disabledTint;
    /**
     * Image filters: soldOutColor is applied to a sold-out item, and transparentColor is applied
     * in every other case to replace it.
     */
    public final int soldOutColor;
    public final int transparentColor;
    /**
     * Last item bound by showCategoryItem. It stays null until the first bind, and while it is
     * null, preference changes leave the icon alone.
     */
    public MenuItem selectedItem;

    public MenuItemViewHolder2(Context context, MenuView menuPresenter, ItemMenuBinding binding) {
        super(binding.root);
        this.context = context;
        this.menuPresenter = menuPresenter;
        this.binding = binding;

        ViewConfiguration viewConfiguration = ViewConfiguration.get(this.context);
        viewConfiguration.getScaledPagingTouchSlop();
        viewConfiguration.getScaledTouchSlop();

        this.favoriteTint = Color.parseColor("#F22424");
        this.defaultTint = Color.parseColor("#DEDEDE");

        TypedValue typedValue = new TypedValue();
        // Reads colorPrimary from the context's theme; if the attribute is absent, getColor falls
        // back to 0.
        TypedArray typedArray = this.context.obtainStyledAttributes(typedValue.data, new int[]{company.tap.gosellapi.R.attr.colorPrimary});
        int nullValue = 0;
        int color = typedArray.getColor(nullValue, nullValue);
        // The TypedArray is a pooled object, so it is recycled once the color has been read and
        // must not be used afterwards.
        typedArray.recycle();

        this.primaryTint = ColorStateList.valueOf(color);
        this.disabledTint = ColorStateList.valueOf(ContextCompat.getColor(this.context, com.durratchina.android.R.color.disabled_tint));

        this.soldOutColor = ContextCompat.getColor(this.context, com.durratchina.android.R.color.soldout);
        this.transparentColor = ContextCompat.getColor(this.context, company.tap.gosellapi.R.color.transparent);

        // Every constructed holder is registered here, so each one receives preference changes
        // through onSharedPreferenceChanged.
        AppCache.getInstance().prefs.registerOnSharedPreferenceChangeListener(this);

        // Sets the add-to-bag label once at construction, using the cached translation or the
        // English default.
        setupTranslations();
    }

    /**
     * This and the other empty overrides fulfil MenuListView; the holder acts only in
     * showCategoryItem, onItemAdded, setupTranslations and formatTitle.
     */
    @Override
    public void onLoaded() {
    }

    @Override
    public void onData(MenuView presenter) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showErrorText(String error) {
    }

    /**
     * Renders the given item into the row. Each call replaces the click listeners with new ones
     * capturing this category and item. It sets the description, price visibility, badge, image
     * filter and button state in every branch, so a recycled holder does not keep the previous
     * item's values.
     */
    @Override
    public void showCategoryItem(MenuCategory menuCategory, MenuItem menuItem) {
        // Long presses on the row are not consumed, because the shared listener returns false.
        this.binding.root.setOnLongClickListener(NoOpLongClickListener.INSTANCE);
        this.selectedItem = menuItem;

        // Sets the initial heart tint from favorites; onItemAdded below sets it to grey for combos
        // or when no customer is signed in.
        updateFavoriteTint(menuItem);

        this.binding.itemCard.setOnClickListener(new AddToBagClickListener(this, menuCategory, menuItem));
        this.binding.itemImage.setOnClickListener(new AddToBagImageClickListener(this, menuCategory, menuItem));

        String imageUrl = menuItem.getImage();
        // The fallback image is used when the value is null, the text "null" in any case, or
        // empty. An address already naming default-image.png, in any case, also maps to the
        // fallback. Anything else goes through PriceFormatter2.getImageUrl.
        if (imageUrl == null || StringsKt.equals(imageUrl, "null", true) || imageUrl.isEmpty()) {
            imageUrl = "https://cdn.menuapp.example/system/default-image.png";
        } else if (StringsKt.contains(imageUrl.toLowerCase(), "default-image.png", false)) {
            imageUrl = "https://cdn.menuapp.example/system/default-image.png";
        } else {
            imageUrl = PriceFormatter2.getImageUrl(imageUrl);
        }

        // Glide keeps the image in memory and caches all variants on disk, then center-crops it
        // into the view.
        RequestBuilder<Drawable> glideRequestBuilder = Glide.with(this.context).load(imageUrl).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.centerCropTransform());

        // Both callbacks return false, so Glide still handles the result itself. They only hide
        // the image view on failure and show it when a drawable arrives, which also restores
        // visibility for a recycled row.
        glideRequestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException loadError, Object model, Target<Drawable> target, boolean isFirstResource) {
                binding.itemImage.setVisibility(View.INVISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                binding.itemImage.setVisibility(View.VISIBLE);
                return false;
            }
        }).into(this.binding.itemImage);

        String description = menuItem.getDescription(LanguageManager.getInstance().getLanguageCode());
        TextView textView = this.binding.itemDescription;
        // Blank text replaces a null, empty or literal "null" description, so the row never shows
        // the previous item's text.
        if (description != null && !description.isEmpty() && !StringsKt.equals(description, "null", true)) {
            textView.setText(description);
        } else {
            textView.setText("");
        }

        // The price is looked up per store key. The text is always set but shown only above zero,
        // so a price of 0.0 leaves the label invisible.
        double price = menuItem.getPrice(AppCache.getStoreScopedKey());
        this.binding.itemPrice.setText(PriceFormatter2.formatPrice(price));
        if (price > 0.0) {
            this.binding.itemPrice.setVisibility(View.VISIBLE);
        } else {
            this.binding.itemPrice.setVisibility(View.INVISIBLE);
        }

        this.binding.itemName.setText(menuItem.getName(LanguageManager.getInstance().getLanguageCode()));

        int visibility;
        // The heart area is visible only for a signed-in customer and a non-combo item; a
        // signed-in combo or any guest hides it.
        if (AppPreferences.instance.hasCustomer()) {
            if (!menuItem.isCombo) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.INVISIBLE;
            }
        } else {
            visibility = View.INVISIBLE;
        }
        this.binding.favoriteLayout.setVisibility(visibility);

        onItemAdded(menuItem);

        this.binding.favoriteButton.setOnClickListener(new FavoriteClickListener(this, menuCategory, menuItem));

        // Menu-only apps show a disabled-looking button; the tint is applied again after the stock
        // check below, which resets it. The button stays clickable, so a tap shows the menu-only
        // message.
        if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            this.binding.addToBagButton.setBackgroundTintList(this.disabledTint);
        } else {
            this.binding.addToBagButton.setBackgroundResource(com.durratchina.android.R.drawable.background_add_to_bag);
        }

        this.binding.addToBagButton.setOnClickListener(new PasswordDialogClickListener(this, menuCategory, menuItem, 1));

        // The badge corner follows reading direction: left for Arabic, right otherwise.
        if (LanguageManager.getInstance().isArabic()) {
            this.binding.soldOutBadge.setMode(SlantedTextView.MODE_LEFT);
        } else {
            this.binding.soldOutBadge.setMode(SlantedTextView.MODE_RIGHT);
        }

        // An item is sold out when its out-of-stock locations contain the current store key as an
        // Integer. A sold-out item shows the translated badge, the sold-out image filter and a
        // disabled, disabled-tinted button. With no store key, the item is treated as in stock.
        if(AppCache.getStoreScopedKey() != null){
            if(menuItem.getOutOfStockLocations().contains(Integer.valueOf(AppCache.getStoreScopedKey())) ){
                SlantedTextView soldOutBadge = this.binding.soldOutBadge;
                soldOutBadge.setText(AppCache.getInstance().getTranslationOrDefault("sold_out","SOLD OUT"));
                this.binding.soldOutBadge.setVisibility(View.VISIBLE);
                this.binding.itemImage.setColorFilter(soldOutColor);
                this.binding.addToBagButton.setBackgroundTintList(disabledTint);
                this.binding.addToBagButton.setEnabled(false);
            }else{
                this.binding.itemImage.setColorFilter(transparentColor);
                this.binding.addToBagButton.setBackgroundTintList(primaryTint);
                this.binding.soldOutBadge.setVisibility(View.GONE);
                this.binding.addToBagButton.setEnabled(true);
            }
        }else{
            this.binding.itemImage.setColorFilter(transparentColor);
            this.binding.addToBagButton.setBackgroundTintList(primaryTint);
            this.binding.soldOutBadge.setVisibility(View.GONE);
            this.binding.addToBagButton.setEnabled(true);
        }
        if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            this.binding.addToBagButton.setBackgroundTintList(this.disabledTint);
        }
    }

    @Override
    public void showStore(Store store) {
    }

    @Override
    public void showDialog(String title, String message) {
    }

    @Override
    public void showPopularItems(ArrayList<MenuItem> menuCategories) {
    }

    @Override
    public void showRecentItems(ArrayList<MenuItem> menuItems) {
    }

    @Override
    public void showFavoriteItems(ArrayList<MenuItem> searchedMenuItems) {
    }

    @Override
    public void showInfo(String categoryId, String menuItemId) {
    }

    @Override
    public void showCount(int count) {
    }

    @Override
    public void showCampaign(Campaign digitalCoupon) {
    }

    @Override
    public void showCategoryAt(int position, MenuCategory menuCategory) {
    }

    @Override
    public void showItemUnavailable(MenuItem item) {
    }

    @Override
    public void showItemDetails(MenuItem menuItem) {
    }

    @Override
    public void showItemInCategory(MenuCategory menuCategory, MenuItem menuItem) {
    }

    /**
     * Tints the heart from the cached favorites set alone, without checking combo or sign-in
     * state; onSharedPreferenceChanged relies on it.
     */
    public final void updateFavoriteTint(MenuItem menuItem) {
        this.binding.favoriteIcon.setColorFilter(AppCache.getInstance().getFavorites().contains(menuItem.getId()) ? this.favoriteTint : this.defaultTint);
    }

    /**
     * Chooses the heart tint: grey for combos and guests, otherwise red when the item's id is in
     * the cached favorites. It is called near the end of binding, so it overrides the tint that
     * updateFavoriteTint set earlier.
     */
    @Override
    public void onItemAdded(MenuItem menuItem) {
        ImageView favoriteIcon = this.binding.favoriteIcon;
        boolean enableFavorite = AppPreferences.instance.hasCustomer();

        if (menuItem.isCombo || !enableFavorite) {
            favoriteIcon.setColorFilter(this.defaultTint);
            return;
        }

        String itemId = menuItem.getId();
        boolean isFavorite = AppCache.getInstance().getFavorites().contains(itemId);
        favoriteIcon.setColorFilter(isFavorite ? this.favoriteTint : this.defaultTint);
    }

    @Override
    public void showTotal(double total) {
    }

    @Override
    public void showItemImage(MenuItem menuItem, ImageView view) {
    }

    @Override
    public void setupTranslations() {
        this.binding.addToBagButton.setText(AppCache.getInstance().getTranslationOrDefault("add_to_bag","Add to Bag"));
    }

    @Override
    public void setupViews() {
    }

    /**
     * Returns an empty string whatever title is passed.
     */
    @Override
    public String formatTitle(String title) {
        return "";
    }

    @Override
    public void showInfoMessage(String message) {
    }

    @Override
    public void showModifierSelection(int position, List<ComponentModifierItem> items, int count, int maxCount) {
    }

    @Override
    public void showComponents(int position, List<ComponentModifierItem> items, int count) {
    }

    @Override
    public void setCategories(boolean reload, List<MenuCategory> menuCategories) {
    }

    @Override
    public void onCategoryOpened(MenuCategory menuCategory) {
    }

    @Override
    public void trackEvent(String eventName, HashMap<String, String> properties, String eventMetricName, double value) {
    }

    @Override
    public void showFavoriteState(boolean isFavorite, int position) {
    }

    @Override
    public void showCampaigns(List<Campaign> latestOffers) {
    }

    @Override
    public void showTitle(String address) {
    }

    @Override
    public void showEmptyState() {
    }

    public void refreshMenu() {
    }

    @Override
    public void showFavorites(boolean success, ArrayList<Favorite> favorites) {
    }

    @Override
    public void showStatus(boolean success, String message) {
    }

    @Override
    public void hideRefreshing() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * The key match is case-insensitive, so "favorites" also triggers an update. A null key, any
     * other key, or no bound item leaves the icon unchanged.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        MenuItem menuItem;
        if (key != null && StringsKt.equals(key, "Favorites", true) && (menuItem = this.selectedItem) != null) {
            updateFavoriteTint(menuItem);
        }
    }
}
