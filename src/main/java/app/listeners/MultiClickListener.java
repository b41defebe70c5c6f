/*
 * Shared listener whose kind decides how the untyped target and payload are cast. The loyalty path
 * builds a learn-points dialog from the loyalty tier or the presenter's first tier. The
 * popular-item path forwards the item to the adapter's listener. The add-to-bag path checks the
 * menu-only flag, then, through the row's presenter, opens the item's category, opens the item and
 * shows loading, with onSecondaryAction used when no category is found. Unknown kinds return
 * without doing anything.
 */
package app.listeners;

import android.view.View;

import com.ixravel.firebase.FirebaseService;
import com.ixravel.loyalty.LearnPointsDialog;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.adapter.PopularMenuItemAdapter;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Tier;

import app.cart.AppCache;

import java.util.List;

/**
 * Click listener shared by several screens; {@code kind} selects which action runs.
 */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 1 loyalty dialog, 2 popular item, 3 add-to-bag from the
     * popular list; any other value does nothing.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public MultiClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1:
                LoyaltyActivity activity = (LoyaltyActivity) target;
                Loyalty loyalty = (Loyalty) payload;
                // A null loyalty means no dialog is shown.
                if (loyalty != null) {
                    // With no tier on the loyalty, the first tier from the presenter is used. An
                    // empty tier list makes get(0) throw IndexOutOfBoundsException.
                    String tierName = loyalty.getAttributes().getLoyaltyTier() == null
                            ? activity.presenter.getTiers().get(0).getName()
                            : loyalty.getAttributes().getLoyaltyTier().getName();
                    List<Tier> tiers = activity.presenter.getTiers();
                    LearnPointsDialog learnDialog = new LearnPointsDialog();
                    learnDialog.tierName = tierName;
                    learnDialog.tiers = tiers;
                    // Cancelable, so the back key or an outside tap closes it.
                    learnDialog.setCancelable(true);
                    learnDialog.show(activity.getSupportFragmentManager(), LearnPointsDialog.class.toString());
                }
                return;
            case 2:
                ((PopularMenuItemAdapter) target).listener.onMenuItemClicked((MenuItem) payload);
                return;
            case 3:
                MenuPopularViewHolder viewHolder = (MenuPopularViewHolder) target;
                MenuItem menuItem = (MenuItem) payload;
                // In a menu-only application a notification replaces ordering, and nothing else
                // runs.
                if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
                    FirebaseService.showNotification(AppCache.getInstance().getTranslationOrDefault("menu_only_message", "Sorry, ordering is not available at the moment"), viewHolder.addToBag.getContext());
                    return;
                }
                try {
                    // The row's context must be MainActivity. Any other context throws
                    // ClassCastException, which is only printed below.
                    MainActivity mainActivity = (MainActivity) viewHolder.itemView.getContext();
                    if (mainActivity != null) {
                        // The primary action runs before the category lookup. When no category is
                        // found, onSecondaryAction follows it.
                        mainActivity.onPrimaryAction();
                        MenuCategory selectedCategory = viewHolder.presenter.getCategoryOf(menuItem);
                        if (selectedCategory != null) {
                            // The category is opened before the item click and the loading state,
                            // so the item is handled inside its own category.
                            viewHolder.presenter.openCategory(selectedCategory);
                            viewHolder.presenter.onItemClicked(menuItem);
                            viewHolder.presenter.showLoading();
                        } else {
                            mainActivity.onSecondaryAction();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                return;
        }
    }
}
