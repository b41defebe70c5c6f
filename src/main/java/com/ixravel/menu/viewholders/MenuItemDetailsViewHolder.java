/*
 * Renders the detail section of one menu item inside a RecyclerView row: name, calories, allergen
 * chips, description, a size picker, modifier groups and ingredients. The constructor binds the
 * views through ButterKnife, gives each list its layout manager and sets the name's bold font.
 * bindData then fills each section from the MenuItem and the presenter's counts, hands the size
 * picker to updateSizes, and finally posts an ItemDetailsScroller to run 200 ms later. New
 * adapters are built on every bind and kept in public fields. The remaining MenuListView methods
 * have empty bodies, and formatTitle returns an empty string.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppCache;
import app.cart.LanguageManager;
import app.cart.ThemeColors;
import app.functions.SharedHelpers;
import app.menu.MenuListView;
import app.menu.MenuView;

import adapters.BaseRecyclerAdapter;
import adapters.IngredientsAdapter;
import adapters.ModifierGroupsAdapter;
import adapters.SizesAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import fonts.FontUtils;
import dialogs.DialogWindowUtils;
import menulisteners.ImageViewListener;
import menulisteners.ItemDetailsScroller;
import com.durratchina.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.nex3z.flowlayout.FlowLayout;
import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MenuItemDetailsViewHolder extends BaseRecyclerAdapter.BaseViewHolder<MenuItem> implements MenuListView {
    @BindView(R.id.nested_scroll_view)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.shimmer)
    public ShimmerFrameLayout shimmer;
    @BindView(R.id.card)
    public CardView card;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.calories)
    public TextView calories;
    @BindView(R.id.description)
    public TextView description;
    @BindView(R.id.ingredients_label)
    public TextView ingredientsLabel;
    @BindView(R.id.allergens_container)
    public FlowLayout allergensContainer;
    @BindView(R.id.sizes_container)
    public LinearLayout sizesContainer;
    @BindView(R.id.sizes_recycler_view)
    public RecyclerView sizesRecyclerView;
    @BindView(R.id.modifier_groups_recycler_view)
    public RecyclerView modifierGroupsRecyclerView;
    @BindView(R.id.ingredients_recycler_view)
    public RecyclerView ingredientsRecyclerView;

    /**
     * Used for inflating layouts, Glide requests, layout managers, theme colours and dp conversion
     * throughout the bind.
     */
    public Context context;
    /**
     * Supplies the counts that decide whether modifier groups and ingredients appear, receives
     * size-card clicks, and is passed into every adapter built here.
     */
    public MenuView presenter;

    /**
     * Replaced in updateSizes each time sizes are shown; the fixed size-card click handler
     * refreshes whichever adapter this field holds at click time.
     */
    public SizesAdapter sizesAdapter;
    public ModifierGroupsAdapter modifierGroupsAdapter;
    public IngredientsAdapter ingredientsAdapter;

    /**
     * ButterKnife.bind must run before setupViews and showProgress, because both dereference bound
     * view fields that are null until binding.
     */
    public MenuItemDetailsViewHolder(View itemView, Context context, MenuView presenter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;
        setupViews();
        showProgress();
    }

    @Override
    public final void setupViews() {
        // Sizes scroll sideways, while modifier groups and ingredients stack vertically.
        sizesRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        modifierGroupsRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ingredientsRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public final void bindData(Object o) {
        // The argument is cast without a check, so anything other than a MenuItem throws
        // ClassCastException here.
        MenuItem item = (MenuItem) o;
        // The loading shimmer is hidden as soon as data arrives; the card itself is only made
        // visible after every section is filled.
        shimmer.setVisibility(View.GONE);
        name.setText(item.getName(LanguageManager.getInstance().getLanguageCode()));

        String jsonCals = item.getCalories();
        int caloriesCount = item.getCalorieCount();

        // The text value wins when it is usable; otherwise the numeric count is used, and a count
        // of 0 hides the row. For example, text "0" with count 120 shows the "calories"
        // translation followed by " 120", while text "250" shows the translation and " 250"
        // whatever the count is.
        if (jsonCals != null && !jsonCals.isEmpty() && !jsonCals.trim().equals("null") && !jsonCals.trim().equals("0")) {
            calories.setText(AppCache.getInstance().getTranslation("calories") + " " + jsonCals);
            calories.setVisibility(View.VISIBLE);
        } else {

            if (caloriesCount == 0) {
                calories.setVisibility(View.GONE);
            } else {
                calories.setText(AppCache.getInstance().getTranslation("calories") + " " + caloriesCount);
                calories.setVisibility(View.VISIBLE);
            }
        }

        //Allergens
        allergensContainer.setRtl(!LanguageManager.getInstance().isEnglish());
        // Chips from a previously bound item are cleared first, or rebinding the same holder would
        // append a second set.
        allergensContainer.removeAllViews();
        // The allergen list is iterated directly, so getAllergens must not return null; an empty
        // list leaves the container empty.
        for (Allergen all : item.getAllergens()) {

            // Inflated with attachToRoot false and added explicitly once the chip is filled.
            View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_allergen, allergensContainer, false);
            ImageView iconImageView = view.findViewById(company.tap.gosellapi.R.id.icon);

            String icon = all.getAttributes().getIcon();

            // The null test comes first so the later string calls never run on null; a missing,
            // literal "null", empty or default-image URL gets the placeholder drawable and the
            // icon is hidden, leaving only the allergen name.
            if (icon == null || icon.equalsIgnoreCase("null") || icon.isEmpty() || icon.toLowerCase().contains("default-image.png")) {
                iconImageView.setImageResource(R.drawable.allergen);
                iconImageView.setVisibility(View.GONE);
            } else {
                // Glide caches the icon on disk and in memory; ImageViewListener is given the
                // target view so it can react to the load result.
                Glide.with(context).load(icon).apply(new RequestOptions()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new ImageViewListener(iconImageView)).into(iconImageView);
            }

            // This local name shadows the name field, so the item title bound above is not
            // touched.
            TextView name = view.findViewById(R.id.value);
            name.setTypeface(FontUtils.getRegularFont());
            name.setText(all.getAttributes().getName());
            allergensContainer.addView(view);
        }


        //Description
        String itemDescription = item.getAttributes().getDescription();
        // The literal "null" check here is case-sensitive, unlike the icon check above.
        if (itemDescription != null && !itemDescription.isEmpty() && !itemDescription.equals("null")) {
            description.setText(itemDescription);
            description.setVisibility(View.VISIBLE);
        } else {
            description.setVisibility(View.GONE);
        }

        updateSizes(item);

        // Modifier groups are built only when the presenter's category count is positive;
        // otherwise the list is hidden.
        if (presenter.getCategoryCount() > 0) {
            HashMap<Integer, Boolean> modifiersCounts = new HashMap<>();
            for (ModifierGroup modifierGroup : item.getModifierGroups()) {
                // Keys come from indexOf, which returns the first equal group, so equal groups
                // share one key and the later one overwrites it. Groups with free-modifier counts
                // 0 and 2 give {0: true, 1: false}.
                modifiersCounts.put(item.getModifierGroups().indexOf(modifierGroup), modifierGroup.getAttributes().getFreeModifiersCount() == 0);
            }

            modifierGroupsAdapter = new ModifierGroupsAdapter(context, presenter, modifiersCounts);
            // The listener is attached after construction and receives both this holder and the
            // bound item.
            modifierGroupsAdapter.listener = new MenuItemModifierListener(this, item);
            modifierGroupsRecyclerView.setAdapter(modifierGroupsAdapter);
            modifierGroupsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            modifierGroupsRecyclerView.setVisibility(View.GONE);
        }

        // Ingredients, with their translated label, appear only when the presenter's coupon count
        // is positive; the label and list are shown or hidden together.
        if (presenter.getCouponCount() > 0) {
            ingredientsLabel.setText(AppCache.getInstance().getTranslation("ingredients"));
            ingredientsAdapter = new IngredientsAdapter(context, presenter);
            ingredientsAdapter.listener = new MenuItemIngredientListener(this);
            ingredientsRecyclerView.setAdapter(ingredientsAdapter);
            ingredientsLabel.setVisibility(View.VISIBLE);
            ingredientsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            ingredientsLabel.setVisibility(View.GONE);
            ingredientsRecyclerView.setVisibility(View.GONE);
        }

        card.setVisibility(View.VISIBLE);

        // The no-argument Handler uses the calling thread's Looper, so bindData must run on a
        // thread that has one, such as the UI thread.
        new Handler().postDelayed(new ItemDetailsScroller(this), 200);

    }

    /**
     * Chooses one of three size layouts. Hidden by visibility config or fewer than two sizes:
     * sizesContainer is hidden. More than three by SharedHelpers.sizeCount: the horizontal list is
     * shown. Otherwise: fixed cards are built and the list is hidden. contentToHide names the view
     * made GONE at the end.
     */
    public final void updateSizes(MenuItem item) {
        View contentToHide = sizesContainer;
        // getSizes and its attributes must be non-null; a null visibility config means the sizes
        // are shown, and a present config must have a non-null initial value.
        VisibilityConfig sizesVisibilityConfig = item.getSizes().getAttributes().getVisibilityConfig();
        boolean show = true;
        if (sizesVisibilityConfig != null && sizesVisibilityConfig.getInitialValue().equalsIgnoreCase("hidden"))
            show = false;

        if (show) {
            //Sizes
            sizesAdapter = new SizesAdapter(context, presenter);
            sizesRecyclerView.setAdapter(sizesAdapter);
            sizesContainer.removeAllViews();
            // The count of modifier items decides whether there is anything to pick, while
            // sizeCount decides which layout to use.
            if (item.getSizes().getModifierItems().size() > 1) {
                // More than three sizes are shown in the scrolling list instead of fixed cards
                if (SharedHelpers.sizeCount(item) > 3) {
                    // The early return skips the final hide, because both visibilities are already
                    // set here.
                    sizesAdapter.notifyDataSetChanged();
                    sizesContainer.setVisibility(View.GONE);
                    sizesRecyclerView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // The iterator is untyped, so each element is cast to ModifierItem and
                    // anything else throws.
                    Iterator iterator = DialogWindowUtils.getSizesIterator(item);
                    while (iterator.hasNext()) {
                        ModifierItem modifierItem = (ModifierItem) iterator.next();
                        View view = LayoutInflater.from(context).inflate(R.layout.item_size_fixed, sizesContainer, false);
                        // The same id is set on the card root and its clickable container, so the
                        // click loop can match a child's root tag against the clicked container's
                        // tag with equals.
                        view.setTag(modifierItem.getId());
                        MaterialCardView card = view.findViewById(R.id.card);
                        // The initial highlight follows the model's selected flag: selected cards
                        // get a 2 dp primary-colour stroke, the rest a transparent zero-width
                        // stroke.
                        if (modifierItem.getAttributes().isSelected()) {
                            card.setStrokeColor(ThemeColors.getPrimaryColor(context));
                            card.setStrokeWidth(ThemeColors.dpToPx(context, 2));
                        } else {
                            card.setStrokeColor(ContextCompat.getColor(context, android.R.color.transparent));
                            card.setStrokeWidth(0);
                        }
                        ConstraintLayout container = view.findViewById(company.tap.gosellapi.R.id.container);
                        container.setTag(modifierItem.getId());
                        container.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View v) {

                                // Every card is restyled on each click, so only cards whose tag
                                // equals the clicked one stay highlighted and any earlier
                                // highlight is cleared.
                                for (int i = 0; i < sizesContainer.getChildCount(); i++) {
                                    View oldView = sizesContainer.getChildAt(i);
                                    MaterialCardView card = oldView.findViewById(R.id.card);

                                    if (oldView.getTag().equals(v.getTag())) {
                                        card.setStrokeColor(ThemeColors.getPrimaryColor(context));
                                        card.setStrokeWidth(ThemeColors.dpToPx(context, 2));

                                    } else {
                                        card.setStrokeColor(ContextCompat.getColor(context, android.R.color.transparent));
                                        card.setStrokeWidth(0);

                                    }
                                }

                                // The tag is cast to String, so size ids must be Strings or this
                                // throws ClassCastException.
                                presenter.showError((String) v.getTag());
                                sizesAdapter.notifyDataSetChanged();

                            }
                        });
                        TextView name = view.findViewById(R.id.name);
                        name.setTypeface(FontUtils.getBoldFont());
                        name.setText(modifierItem.getAttributes().getName());
                        sizesContainer.addView(view);
                    }
                    sizesContainer.setVisibility(View.VISIBLE);
                    // In the fixed-card case the list is the view hidden at the end.
                    contentToHide = sizesRecyclerView;
                }
            }else {
                contentToHide = sizesContainer;
            }
        }
        // Runs for every path except the early return above.
        contentToHide.setVisibility(View.GONE);


    }

    @Override
    public final void onData(MenuView o) {

    }

    @Override
    public final void hideLoading() {

    }

    /**
     * Called from the constructor; it only sets the bold typeface on the name and shows no
     * progress indicator.
     */
    @Override
    public final void showProgress() {
        name.setTypeface(FontUtils.getBoldFont());
    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void hideRefreshing() {

    }

    @Override
    public final void onLoaded() {

    }

    @Override
    public final void showTitle(String title) {

    }

    @Override
    public final void showCampaigns(List<Campaign> campaigns) {

    }

    @Override
    public final void showPopularItems(ArrayList<MenuItem> popularItems) {

    }

    @Override
    public final void showRecentItems(ArrayList<MenuItem> recentItems) {

    }

    @Override
    public final void showFavoriteItems(ArrayList<MenuItem> favorites) {

    }

    @Override
    public final void setCategories(boolean eachItem, List<MenuCategory> categories) {

    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final String formatTitle(String title) {
        return "";
    }

    @Override
    public final void showErrorText(String error) {

    }

    @Override
    public final void showCampaign(Campaign campaign) {

    }

    @Override
    public final void showFavorites(boolean show, ArrayList<Favorite> favorites) {

    }

    @Override
    public final void showItemDetails(MenuItem item) {

    }

    @Override
    public final void showStatus(boolean show, String status) {

    }

    @Override
    public final void showItemInCategory(MenuCategory category, MenuItem item) {

    }

    @Override
    public final void showCategoryAt(int position, MenuCategory category) {

    }

    @Override
    public final void onCategoryOpened(MenuCategory category) {

    }

    @Override
    public final void showCount(int count) {

    }

    @Override
    public final void showTotal(double total) {

    }

    @Override
    public final void showItemImage(MenuItem menuItem, ImageView imageView) {

    }

    @Override
    public final void trackEvent(String eventName, HashMap<String, String>  eventDetails, String cartItemId, double amount) {

    }

    @Override
    public final void showComponents(int groupIndex, List<ComponentModifierItem> components, int position) {

    }

    @Override
    public final void showModifierSelection(int maxSelection, List<ComponentModifierItem> mTotal, int groupIndex, int modifier_clicks) {

    }

    @Override
    public final void showDialog(String title, String message) {

    }

    @Override
    public final void showItemUnavailable(MenuItem item) {

    }

    @Override
    public final void onItemAdded(MenuItem item) {

    }

    @Override
    public final void showFavoriteState(boolean favorite, int position) {

    }

    @Override
    public final void showInfo(String message, String title) {

    }

    @Override
    public final void showInfoMessage(String info) {

    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void showStore(Store store) {

    }

    @Override
    public final void showCategoryItem(MenuCategory category, MenuItem itemCopy) {

    }
}
