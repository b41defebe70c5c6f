/*
 * Shows one saved favorite as a menu card and lets the user act on it. bindFavorite turns the
 * Favorite into a MenuItem, loads its image, fills in name and price, and styles the card by the
 * app's home screen design. It then sets the heart through onItemAdded and wires the tap targets:
 * the card removes the favorite, the favorite container toggles the heart or sends a guest to sign
 * in, and the add button gets its own listener. State comes from the AppPreferences and AppCache
 * singletons: the customer, the cached favorite ids, the app attributes and the store key. The
 * other MenuListView callbacks are empty.
 */
package com.ixravel.newmenu.viewholder;

import app.menu.MenuListView;
import app.menu.MenuView;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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
import com.google.android.material.card.MaterialCardView;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.FavoriteModifier;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import fonts.FontUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.FavoriteMapper;
import app.cart.PriceFormatter2;

import translation.TranslationUtils;


public class MenuFavoriteViewHolder extends RecyclerView.ViewHolder implements MenuListView {
    public static final int defaultIndex = 0;
    /**
     * Used to load images, look up colours and start activities. When a customer is signed in, the
     * heart-tap path casts it to MainActivity, so there it must be that activity.
     */
    public Context context;
    @BindView(company.tap.gosellapi.R.id.add)
    public TextView addToCart;
    @BindView(company.tap.gosellapi.R.id.container)
    public MaterialCardView container;
    @BindView(R.id.favorite_card)
    public FrameLayout favoriteCard;
    @BindView(R.id.favorite_container)
    public RelativeLayout favoriteContainer;
    @BindView(R.id.favorite_icon)
    public ImageView favoriteIcon;
    @BindView(R.id.image_item)
    public ImageView image;
    @BindView(R.id.ivSoldout)
    public ImageView ivSoldout;
    @BindView(R.id.loader)
    public ShimmerFrameLayout loader;
    @BindView(R.id.menuItemBottomButtons)
    public ConstraintLayout menuItemBottomButtons;
    @BindView(R.id.item_name)
    public TextView name;
    @BindView(R.id.item_price)
    public TextView price;
    @BindView(R.id.soldout)
    public TextView soldout;
    public MenuView presenter;

