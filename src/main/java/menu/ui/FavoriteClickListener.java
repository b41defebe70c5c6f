/*
 * Handles taps on a menu row's heart button. It first points the presenter at the row's category
 * and item, then branches on whether a customer is signed in. A signed-in tap shows the activity's
 * loading state, sets the icon tint and disables the menu through the presenter. A guest tap saves
 * the presenter's current category and item in the cache and opens the sign-in screen.
 */
package menu.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.cart.AppCache;
import app.cart.AppPreferences;

import com.ixravel.auth.views.AuthActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class FavoriteClickListener implements View.OnClickListener {
    public final MenuItemViewHolder2 itemHolder;
    public final MenuCategory category;
    public final MenuItem item;

    public FavoriteClickListener(MenuItemViewHolder2 itemHolder, MenuCategory category, MenuItem item) {
        this.itemHolder = itemHolder;
        this.category = category;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        MenuItemViewHolder2 itemHolder = this.itemHolder;
        // These run before the branch, so the presenter has this row's category and item before
        // either path continues.
        itemHolder.menuPresenter.openCategory(this.category);
        itemHolder.menuPresenter.onItemClicked(this.item);
        // In the signed-in branch the context is cast to MainActivity, so a holder built with any
        // other context throws ClassCastException here.
        if (AppPreferences.instance.hasCustomer()) {
            ((MainActivity) itemHolder.context).showLoading();
            // The tint shows the state after the toggle
            ImageView favoriteIcon;
            int tint;
            if (AppCache.getInstance().getFavorites().contains(this.item.getId())) {
                favoriteIcon = itemHolder.binding.favoriteIcon;
                tint = itemHolder.defaultTint;
            } else {
                favoriteIcon = itemHolder.binding.favoriteIcon;
                tint = itemHolder.favoriteTint;
            }
            favoriteIcon.setColorFilter(tint);
            itemHolder.menuPresenter.setMenuEnabled(false);
        } else {
            AppCache.getInstance().setFavoriteMenuCategory(itemHolder.menuPresenter.getCurrentCategory());
            AppCache.getInstance().setFavoriteMenuItem(itemHolder.menuPresenter.getCurrentItem());
            // AuthActivity is started with the favorite_home extra set to true, and the saved
            // category and item are left in AppCache.
            Intent intent = new Intent(itemHolder.context, AuthActivity.class);
            intent.putExtra("favorite_home", true);
            itemHolder.context.startActivity(intent);
        }
    }
}
