package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import analytics.ClickTracker;

import com.bumptech.glide.f_2;
import com.nguyenhoanglam.imagepicker.model.Folder;
import com.nguyenhoanglam.imagepicker.ui.adapter.FolderPickerAdapter;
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
     * Selects the branch in onClick: 0 folder picker, 1 loyalty dialog, 2 popular item, 3
     * add-to-bag from the popular list, 4 open a tweet link; any other value tracks the click and
     * forwards it.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * target and payload are cast by kind inside onClick, so a mismatched pair fails with
     * ClassCastException only when clicked.
     */
    public MultiClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                FolderPickerAdapter.c((FolderPickerAdapter) target, (Folder) payload, v);
                return;
            case 1:
                LoyaltyActivity activity = (LoyaltyActivity) target;
                Loyalty loyalty = (Loyalty) payload;
                // A null loyalty makes the click do nothing.
                if (loyalty != null) {
                    // With no tier on the loyalty record, the first tier from the presenter is
                    // shown instead; an empty tier list throws here.
                    String tierName = loyalty.getAttributes().getLoyaltyTier() == null
                            ? activity.presenter.getTiers().get(0).getName()
                            : loyalty.getAttributes().getLoyaltyTier().getName();
                    List<Tier> tiers = activity.presenter.getTiers();
                    LearnPointsDialog learnDialog = new LearnPointsDialog();
                    learnDialog.tierName = tierName;
                    learnDialog.tiers = tiers;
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
                // In menu-only mode the user gets a message and nothing is added or selected.
                if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
                    FirebaseService.showNotification(AppCache.getInstance().getTranslationOrDefault("menu_only_message", "Sorry, ordering is not available at the moment"), viewHolder.addToBag.getContext());
                    return;
                }
                try {
                    // Assumes the item view sits in MainActivity; any other context throws
                    // ClassCastException, which the catch below swallows.
                    MainActivity mainActivity = (MainActivity) viewHolder.itemView.getContext();
                    if (mainActivity != null) {
                        mainActivity.onPrimaryAction();
                        MenuCategory selectedCategory = viewHolder.presenter.findCategory(menuItem);
                        // An item with no matching category cannot be selected, so the secondary
                        // action runs instead.
                        if (selectedCategory != null) {
                            viewHolder.presenter.selectCategory(selectedCategory);
                            viewHolder.presenter.selectMenuItem(menuItem);
                            viewHolder.presenter.animateImage(viewHolder.image);
                        } else {
                            mainActivity.onSecondaryAction();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 4:
                com.twitter.sdk.android.tweetui.a_2 tweetView = (com.twitter.sdk.android.tweetui.a_2) target;
                String tweetUrl = (String) payload;
                // The tweet URL is opened with a plain ACTION_VIEW intent; a null payload fails in
                // Uri.parse.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl));
                f_2.startIfResolvable(tweetView.d.getContext(), intent);
                return;
            default:
                View view = (View) target;
                View.OnClickListener nextListener = (View.OnClickListener) payload;
                // The target must be a Button, since its text is used as the tracking label;
                // tracking runs before forwarding.
                ClickTracker.INSTANCE.track("onClick", ((Button) view).getText().toString(), v);
                if (nextListener != null) {
                    // The original listener gets the wrapped view, not the clicked view v.
                    nextListener.onClick(view);
                }
                return;
        }
    }
}
