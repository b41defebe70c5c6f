/*
 * Handles the heart tap on a search row, branching on whether AppPreferences holds a customer. A
 * signed-in tap goes straight to the row's presenter and then disables the menu. A guest tap
 * stores the current category and the item in AppCache and opens AuthActivity with the
 * favorite_home extra, so the favorite can be taken up again after sign-in.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.cart.AppCache;
import app.cart.AppPreferences;

import com.ixravel.auth.views.AuthActivity;
import com.ixravel.newmenu.viewholder.SearchMenuViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

/**
 * Heart on a search result: signed-in customers toggle the favorite through the presenter, guests
 * sign in first with the item kept pending.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final SearchMenuViewHolder holder;
    public final MenuItem item;
    /**
     * The row kind; 1 is a search result, the only caller.
     */
    public final int kind;

    public FavoriteClickListener(SearchMenuViewHolder holder, MenuItem item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (AppPreferences.instance.hasCustomer()) {
            // The presenter toggles the favorite of its current item.
            holder.presenter.onItemClicked(item);
            // The menu is disabled in the same tap, right after the toggle is handed to the
            // presenter.
            holder.presenter.setMenuEnabled(false);
        } else {
            // Category and item are stored before the sign-in screen starts, so both are already
            // in AppCache when that screen runs.
            AppCache.getInstance().setFavoriteMenuCategory(holder.presenter.getCurrentCategory());
            AppCache.getInstance().setFavoriteMenuItem(item);
            Intent intent = new Intent(holder.context, AuthActivity.class);
            // The extra marks this sign-in as started from a favorite tap.
            intent.putExtra("favorite_home", true);
            holder.context.startActivity(intent);
        }
    }
}
