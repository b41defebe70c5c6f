/*
 * Routes a click to one of three behaviours picked by the type passed at construction, casting
 * target and arg to what that branch expects. Type 0 closes a promo dialog through a button, type
 * 1 opens a popular item's category with a delayed follow-up, and every other type opens a recent
 * item's category through MainActivity unless the app is menu-only.
 */
package app.cart.listeners;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import app.cart.AppCache;

import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.cart.views.CartPromoDialogFragment;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.adapter.PopularMenuItemAdapter;
import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import tasks.DelayedAction;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Their runtime types depend on type: a promo dialog and a button, an adapter and an item, or
     * a view holder and an item.
     */
    public final Object target;
    public final Object arg;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CartPromoDialogFragment dialog = (CartPromoDialogFragment) this.target;
                AppCompatImageButton dummyButton = (AppCompatImageButton) this.arg;
                // Cleared before performClick, so the flag is already false when the button's own
                // listener runs.
                dialog.suppressDismiss = false;
                dummyButton.performClick();
                // The dialog's callback is only notified when the cache holds a cart, and its cast
                // to PromoDialogListener fails for any other callback type.
                if (AppCache.getInstance().getCart() != null) {
                    ((CartFragment.PromoDialogListener) dialog.callback).onPromoDialogClosed();
                    break;
                }
                break;
            }
            case 1: {
                PopularMenuItemAdapter adapter = (PopularMenuItemAdapter) this.target;
                MenuItem menuItem = (MenuItem) this.arg;
                MenuCategory menuCategory = adapter.presenter.getCategoryOf(menuItem);
                if (menuCategory != null) {
                    adapter.presenter.openCategory(menuCategory);
                    adapter.presenter.onItemClicked(menuItem);
                    adapter.presenter.showLoading();
                    // new Handler() binds to the calling thread's looper, the main thread for a
                    // click, and runs the DelayedAction one second later.
                    new Handler().postDelayed(new DelayedAction(adapter, 12), 1000L);
                    break;
                }
                break;
            }
            default: {
                MenuRecentViewHolder holder = (MenuRecentViewHolder) this.target;
                MenuItem menuItem2 = (MenuItem) this.arg;

                // In menu-only mode the click only shows the translated message, or the literal
                // default when no translation exists.
                if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
                    FirebaseService.showNotification(AppCache.getInstance().getTranslationOrDefault("menu_only_message", "Sorry, ordering is not available at the moment"), holder.addToBag.getContext());
                    break;
                }
                try {
                    // A context that is not MainActivity throws ClassCastException here, which the
                    // catch below prints.
                    BaseActivity mainActivity = (MainActivity) holder.itemView.getContext();
                    if (mainActivity != null) {
                        mainActivity.onPrimaryAction();
                        MenuCategory menuCategory2 = holder.presenter.getCategoryOf(menuItem2);
                        if (menuCategory2 != null) {
                            holder.presenter.openCategory(menuCategory2);
                            holder.presenter.onItemClicked(menuItem2);
                            holder.presenter.showLoading();
                            break;
                        } else {
                            // Without a category, onSecondaryAction follows the onPrimaryAction
                            // already called.
                            mainActivity.onSecondaryAction();
                            break;
                        }
                    } else {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

    public ItemClickListener(Object target, Object arg, int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }
}
