/*
 * Lists the menu items of one category, chosen by categoryIndex in MenuView, as
 * MenuItemViewHolder2 rows. When AppCache has a store-scoped key, count and binding both go
 * through filterItems, which keeps only items whose excluded locations do not contain that key;
 * otherwise the category's full item list is used. While attached to a RecyclerView the adapter
 * listens to AppCache preferences, and a change to the Favorites key schedules a delayed action
 * when MenuView's current item belongs to this category. Rows are built from a binding assembled
 * only after every required child view is found.
 */
package app.menu.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppCache;
import app.functions.SharedHelpers;
import app.layout.ItemMenuBinding;
import app.menu.MenuView;
import tasks.DelayedAction;
import menu.ui.MenuItemViewHolder2;

import com.durratchina.android.R;
import com.haozhang.lib.SlantedTextView;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.List;

// Menu Item adapter class
public final class MenuItemAdapter extends RecyclerView.Adapter implements SharedPreferences.OnSharedPreferenceChangeListener {
    public Context context;
    public final MenuView menuView;
    /**
     * Position of the category in MenuView; every count, bind and preference check reads
     * menuView.getCategoryAt(categoryIndex).
     */
    public int categoryIndex = 0;
    /**
     * One reused result list: filterItems clears and refills this same instance on each call, so a
     * list returned earlier changes after the next count or bind.
     */
    public ArrayList<MenuItem> filteredItems = new ArrayList<>();

    public MenuItemAdapter(Context context, int category, MenuView model) {
        this.context = context;
        this.categoryIndex = category;
        this.menuView = model;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registering here and unregistering in onDetachedFromRecyclerView limits preference
        // callbacks to the time a RecyclerView uses this adapter.
        AppCache.getInstance().prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = SharedHelpers.inflate(parent, R.layout.item_menu_item_new, parent, false);
        // Looks up every required child view; the first missing one is reported
        int missingId = R.id.add_to_bag;
        AppCompatButton addToBag = (AppCompatButton) SharedHelpers.findChildView(view, R.id.add_to_bag);
        if (addToBag != null) {
            missingId = company.tap.gosellapi.R.id.container;
            ConstraintLayout container = (ConstraintLayout) SharedHelpers.findChildView(view,
                    company.tap.gosellapi.R.id.container);
            if (container != null) {
                missingId = R.id.favorite_card;
                FrameLayout favoriteCard = (FrameLayout) SharedHelpers.findChildView(view, R.id.favorite_card);
                if (favoriteCard != null) {
                    missingId = R.id.favorite_container;
                    RelativeLayout favoriteContainer = (RelativeLayout) SharedHelpers.findChildView(view, R.id.favorite_container);
                    if (favoriteContainer != null) {
                        missingId = R.id.favorite_icon;
                        AppCompatImageView favoriteIcon = (AppCompatImageView) SharedHelpers.findChildView(view,
                                R.id.favorite_icon);
                        if (favoriteIcon != null) {
                            missingId = R.id.image_item;
                            AppCompatImageView imageItem = (AppCompatImageView) SharedHelpers.findChildView(view,
                                    R.id.image_item);
                            if (imageItem != null) {
                                missingId = R.id.item_description;
                                AppCompatTextView itemDescription = (AppCompatTextView) SharedHelpers.findChildView(view,
                                        R.id.item_description);
                                if (itemDescription != null) {
                                    missingId = R.id.item_name;
                                    AppCompatTextView itemName = (AppCompatTextView) SharedHelpers.findChildView(view,
                                            R.id.item_name);
                                    if (itemName != null) {
                                        missingId = R.id.item_price;
                                        AppCompatTextView itemPrice = (AppCompatTextView) SharedHelpers.findChildView(view,
                                                R.id.item_price);
                                        if (itemPrice != null) {
                                            missingId = R.id.stvSoldout;
                                            SlantedTextView soldOut = (SlantedTextView) SharedHelpers.findChildView(view,
                                                    R.id.stvSoldout);
                                            if (soldOut != null) {
                                                // The inflated root itself is cast, so
                                                // item_menu_item_new must have a CardView at its
                                                // root or this throws ClassCastException.
                                                CardView root = (CardView) view;
                                                ItemMenuBinding binding = new ItemMenuBinding(root, addToBag, container,
                                                        favoriteCard, favoriteContainer, favoriteIcon, imageItem,
                                                        itemDescription, itemName, itemPrice, soldOut);
                                                return new MenuItemViewHolder2(context, menuView, binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id left in missingId into its package:type/entry name for the
        // message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        AppCache.getInstance().prefs.unregisterOnSharedPreferenceChangeListener(this);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    // Filters the menu items by store id
    public List<MenuItem> filterItems(List<MenuItem> items) {
        // Clearing first stops results of an earlier call from piling up; the clear is skipped
        // when the list is already empty.
        if (!filteredItems.isEmpty()) filteredItems.clear();

        String storeId;
        // A null key becomes an empty string, and the loop's first condition then fails for every
        // item, so nothing is added.
        if (AppCache.getStoreScopedKey() != null) {
            storeId = AppCache.getStoreScopedKey();
        } else {
            storeId = "";
        }

        for (MenuItem item : items) {
            // Example: with key "s1", an item whose excluded locations contain "s1" is dropped,
            // while one excluding only "s2" is kept.
            if (!storeId.isEmpty() && !item.getExcludedLocations().contains(storeId)) {
                filteredItems.add(item);
            }
        }
        return filteredItems;
    }

    @Override
    public int getItemCount() {
        // Count and bind must take the same branch: with a key, positions index the filtered list,
        // without one the category's full list. Each count call runs the filter again.
        if (AppCache.getStoreScopedKey() != null) {
            // Unlike onBindViewHolder, this dereferences the category without a null check, so
            // getCategoryAt must return one for categoryIndex.
            return filterItems(menuView.getCategoryAt(categoryIndex).getMenuItems()).size();
        }
        return menuView.getCategoryAt(categoryIndex).getMenuItems().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MenuItemViewHolder2 menuItemHolder = (MenuItemViewHolder2) holder;
        final MenuCategory category = menuView.getCategoryAt(categoryIndex);

        // A null category leaves the holder showing whatever it showed before.
        if (category != null) {
            if (AppCache.getStoreScopedKey() != null) {
                // Filtering again rebuilds filteredItems, so position indexes the list as it
                // stands at bind time and must be below the count reported for it.
                menuItemHolder.showCategoryItem(category, filterItems(category.getMenuItems()).get(position));
            } else {
                menuItemHolder.showCategoryItem(category, category.getMenuItems().get(position));
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // Calling equalsIgnoreCase on the literal means a null key just yields false; every key
        // other than Favorites is ignored.
        if ("Favorites".equalsIgnoreCase(s)) {
            final MenuCategory category = menuView.getCategoryAt(this.categoryIndex);
            boolean updated = false;
            // The loop sets updated when some item in this category has the same id as menuView's
            // current item, and stops at the first match; with no current item it is skipped.
            if (category != null && menuView.getCurrentItem() != null) {
                for (MenuItem item : category.getMenuItems()) {
                    if (item.getId().equals(menuView.getCurrentItem().getId())) {
                        updated = true;
                        break;
                    }
                }
            }

            // The no-argument Handler posts to the Looper of the thread delivering this callback,
            // and DelayedAction runs 250 ms later with this adapter and 13.
            if (updated) {
                // Runs the adapter action after a short delay
                new Handler().postDelayed(new DelayedAction(this, 13), 250L);
            }
        }
    }
}
