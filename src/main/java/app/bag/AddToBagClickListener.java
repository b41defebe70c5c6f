/*
 * Handles a tap on a search result's add button. In menu-only mode it shows a translated notice
 * and stops; otherwise it asks the holder's presenter to open the item and then shows loading.
 */
package app.bag;

import android.view.View;

import app.cart.AppCache;

import com.ixravel.firebase.FirebaseService;
import com.ixravel.newmenu.viewholder.SearchMenuViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

/**
 * Add-to-bag on a search result: opens the item through the presenter, unless the app only shows
 * its menu.
 */
public final class AddToBagClickListener implements View.OnClickListener {
    public final SearchMenuViewHolder holder;
    public final MenuItem item;
    /**
     * The row kind; 1 is a search result, the only caller.
     */
    public final int kind;

    public AddToBagClickListener(SearchMenuViewHolder holder, MenuItem item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            // The translated text is used when the key exists, and the English default otherwise.
            FirebaseService.showNotification(AppCache.getInstance().getTranslationOrDefault("menu_only_message", "Sorry, ordering is not available at the moment"), holder.context);
            return;
        }
        // The item is opened before loading is shown, and both calls go through the holder's
        // presenter.
        holder.presenter.onItemClicked(item);
        holder.presenter.showLoading();
    }
}
