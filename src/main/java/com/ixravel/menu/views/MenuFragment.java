/*
 * Menu screen fragment: it binds its widgets, passes user actions to a MenuPresenter, and draws
 * whatever the presenter sends back through the MenuListView callbacks. onCreate builds the
 * presenter. onCreateView inflates and binds the views. onViewCreated starts the presenter and
 * asks it for the menu, and setCategories then builds both adapters. After that, showCategory,
 * showCategoryAt and showFavoriteItems switch which items the grid shows. Order type, chosen store
 * or address, a pending slider category and saved favorite selections are all read from and
 * written to the AppCache singleton. Tapping the search icon and the close label switch the header
 * in and out of search mode.
 */
package com.ixravel.menu.views;

import fonts.FontUtils;
import app.menu.MenuListView;
import app.menu.MenuPresenter;
import app.menu.MenuView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.BaseFragment;

import adapters.CategoriesAdapter;
import adapters.ItemsAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import app.cart.AppCache;
import app.cart.LanguageManager;
import app.cart.ThemeColors;
import app.config.AppConfig;
import app.functions.SharedHelpers;

import androidx.core.content.ContextCompat;
import translation.TranslationUtils;
import localization.Localization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuFragment extends BaseFragment implements MenuListView {

    /**
     * Stays null until the first non-summary setCategories call. The text watcher and
     * showFavoriteItems check for null, but showCategoryAt and showCategory assume it already
     * exists.
     */
    public CategoriesAdapter categoriesAdapter;

    @BindView(R.id.menu_categories_recycler_view)
    public RecyclerView menuCategoriesRecyclerView;

    @BindView(R.id.menu_items_recycler_view)
    public RecyclerView menuItemsRecyclerView;

    @BindView(R.id.menu_categories_shimmer)
    public ShimmerFrameLayout menuCategoriesShimmer;

    @BindView(R.id.menu_items_shimmer)
    public ShimmerFrameLayout menuItemsShimmer;

    @BindView(R.id.search_box)
    public EditText search;

    @BindView(R.id.order_type_container)
    public CardView orderType;

    @BindView(R.id.order_type_icon)
    public ImageView orderTypeIcon;

    @BindView(R.id.order_type_label)
    public TextView orderTypeLabel;

    @BindView(R.id.store_status_container)
    public ConstraintLayout storeContainer;

    @BindView(R.id.store_status)
    public TextView openClosed;

    @BindView(R.id.store_status_icon)
    public ImageView openClosedIcon;

    @BindView(R.id.store_message)
    public TextView storeMessage;

    @BindView(R.id.store_title)
    public TextView title;

    @BindView(R.id.search_icon)
    public ImageButton searchIcon;

    @BindView(R.id.search_container)
    public CardView searchContainer;

    @BindView(R.id.empty)
    public TextView empty;

    @BindView(R.id.close)
    public TextView close;

    /**
     * Also null until the first non-summary setCategories call. It is created with the first
     * category and later re-pointed with setCategory, where null clears the category.
     */
    public ItemsAdapter itemsAdapter;

    /**
     * Created in setupViews and kept here so showCategoryAt can scroll the horizontal chip strip
     * to an offset.
     */
    public LinearLayoutManager categoriesLayoutManager;

    /**
     * Typed as the MenuView interface. onCreate sets it to a new MenuPresenter, and onData can
     * replace it.
     */
    public MenuView presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With retain instance on, this fragment object and its presenter survive configuration
        // changes instead of being rebuilt.
        setRetainInstance(true);

        this.presenter = new MenuPresenter(this);
    }

    @Override
    public void setupViews() {
        orderType.setRadius(ThemeColors.dpToPx(getActivity(), 10));
        // Keeps only the RGB bits of the primary color and puts alpha 0x33 in front. For example,
        // a primary of 0xFF1E88E5 is masked to 0x1E88E5 and gives "#331E88E5", which is about 20%
        // opacity (51/255).
        orderType.setCardBackgroundColor(android.graphics.Color.parseColor(String.format("#33%06X", (0xFFFFFF & ThemeColors.getPrimaryColor(getActivity())))));
        orderType.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), OrderTypeActivity.class);
            // Of the four screen flags, only "menu" is true. REORDER_TO_FRONT brings an existing
            // OrderTypeActivity forward instead of stacking a new copy.
            intent.putExtra("home", false);
            intent.putExtra("menu", true);
            intent.putExtra("cart", false);
            intent.putExtra("payment", false);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        });

        orderTypeIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.primary_text));

        // Enters search mode. The order type card turns INVISIBLE, so it keeps its space, while
        // the store status is removed. The title, search box and close label are shown, and the
        // search icon is hidden.
        searchIcon.setOnClickListener(v -> {
            orderType.setVisibility(View.INVISIBLE);
            storeContainer.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.INVISIBLE);
            searchContainer.setVisibility(View.VISIBLE);
            close.setVisibility(View.VISIBLE);
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only non-empty text starts a search. Clearing the box, including the setText("")
                // in the close handler, fires this callback with length 0 and does nothing here.
                if (editable.length() > 0) {
                    // Each keystroke hides the grid and shows the items shimmer. It drops the chip
                    // highlight and detaches the category, then hands the current query text to
                    // presenter.showMessage.
                    menuItemsRecyclerView.setVisibility(View.GONE);
                    if (categoriesAdapter != null)
                        categoriesAdapter.setSelectedPosition(-1);
                    presenter.showCheckout();
                    if (itemsAdapter != null)
                        itemsAdapter.setCategory(null);
                    menuItemsShimmer.setVisibility(View.VISIBLE);
                    presenter.showMessage(editable.toString());
                }
            }
        });


        search.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's search key only hides the soft keyboard, because the search already
            // runs from afterTextChanged. Returning true consumes that action; any other action
            // returns false and gets default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
                return true;
            }
            return false;
        });


        // Leaves search mode. The order type card and search icon come back, the cart is
        // refreshed, and the box is emptied, which starts no search. Filters are cleared last. The
        // store status container is not shown again here.
        close.setOnClickListener(v -> {

            orderType.setVisibility(View.VISIBLE);
            presenter.refreshCart();
            searchIcon.setVisibility(View.VISIBLE);
            search.setText("");
            searchContainer.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
            presenter.clearFilters();

        });

        // Categories scroll horizontally in one row, and items are laid out in a two-column grid.
        categoriesLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        menuCategoriesRecyclerView.setLayoutManager(categoriesLayoutManager);

        menuItemsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    @Override
    public void showProgress() {
        // Despite its name, this callback only applies the regular font to the labels and search
        // box and the bold font to the title.
        orderTypeLabel.setTypeface(FontUtils.getRegularFont());
        close.setTypeface(FontUtils.getRegularFont());
        openClosed.setTypeface(FontUtils.getRegularFont());
        storeMessage.setTypeface(FontUtils.getRegularFont());
        title.setTypeface(FontUtils.getBoldFont());
        search.setTypeface(FontUtils.getRegularFont());
    }

    /**
     * This interface callback and the other empty ones below have no effect in this fragment.
     */
    @Override
    public void showEmptyState() {
    }

    @Override
    public void showTotal(double total) {
    }

    @Override
    public void showCount(int cartCount) {
    }

    @Override
    public void showCategoryItem(MenuCategory category, MenuItem item) {
    }

    @Override
    public void showCategoryAt(int index, MenuCategory category) {
        // Logs a "CategoryTap" event with the category id and its name in the current app language
        // before changing the selection.
        HashMap<String, String> params = new HashMap<>();
        params.put("Category ID", category.getId());
        params.put("Category Name", category.getName(LanguageManager.getInstance().getLanguageCode()));
        trackEvent("CategoryTap", params, null, 0);

        // The screen width in pixels comes from the default display metrics and is used to place
        // the chosen chip.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        // Needs both adapters, so it must not run before setCategories has built them.
        categoriesAdapter.setSelectedPosition(index);

        // center the selected category chip
        categoriesLayoutManager.scrollToPositionWithOffset(index, (width / 2 - ThemeColors.dpToPx(getActivity(), 120) / 2));

        menuItemsRecyclerView.setVisibility(View.VISIBLE);
        itemsAdapter.setCategory(category);

    }

    @Override
    public void showCategory(MenuCategory category) {
        // Always resets the highlight to the first chip, whatever category is passed. It then
        // shows the grid with that category, hides the shimmer and empty label, and notifies the
        // presenter.
        categoriesAdapter.setSelectedPosition(0);
        menuCategoriesRecyclerView.k0(0);
        menuItemsRecyclerView.setVisibility(View.VISIBLE);
        itemsAdapter.setCategory(category);
        menuItemsShimmer.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        presenter.onCategorySelected();
    }

    @Override
    public void showItemInCategory(MenuCategory category, MenuItem item) {
        // Only counts as an "ItemSearch" event while the search box is visible, that is, after the
        // search icon was tapped and before close.
        if (searchContainer.getVisibility() == View.VISIBLE) {
            HashMap<String, String> params = new HashMap<>();
            params.put("Item ID", item.getId());
            params.put("Item Name", item.getAttributes().getName());
            trackEvent("ItemSearch", params, null, 0);
        }
    }

    @Override
    public void showItemImage(MenuItem item, ImageView itemImage) {
    }

    @Override
    public void showItemUnavailable(MenuItem item) {

    }

    @Override
    public void showPopularItems(ArrayList<MenuItem> popularItems) {

    }

    @Override
    public void showRecentItems(ArrayList<MenuItem> recentItems) {

    }

    @Override
    public void showFavorites(boolean show, ArrayList<Favorite> favorites) {

    }

    @Override
    public void showFavoriteState(boolean isFavorite, int pos) {
    }

    @Override
    public void showFavoriteItems(ArrayList<MenuItem> items) {
        // Favorites do not belong to a category, so the chip highlight is cleared with -1 and the
        // items adapter is given a null category. items must not be null. An empty list shows the
        // empty label in place of the grid.
        if (categoriesAdapter != null)
            categoriesAdapter.setSelectedPosition(-1);
        if (itemsAdapter != null)
            itemsAdapter.setCategory(null);
        menuItemsShimmer.setVisibility(View.GONE);
        if (items.size() > 0) {
            empty.setVisibility(View.GONE);
            menuItemsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.VISIBLE);
            menuItemsRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCampaigns(List<Campaign> campaigns) {

    }

    @Override
    public void showCampaign(Campaign campaign) {

    }

    @Override
    public void showModifierSelection(int selectedItem, List<ComponentModifierItem> data, int i, int categoryPosition) {

    }

    @Override
    public void showComponents(int selectedItem, List<ComponentModifierItem> data, int categoryPosition) {
    }

    @Override
    public void setCategories(boolean summary, List<MenuCategory> categories) {
        // The first full load creates both adapters. categories must have at least one element
        // here, because get(0) seeds the items adapter and would throw on an empty list.
        if (!summary) {
            categoriesAdapter = new CategoriesAdapter(getActivity(), presenter);
            menuCategoriesRecyclerView.setAdapter(categoriesAdapter);

            itemsAdapter = new ItemsAdapter(getActivity(), categories.get(0), presenter);
            menuItemsRecyclerView.setAdapter(itemsAdapter);

        } else {
            // A summary reload reuses both adapters and only refreshes the chips. For example,
            // selectedPosition -1 or 5 with 3 categories both fall back to categories.get(0),
            // while 1 picks categories.get(1).
            categoriesAdapter.notifyDataSetChanged();
            // keep the selected category if it still exists, otherwise fall back to the first one
            itemsAdapter.setCategory(categoriesAdapter.selectedPosition == -1 || categoriesAdapter.selectedPosition >= categories.size() ? categories.get(0) : categories.get(categoriesAdapter.selectedPosition));
        }

        // The category shimmer turns INVISIBLE, so it keeps its space, while the items shimmer is
        // removed completely.
        menuCategoriesShimmer.setVisibility(View.INVISIBLE);
        menuItemsShimmer.setVisibility(View.GONE);
        if (!menuItemsRecyclerView.Q(1)) {
            menuItemsRecyclerView.p0(2, 1);
        }

        // A pending slider category is handed to the presenter as a search query and then reset to
        // "", so it is used once and not reapplied on the next setCategories call.
        if (!AppCache.getInstance().getSliderMenuCategory().isEmpty()) {
            presenter.setSearchQuery(AppCache.getInstance().getSliderMenuCategory());
            AppCache.getInstance().setSliderMenuCategory("");
        }

    }

    @Override
    public void showCart() {
    }

    @Override
    public void showInfoMessage(String mesage) {
        // This is skipped until the views are bound. Only DELIVERY uses the message as the label.
        // If the activity is null, control falls through to the NONE case and shows the prompt.
        // DINE_IN and PICKUP leave the card as it is.
        if (orderType != null)
            switch (AppCache.getInstance().getOrderType()) {
                case DELIVERY:
                    if (getActivity() != null) {
                        orderTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_type_delivery));
                        orderTypeIcon.setVisibility(View.VISIBLE);
                        orderTypeLabel.setText(mesage);
                        break;
                    }
                case NONE:
                    orderTypeIcon.setVisibility(View.GONE);
                    SharedHelpers.showTranslation("select_order_type", orderTypeLabel);
                    break;
            }

    }

    @Override
    public void closePayment() {

    }

    @Override
    public void onItemAdded(MenuItem item) {
        if (itemsAdapter != null) {
            itemsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setupTranslations() {

        // Fills the static labels and the search hint from the translation helpers and the
        // AppCache translation table.
        SharedHelpers.showTranslation("select_order_type", orderTypeLabel);
        SharedHelpers.showTranslation("close", close);
        SharedHelpers.showTranslation("what_would_you_like_to_eat", title);
        TranslationUtils.setTranslatedText("zero_results", "0 results", empty);
        search.setHint(AppCache.getInstance().getTranslation("search_here"));

    }

    @Override
    public void showDialog(String title, String text) {

        // requireContext throws IllegalStateException if the fragment is not attached.
        Localization.showAlertDialog(requireContext(), title, text);

    }

    @Override
    public void showInfo(String title, String text) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Any exception from the cast to MainActivity or from its icons is printed and skipped, so
        // the rest of onResume still runs.
        try {
            MainActivity activity = ((MainActivity) getActivity());
            activity.cartIcon.setVisibility(View.VISIBLE);
            activity.scheduleIcon.setVisibility(View.GONE);

            activity.updateCartBadge();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // These view checks guard against onResume running before ButterKnife has bound the views.
        // The store status is hidden and the title is shown on every resume.
        if (storeContainer != null)
            storeContainer.setVisibility(View.GONE);

        if (title != null)
            title.setVisibility(View.VISIBLE);

        if (orderType != null) {
            // The cart is refreshed first. Then the order type card is redrawn from AppCache, and
            // the presenter call differs by type: resetMenu for delivery, notifyDataChanged for
            // dine-in and pickup.
            presenter.refreshCart();
            switch (AppCache.getInstance().getOrderType()) {
                case DELIVERY:
                    if (getActivity() != null) {
                        presenter.resetMenu();
                        orderTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_type_delivery));
                        orderTypeIcon.setVisibility(View.VISIBLE);

                        if (AppCache.getInstance().getOrderAddress() != null)
                            orderTypeLabel.setText(AppCache.getInstance().getOrderAddress().getAttributes().getLine1());
                        else if (AppCache.getInstance().getOrderDeliveryAddress() != null)
                            orderTypeLabel.setText(AppCache.getInstance().getOrderDeliveryAddress());
                        else {
                            orderTypeIcon.setVisibility(View.GONE);
                            orderTypeLabel.setText(AppCache.getInstance().getTranslation("select_order_type"));
                        }
                    }
                    break;
                case DINE_IN:
                    if (getActivity() != null) {
                        presenter.notifyDataChanged();
                        orderTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_type_dine_in));
                        orderTypeIcon.setVisibility(View.VISIBLE);

                        // Dine-in and pickup both label the card with the chosen store's name.
                        // Without a store, they fall back to the prompt and hide the icon.
                        if (AppCache.getInstance().getOrderStore() != null)
                            orderTypeLabel.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
                        else {
                            orderTypeIcon.setVisibility(View.GONE);
                            orderTypeLabel.setText(AppCache.getInstance().getTranslation("select_order_type"));
                        }
                    }
                    break;

                case PICKUP:
                    if (getActivity() != null) {
                        presenter.notifyDataChanged();
                        orderTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_type_pickup));
                        orderTypeIcon.setVisibility(View.VISIBLE);

                        if (AppCache.getInstance().getOrderStore() != null)
                            orderTypeLabel.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
                        else {
                            orderTypeIcon.setVisibility(View.GONE);
                            orderTypeLabel.setText(AppCache.getInstance().getTranslation("select_order_type"));
                        }
                    }
                    break;

                case NONE:
                    orderTypeIcon.setVisibility(View.GONE);
                    orderTypeLabel.setText(AppCache.getInstance().getTranslation("select_order_type"));
                    break;
            }
        }


        // The restore runs only when both a favorite category and a favorite item are stored. Both
        // are reset to null right after, so the restore happens once. The host must be
        // MainActivity for the onPrimaryAction cast.
        if (AppCache.getInstance().getFavoriteMenuCategory() != null && AppCache.getInstance().getFavoriteMenuItem() != null) {
            // restore the last selections
            presenter.setCategory(AppCache.getInstance().getFavoriteMenuCategory());
            presenter.setCurrentItem(AppCache.getInstance().getFavoriteMenuItem());
            presenter.getSelectedCategory();
            presenter.getCurrentItem();

            AppCache.getInstance().setFavoriteMenuCategory(null);
            AppCache.getInstance().setFavoriteMenuItem(null);

            ((MainActivity) getActivity()).onPrimaryAction();
            presenter.setMenuEnabled(true);

        }

    }

    @Override
    public void showStore(Store store) {
        // DELIVERY leaves the card unchanged. For DINE_IN with no activity or no store, control
        // falls into the PICKUP check, which fails the same way, and then into NONE, which shows
        // the prompt.
        if (orderType != null)

            switch (AppCache.getInstance().getOrderType()) {
                case DELIVERY:
                    break;

                case DINE_IN:
                    if (getActivity() != null && AppCache.getInstance().getOrderStore() != null) {
                        orderTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_type_dine_in));
                        orderTypeIcon.setVisibility(View.VISIBLE);
                        orderTypeLabel.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
                        break;
                    }

                case PICKUP:
                    if (getActivity() != null && AppCache.getInstance().getOrderStore() != null) {
                        orderTypeIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.order_type_pickup));
                        orderTypeIcon.setVisibility(View.VISIBLE);
                        orderTypeLabel.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
                        break;
                    }

                case NONE:
                    orderTypeIcon.setVisibility(View.GONE);
                    orderTypeLabel.setText(AppCache.getInstance().getTranslation("select_order_type"));
                    break;
            }
    }

    @Override
    public void showStatus(boolean open, String message) {

        // message must not be null. An empty message hides the status block and shows the title.
        // Otherwise the block replaces the title: open uses one color and shows the message, and
        // closed uses another color and hides the message.
        if (message.isEmpty()) {
            title.setVisibility(View.VISIBLE);
            storeContainer.setVisibility(View.GONE);
        } else {
            if (open) {
                openClosedIcon.setColorFilter(Color.parseColor("#227D26"));
                TranslationUtils.setTranslatedText("open_caps", "OPEN", openClosed);
                openClosed.setTextColor(Color.parseColor("#227D26"));
                storeMessage.setText(message);
                storeMessage.setVisibility(View.VISIBLE);
            } else {
                openClosedIcon.setColorFilter(Color.parseColor("#EC0E00"));
                TranslationUtils.setTranslatedText("closed_caps", "CLOSED", openClosed);
                openClosed.setTextColor(Color.parseColor("#EC0E00"));
                storeMessage.setVisibility(View.GONE);
            }
            title.setVisibility(View.GONE);
            storeContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorText(String message) {

        ((MainActivity) getActivity()).onSecondaryAction();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTitle(String title) {

        ((MainActivity) getActivity()).onSecondaryAction();
        ((MainActivity) getActivity()).onMessage("", title);

    }

    /**
     * Replaces the presenter that onCreate built with the one supplied here.
     */
    @Override
    public void onData(MenuView data) {
        // cast main view presenter
        presenter = (MenuView) data;

    }

    @Override
    public String formatTitle(String title) {
        // Hands the title to Localization.translate using the attached context.
        return Localization.translate(requireContext(), title);
    }

    @Override
    public void showItemDetails(MenuItem item) {

        // On API 26 (O) and above, the phone vibrates once for 500ms at default amplitude. Older
        // devices use the legacy 100ms call. No vibration happens when the service is unavailable.
        Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }

        ((MainActivity) getActivity()).onSecondaryAction();

        // pops up a message to say added to cart

        Toast.makeText(getActivity(), AppCache.getInstance().getTranslation("item_added_to_cart"), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onLoaded() {

        // The event is logged only when AppConfig.savedBundle is set and the activity is attached.
        // This method does not clear the bundle. Failures are printed and ignored.
        if (AppConfig.savedBundle != null) {
            try {
                if (getActivity() != null) {
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                    mFirebaseAnalytics.logEvent("add_to_cart_event", AppConfig.savedBundle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showLoading() {
        // Does nothing while the fragment is detached.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void trackEvent(String eventName, HashMap<String, String> eventParams, String destinationId, double value) {
        // Events raised while detached are dropped. Otherwise they are forwarded unchanged to
        // MainActivity.logAnalyticsEvent.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).logAnalyticsEvent(eventName, eventParams, destinationId, value);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        // Binding happens here, before onViewCreated, so the presenter callbacks below find
        // non-null views.
        ButterKnife.bind(this, view);
        setRetainInstance(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // start runs before refreshMenu. The menu load is expected to come back through
        // setCategories, which builds the adapters that later callbacks depend on.
        presenter.start();
        presenter.refreshMenu();
    }
}
