/*
 * Shows one menu item's details on a screen that works with a MenuView presenter it builds in
 * onCreate. After the layout is inflated and ButterKnife binds the views, onViewCreated starts the
 * presenter and, if it already holds a current item, fills the screen through showCategoryItem.
 * That method sets the texts, the size buttons, the allergens and the quantity, then asks the
 * presenter for the price. The other MenuListView callbacks put results on the views: showTotal
 * sets the price, showCount the quantity and showStatus the sold-out state. The size buttons share
 * selectedSizeId, selectedSizeIndex and sizesReady with the EventLoader that showSizes attaches.
 */
package com.ixravel.menu.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.durratchina.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cart.AppCache;
import app.cart.LanguageManager;
import app.cart.PriceFormatter2;
import app.menu.MenuListView;
import app.menu.MenuPresenter;
import app.menu.MenuView;
import app.ui2.BaseFragment;
import localization.Localization;
import transport.store.EventLoader;
import translation.TranslationUtils;

/**
 * Details of one menu item: name, description, calories, sizes, modifiers, ingredients and
 * allergens, with the quantity and the add button.
 */
public class MenuItemFragment extends BaseFragment implements MenuListView {
    @BindView(R.id.coordinator_layout)
    public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.footer)
    public ConstraintLayout footer;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.favorite_card)
    public FrameLayout favoriteCard;
    @BindView(R.id.favorite_container)
    public RelativeLayout favoriteContainer;
    @BindView(R.id.favorite_icon)
    public ImageView favoriteIcon;
    @BindView(R.id.allergens_container)
    public FlowLayout allergensContainer;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.calories)
    public TextView calories;
    @BindView(R.id.description)
    public TextView description;
    @BindView(R.id.total)
    public TextView total;
    @BindView(R.id.sizes_label)
    public TextView sizesLabel;
    @BindView(R.id.ingredients_label)
    public TextView ingredientsLabel;
    @BindView(R.id.quantity)
    public TextView quantity;
    @BindView(R.id.soldout)
    public TextView soldout;
    @BindView(R.id.sizes_card)
    public MaterialCardView sizesCard;
    @BindView(R.id.sizes_segmented)
    public SegmentedButtonGroup sizesSegmented;
    @BindView(R.id.size_first)
    public SegmentedButton sizeFirst;
    @BindView(R.id.size_second)
    public SegmentedButton sizeSecond;
    @BindView(R.id.size_third)
    public SegmentedButton sizeThird;
    @BindView(R.id.sizes_recycler_view)
    public RecyclerView sizesRecyclerView;
    @BindView(R.id.modifier_groups_recycler_view)
    public RecyclerView modifierGroupsRecyclerView;
    @BindView(R.id.ingredients_recycler_view)
    public RecyclerView ingredientsRecyclerView;
    @BindView(R.id.minus)
    public ImageButton minus;
    @BindView(R.id.plus)
    public ImageButton plus;
    @BindView(R.id.add)
    public MaterialButton add;
    @BindView(R.id.combosList)
    public RecyclerView combosList;
    @BindView(R.id.yourWayList)
    public RecyclerView yourWayList;
    @BindView(R.id.mealDealButton)
    public SegmentedButton mealDealButton;
    @BindView(R.id.sandwichOnlyButton)
    public SegmentedButton sandwichOnlyButton;
    @BindView(R.id.buttonType)
    public SegmentedButtonGroup buttonType;
    @BindView(R.id.mealDealsContainer)
    public ConstraintLayout mealDealsContainer;
    @BindView(R.id.content_main)
    public NestedScrollView contentMain;
    @BindView(R.id.image_shimmer)
    public ShimmerFrameLayout imageShimmer;
    @BindView(R.id.details_shimmer)
    public ShimmerFrameLayout detailsShimmer;
    @BindView(R.id.components_shimmer)
    public ShimmerFrameLayout componentsShimmer;

    /**
     * Replaced by whatever onData hands in, so it may end up as a different MenuView than the one
     * built in onCreate.
     */
    public MenuView presenter;
    /**
     * The chosen size; EventLoader keeps these in step with the size buttons, and only once
     * sizesReady is set.
     */
    public String selectedSizeId;
    /**
     * Button position of the chosen size, not its list index: in a right-to-left layout the first
     * list entry sits on the last visible button.
     */
    public int selectedSizeIndex;
    public boolean sizeChanged;
    /**
     * False while showSizes rebuilds the buttons and for items with fewer than two sizes; true
     * only once the EventLoader for the current item is attached.
     */
    public boolean sizesReady;
    public RecyclerView.Adapter modifierAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, with this fragment as its view, so it already exists when onViewCreated
        // starts it.
        this.presenter = new MenuPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_item, container, false);
        // Binds the @BindView fields to this view; until it runs every bound field is null, so no
        // callback that touches them may come earlier.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding because the presenter's callbacks touch the bound views.
        presenter.start();
        // Without a current item the screen stays as inflated, shimmers still showing, because
        // only showCategoryItem hides them and shows the footer.
        if (presenter.getCurrentItem() != null) {
            showCategoryItem(presenter.getCurrentCategory(), presenter.getCurrentItem());
        }
    }

    @Override
    public void setupViews() {
        plus.setOnClickListener(v -> presenter.setRefreshing(true));
        minus.setOnClickListener(v -> presenter.setRefreshing(false));
        add.setOnClickListener(v -> presenter.scrollToTop());
        mealDealsContainer.setVisibility(View.GONE);
    }

    @Override
    public void setupTranslations() {
        // Each call pairs a translation key with English text for one label.
        TranslationUtils.setTranslatedText("sizes", "Sizes", sizesLabel);
        TranslationUtils.setTranslatedText("ingredients", "Ingredients", ingredientsLabel);
        TranslationUtils.setTranslatedText("sold_out", "Sold out", soldout);
        TranslationUtils.setTranslatedText("add", "Add", add);
    }

    @Override
    public void showCategoryItem(MenuCategory category, MenuItem item) {
        // Name and description are taken in the app's current language code; calories are shown as
        // the item gives them.
        String language = LanguageManager.getInstance().getLanguageCode();
        name.setText(item.getName(language));
        description.setText(item.getDescription(language));
        calories.setText(item.getCalories());
        showSizes(item);
        showAllergens(item);
        // The minus button state and the quantity text follow the quantity stored on the item; see
        // showCount.
        showCount(item.getAttributes().getQuantity());
        // This method sets no total itself; the price text is written by showTotal.
        presenter.getItemPrice(item, -1);
        // Shimmer placeholders and the footer change only after every field is filled, so the
        // loading look covers the whole fill.
        imageShimmer.setVisibility(View.GONE);
        detailsShimmer.setVisibility(View.GONE);
        componentsShimmer.setVisibility(View.GONE);
        footer.setVisibility(View.VISIBLE);
    }

    /**
     * Up to three sizes go on the segmented buttons; right-to-left layouts list them in reverse,
     * as EventLoader expects.
     */
    public void showSizes(MenuItem item) {
        // Cleared first so the size listener does not act while the buttons and selection below
        // are reset for a new item.
        sizesReady = false;
        // Null sizes count as zero; an item with zero or one size gets no size picker and leaves
        // sizesReady false.
        int count = item.getSizes() == null ? 0 : item.getSizes().getModifierItems().size();
        if (count < 2) {
            sizesCard.setVisibility(View.GONE);
            return;
        }
        sizesCard.setVisibility(View.VISIBLE);
        SegmentedButton[] buttons = {sizeFirst, sizeSecond, sizeThird};
        // Arabic is the only case that reverses the order.
        boolean reversed = LanguageManager.getInstance().isArabic();
        for (int i = 0; i < buttons.length; i++) {
            if (i < count) {
                // With three sizes in Arabic, buttons 0, 1 and 2 show list entries 2, 1 and 0.
                ModifierItem size = item.getSizes().getModifierItems().get(reversed ? count - 1 - i : i);
                buttons[i].setVisibility(View.VISIBLE);
                buttons[i].setText(size.getAttributes().getName());
            } else {
                buttons[i].setVisibility(View.GONE);
            }
        }
        // The default is always list entry 0; with three sizes in Arabic that entry sits on button
        // 2, so index 2 and the id below describe the same size.
        selectedSizeIndex = reversed ? count - 1 : 0;
        selectedSizeId = item.getSizes().getModifierItems().get(0).getId();
        // Set before the new listener is attached and while sizesReady is still false, so the
        // default is in place before this item's listener can respond.
        sizesSegmented.setPosition(selectedSizeIndex, false);
        // A new EventLoader per item replaces the previous listener, so it always works on the
        // item now shown.
        sizesSegmented.setOnPositionChangedListener(new EventLoader(this, item));
        sizesReady = true;
    }

    public void showAllergens(MenuItem item) {
        // Cleared first so showing another item does not keep the previous item's labels; a null
        // list leaves the container empty.
        allergensContainer.removeAllViews();
        List<Allergen> allergens = item.getAllergens();
        if (allergens == null) {
            return;
        }
        for (Allergen allergen : allergens) {
            // One plain TextView per allergen name, in the order the item lists them.
            TextView label = new TextView(getContext());
            label.setText(allergen.getAttributes().getName());
            allergensContainer.addView(label);
        }
    }

    @Override
    public void showCount(int count) {
        // Minus is enabled only above one: a count of 1 disables it, a count of 2 enables it.
        minus.setEnabled(count > 1);
        quantity.setText(PriceFormatter2.localizeDigits(String.valueOf(count)));
    }

    @Override
    public void showTotal(double value) {
        // The raw double goes straight to PriceFormatter2.formatPrice; this screen adds no
        // currency or rounding of its own.
        total.setText(PriceFormatter2.formatPrice(value));
    }

    @Override
    public void showStatus(boolean available, String reason) {
        // An unavailable item shows the sold-out label and cannot be added; the reason text is not
        // shown on this screen.
        soldout.setVisibility(available ? View.GONE : View.VISIBLE);
        add.setEnabled(available);
    }

    @Override
    public void showErrorText(String message) {
        // Errors are short toasts, while showDialog below uses Localization's alert dialog with a
        // title.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog(String title, String message) {
        Localization.showAlertDialog(getActivity(), title, message);
    }

    @Override
    public String formatTitle(String title) {
        return Localization.translate(getActivity(), title);
    }

    @Override
    public void showItemDetails(MenuItem item) {
        // Shows a short toast with the translation for item_added_to_cart; the item argument is
        // not read.
        Toast.makeText(getActivity(), AppCache.getInstance().getTranslation("item_added_to_cart"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemAdded(MenuItem item) {
        // The heart reflects whether the cached favorites contain this item's id, read from
        // AppCache at the moment of the call.
        favoriteIcon.setImageResource(AppCache.getInstance().getFavorites().contains(item.getId())
                ? R.drawable.favorite_selected : R.drawable.favorite_unselected);
    }

    /**
     * This and the other empty callbacks below exist because MenuListView requires them; this
     * screen shows nothing for them.
     */
    @Override
    public void hideProgress() {
    }

    @Override
    public void onData(MenuView menuView) {
        // Replaces the presenter built in onCreate; the click lambdas read the field when tapped,
        // so they use whichever presenter was set last.
        this.presenter = menuView;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void trackEvent(String key, HashMap<String, String> params, String label, double value) {
    }

    @Override
    public void showTitle(String title) {
    }

    @Override
    public void showInfoMessage(String message) {
    }

    @Override
    public void showStore(Store store) {
    }

    @Override
    public void showCampaigns(List<Campaign> campaigns) {
    }

    @Override
    public void showCampaign(Campaign campaign) {
    }

    @Override
    public void showItemImage(MenuItem item, ImageView target) {
    }

    @Override
    public void onCategoryOpened(MenuCategory category) {
    }

    @Override
    public void setCategories(boolean visible, List<MenuCategory> categories) {
    }

    @Override
    public void showCategoryAt(int position, MenuCategory category) {
    }

    @Override
    public void showModifierSelection(int groupPosition, List<ComponentModifierItem> components, int position, int selectedCount) {
    }

    @Override
    public void showComponents(int groupPosition, List<ComponentModifierItem> components, int position) {
    }

    @Override
    public void showFavorites(boolean showAll, ArrayList<Favorite> favorites) {
    }

    @Override
    public void showFavoriteItems(ArrayList<MenuItem> items) {
    }

    @Override
    public void showItemInCategory(MenuCategory category, MenuItem item) {
    }

    @Override
    public void showFavoriteState(boolean status, int position) {
    }

    @Override
    public void showPopularItems(ArrayList<MenuItem> items) {
    }

    @Override
    public void showItemUnavailable(MenuItem item) {
    }

    @Override
    public void showInfo(String title, String message) {
    }

    @Override
    public void showRecentItems(ArrayList<MenuItem> items) {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void hideRefreshing() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onLoaded() {
    }
}