    /**
     * Binding runs before setupTranslations because that call writes to addToCart, which is null
     * until ButterKnife has set it.
     */
    public MenuFavoriteViewHolder(Context context2, MenuView presenter2, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context2;
        this.presenter = presenter2;
        setupTranslations();
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupTranslations() {
        TranslationUtils.setTranslatedText("add_to_bag", "Add to Bag", this.addToCart);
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
        return "";
    }

    @Override
    public final void hideRefreshing() {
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
    public final void showProgress() {
    }

    @Override
    public final void hideProgress() {
    }

    @Override
    public final void showComponents(int selectionIndex, List<ComponentModifierItem> components, int componentIndex) {
    }

    @Override
    public final void showTitle(String title) {
    }

    @Override
    public final void showItemImage(MenuItem menuItem, ImageView imageView) {
    }

    @Override
    public final void showInfoMessage(String messageInfo) {
    }

    @Override
    public final void trackEvent(String event, HashMap<String, String> map, String name2, double value) {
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
    public final void showEmptyState() {
    }

    @Override
    public final void showStore(Store store) {
    }

    @Override
    public final void onCategoryOpened(MenuCategory category) {
    }

    @Override
    public final void showErrorText(String text) {
    }

    @Override
    public final void onLoaded() {
    }

    @Override
    public final void showFavoriteState(boolean isFave, int star) {
    }

    @Override
    public final void showFavorites(boolean isLoading, ArrayList<Favorite> favList) {
    }

    /**
     * Sets the heart from cached state only. A filled heart needs both a signed-in customer and
     * the item's id in AppCache's favorite ids; otherwise the empty heart is shown. With no
     * customer the favorites cache is not read at all, because the check short-circuits.
     * bindFavorite calls this, so a reused holder never keeps the previous item's heart.
     */
    @Override
    public final void onItemAdded(MenuItem item) {
        if (!AppPreferences.instance.hasCustomer() || !AppCache.getInstance().getFavorites().contains(item.getId())) {
            this.favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
            this.favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
            return;
        }
        this.favoriteIcon.setImageResource(R.drawable.ic_heart);
        this.favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
    }

    @Override
    public final void onData(MenuView data) {
        MenuView s = (MenuView) data;
    }

    /**
     * Fills the whole card for one favorite. The favorite's attributes must be non-null.
     * soldOutProducts must also be non-null whenever a store key exists, because contains is
     * called on it.
     */
    public final void bindFavorite(Favorite favorite, ArrayList<Integer> soldOutProducts) {
        // The MenuItem form is what the presenter, the heart check and the add button listener
        // take, so it is built once and shared by the click handlers below.
        MenuItem menuItem = FavoriteMapper.toMenuItem(favorite);
        String imageUrl = favorite.getAttributes().getImageUri();
        // Any of four cases switches to the fixed default image address: null, the text null in
        // any letter case, empty, or a path containing default-image.png in any letter case. For
        // example, an uri of NULL is replaced, while one ending in dish.png is kept.
        if (imageUrl == null || imageUrl.equalsIgnoreCase("null") || imageUrl.isEmpty() || imageUrl.toLowerCase().contains("default-image.png")) {
            imageUrl = "https://cdn.menu-assets.example/system/default-image.png";
        }
        // Loaded with a circular crop and cached on disk. The listener hides the shimmer loader on
        // either outcome, shows the image on success and hides it on failure. Both callbacks
        // return false, so the request still finishes as usual and puts its result into image.
        Glide.with(this.context).load(imageUrl).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.circleCropTransform()).listener(new RequestListener() {
            @Override
            public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                MenuFavoriteViewHolder.this.loader.setVisibility(View.GONE);
                MenuFavoriteViewHolder.this.image.setVisibility(View.GONE);
                return false;
            }

            @Override
            public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                Drawable drawable = (Drawable) resource;
                MenuFavoriteViewHolder.this.loader.setVisibility(View.GONE);
                MenuFavoriteViewHolder.this.image.setVisibility(View.VISIBLE);
                return false;
            }
        }).into(this.image);
        this.name.setText(favorite.getAttributes().getName());
        // getPrice must be non-null, since doubleValue is called on it; PriceFormatter2 produces
        // the shown text.
        this.price.setText(PriceFormatter2.formatPrice(favorite.getAttributes().getPrice().doubleValue()));
        // Joins the non-empty modifier names with a comma and a space, adding the separator only
        // once something has already been written. For example, the names Large, an empty one and
        // Extra give Large, Extra.
        StringBuilder stringBuilder = new StringBuilder();
        for (FavoriteModifier modifier : favorite.getAttributes().getModifiers()) {
            if (!modifier.getName().isEmpty()) {
                if (!TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append(", ");
                }
                stringBuilder.append(modifier.getName());
            }
        }
        // Tapping the card itself asks the presenter to remove this favorite.
        this.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MenuFavoriteViewHolder.this.presenter.removeFavorite(favorite);
            }
        });
        // The card layout depends on the configured home screen design.
        int store_blocked = -1;
        // Maps the design name to a layout code: option-1 to 0, option-2 to 1 and option-3 to 2.
        // Any other name leaves -1.
        switch (AppCache.getInstance().getApplication().getAttributes().getHomeScreenDesign()) {
            case "option-1":
                store_blocked = 0;
                break;
            case "option-2":
                store_blocked = 1;
                break;
            case "option-3":
                store_blocked = 2;
                break;
            default:
                break;
        }
        // Code 1 gives a regular price font, hidden bottom buttons and a stroke width of 1. Code 2
        // gives a bold price with the buttons shown and the same stroke. Codes 0 and -1 share the
        // default, with no stroke and the card background removed, so option-1 and an unknown
        // design look the same.
        switch (store_blocked) {
            case 1:
                this.price.setTypeface(FontUtils.getRegularFont());
                this.menuItemBottomButtons.setVisibility(View.GONE);
                this.container.setStrokeWidth(1);
                break;
            case 2:
                this.price.setTypeface(FontUtils.getBoldFont());
                this.menuItemBottomButtons.setVisibility(View.VISIBLE);
                this.container.setStrokeWidth(1);
                break;
            default:
                this.price.setTypeface(FontUtils.getRegularFont());
                this.menuItemBottomButtons.setVisibility(View.GONE);
                this.container.setStrokeWidth(0);
                this.container.setBackground(null);
                break;
        }
        // Sets the heart for this item before any tap, so a reused holder shows the right state.
        onItemAdded(menuItem);
        this.favoriteContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The presenter hears about the tap first. The category lookup only matters for
                // the guest branch below.
                MenuFavoriteViewHolder.this.presenter.onItemClicked(menuItem);
                MenuCategory category = MenuFavoriteViewHolder.this.presenter.getCategoryOf(menuItem);
                // Signed-in customers trigger the activity's primary action and see the heart flip
                // at once, judged from the cache as it was before the tap: an item already in
                // favorites shows the empty heart, and any other item shows the filled one. The
                // menu is then disabled through the presenter.
                if (AppPreferences.instance.hasCustomer()) {
                    ((MainActivity) MenuFavoriteViewHolder.this.context).onPrimaryAction();
                    if (AppCache.getInstance().getFavorites().contains(menuItem.getId())) {
                        MenuFavoriteViewHolder.this.favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
                        MenuFavoriteViewHolder.this.favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
                    } else {
                        MenuFavoriteViewHolder.this.favoriteIcon.setImageResource(R.drawable.ic_heart);
                        MenuFavoriteViewHolder.this.favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
                    }
                    MenuFavoriteViewHolder.this.presenter.setMenuEnabled(false);
                } else if (category != null) {
                    // Reached only for guests whose item has a category: the category and item are
                    // saved in AppCache, then AuthActivity starts with favorite_home set. A guest
                    // tap whose category is null does nothing beyond onItemClicked.
                    AppCache.getInstance().setFavoriteMenuCategory(category);
                    AppCache.getInstance().setFavoriteMenuItem(menuItem);
                    Intent i = new Intent(MenuFavoriteViewHolder.this.context, AuthActivity.class);
                    i.putExtra("favorite_home", true);
                    MenuFavoriteViewHolder.this.context.startActivity(i);
                }
            }
        });
        // In menu-only mode the add button gets the disabled oval background. The sold-out check
        // below still sets its tint and enabled state.
        if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            this.addToCart.setBackgroundResource(R.drawable.background_oval_disabled);
        } else {
            this.addToCart.setBackgroundResource(R.drawable.background_oval);
        }
        this.addToCart.setOnClickListener(new com.nguyenhoanglam.imagepicker.widget.a_2(this, menuItem, 2));
        // The store key is turned into an Integer and looked up in soldOutProducts. With no key,
        // the item counts as available.
        if (AppCache.getStoreScopedKey() != null && soldOutProducts.contains(Integer.valueOf(AppCache.getStoreScopedKey()))) {
            // Sold-out path: the badges are shown, the image and button are tinted, and the button
            // is disabled. The return skips the available-state settings below.
            this.ivSoldout.setVisibility(View.VISIBLE);
            this.soldout.setVisibility(View.VISIBLE);
            TranslationUtils.setTranslatedText("sold_out", "SOLD OUT", this.soldout);
            this.image.setColorFilter(ContextCompat.getColor(this.context, R.color.soldout));
            this.addToCart.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.disabled_tint)));
            this.addToCart.setEnabled(false);
            return;
        }
        // The available path undoes each sold-out change, so a holder reused from a sold-out row
        // is reset. The button tint is cleared in menu-only mode and set to the primary tint
        // otherwise.
        this.ivSoldout.setVisibility(View.GONE);
        this.soldout.setVisibility(View.GONE);
        this.addToCart.setEnabled(true);
        this.image.setColorFilter(ContextCompat.getColor(this.context, company.tap.gosellapi.R.color.transparent));
        this.addToCart.setBackgroundTintList(AppCache.getInstance().getApplication().getAttributes().getMenuOnly() ? null : ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.primary_tint)));
    }
}
