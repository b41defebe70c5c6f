/*
 * Drives the menu screen. The screen has a collapsing app bar with an auto-advancing banner
 * slider, a tab strip bound to a ViewPager2 of category pages, a search mode that swaps the pages
 * for a results list, and a floating cart-total bar. The MenuPresenter and SliderPresenter are
 * created in onCreate and call back into the view methods here, which usually hop to the UI thread
 * through the hosting MainActivity. Startup is staged: onViewCreated waits a second before
 * presenter.start(), and setupViews retries until the fragment is added. It then wires the
 * listeners and, after a further short delay, attaches the pager adapter and asks for the menu and
 * slides. lastCategoryPosition, tabPosition, categories and tabCardViews keep the pager, the tabs
 * and the saved instance state in step, while cart counts and totals are read from the AppCache
 * singleton.
 */
package com.ixravel.newmenu.views;

import app.menu.MenuListView;
import app.menu.MenuPresenter;
import app.menu.MenuView;
import app.menu.adapters.CategoryPagerAdapter;
import app.menu.adapters.SearchResultsAdapter;
import app.menu.adapters.SliderPagerAdapter;
import menu.ui.MenuItemViewHolder2;
import app.cart.AppCache;
import app.cart.LanguageManager;
import app.cart.PriceFormatter2;
import app.cart.SlideAnimations;
import app.config.AppConfig;
import app.ui2.BaseFragment;
import slider.CategoryClickListener;
import slider.SliderView;
import app.slider.MenuListener;
import slider.SliderPresenter;
import menu.ui2.AppBarOffsetListener;
import menu.ui2.CategoryMenuFragment;
import menu.ui2.ScrollDirection;
import menu.ui2.SearchCardAnimationListener;
import popup.PopupDialog;
import popup.PopupInfo;
import tabs.TabItem;
import translation.TranslationUtils;
import localization.Localization;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.durratchina.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Slide;
import com.ixravel.solosdk.api.models.objects.Store;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Serves as the view for both presenters, the category click target and the popup listener.
 * Several interface methods are left empty because this screen shows nothing for them.
 */
public class NewMenuFragment extends BaseFragment implements MenuListView, SliderView, CategoryClickListener, PopupDialog.PopupListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Created in onCreate. Its loadSliders call is made from the delayed block in setupViews, and
     * the results come back through showSlides or showEmpty; showEmpty also reads its sliderSlides
     * list.
     */
    public SliderPresenter sliderPresenter;
    /**
     * Main-looper handler that drives the banner auto-advance. showSlides replaces it and
     * onDestroyView clears its callbacks, which ends the repeating task.
     */
    public Handler sliderHandler;
    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;
    @BindView(R.id.main_toolbar)
    public CollapsingToolbarLayout mainToolbar;
    @BindView(R.id.dots_indicator)
    public DotsIndicator indicator;
    /**
     * Category page adapter. It is built anew in each onCreateView, receives its category list in
     * setCategories and its menuManager in the delayed block of setupViews, and also builds the
     * custom tab views used by refreshTabs and the page callback.
     */
    public CategoryPagerAdapter menuAdapter;
    /**
     * Raw list of item adapters registered by category pages; onItemAdded refreshes every
     * entry after casting it to RecyclerView.Adapter, so only adapters belong here.
     */
    public ArrayList recyclerAdapters = new ArrayList();
    public int selectedTabIndex = -1;
    @BindView(R.id.slider_view_pager)
    public ViewPager2 sliderViewPager;
    @BindView(R.id.empty_slider)
    public View emptySlider;
    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;
    @BindView(R.id.cart_quantity)
    public TextView cartQuantity;
    @BindView(R.id.cart_icon)
    public ImageView cartIcon;
    @BindView(R.id.branch_name)
    public AppCompatTextView branchName;
    @BindView(R.id.order_type)
    public AppCompatTextView orderType;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.card_close)
    public FrameLayout cardClose;
    @BindView(R.id.tabs_layout)
    public TabLayout tabsLayout;
    @BindView(R.id.card_search)
    public FrameLayout cardSearch;
    @BindView(R.id.new_menu_tabs_shimmer)
    public ShimmerFrameLayout menuTabsShimmer;
    @BindView(R.id.new_menu_tabs_shimmer_text)
    public ShimmerFrameLayout menuTabsShimmerText;
    @BindView(R.id.spaceTwo)
    public View spaceTwo;
    @BindView(R.id.new_menu_item_shimmer)
    public ShimmerFrameLayout menuItemShimmer;
    @BindView(R.id.new_menu_banner_shimmer)
    public ShimmerFrameLayout menuBannerShimmer;
    @BindView(R.id.space)
    public View space;
    @BindView(R.id.new_menu_item_search_shimmer)
    public ShimmerFrameLayout menuItemSearchShimmer;
    @BindView(R.id.no_search_layout)
    public FrameLayout noSearchLayout;
    @BindView(R.id.search_empty_layout)
    public LinearLayout searchEmptyLayout;
    @BindView(R.id.card_search_container)
    public CardView searchCardContainer;
    @BindView(R.id.card_pickup_container)
    public CardView orderTypeContainer;
    @BindView(R.id.coordinator)
    public CoordinatorLayout coordinator;
    @BindView(R.id.blocker)
    public View blocker;
    @BindView(R.id.search_text)
    public AppCompatEditText searchText;
    @BindView(R.id.nested_scroll_view)
    public NestedScrollView nestedScrollView;
    public boolean expandOnScroll = true;
    /**
     * Holds the last value passed to setAppBarDraggable. The search text watcher collapses the app
     * bar only while it is false.
     */
    public boolean appBarLocked = false;
    /**
     * Set by the text watcher when the query is emptied, so that cardClose swaps the layouts back
     * but keeps the search field open, expanded and focused for a new query. cardClose always
     * clears it at the end, and the page callback clears it before closing search so that the full
     * reset runs.
     */
    public boolean skipSearchReset = false;

    @BindView(R.id.total_container)
    public ConstraintLayout totalContainer;
    @BindView(R.id.total_price)
    public TextView tvTotalPrice;
    @BindView(R.id.btnViewBag)
    public TextView btnViewBag;
    @BindView(R.id.search_empty_text)
    public AppCompatTextView searchEmptyText;
    @BindView(R.id.search_empty_text_desc)
    public AppCompatTextView searchEmptyTextDesc;
    @BindView(R.id.menu_items_search_list)
    public RecyclerView menuItemsSearchList;
    @BindView(R.id.search_box)
    public ConstraintLayout searchBox;
    @BindView(R.id.with_search_layout)
    public FrameLayout withSearchLayout;

    /**
     * Read only by setLoading. When expand is false, true forces the slide-down animation and lets
     * the bar end visible if the cart holds items, while false makes it end hidden.
     */
    public boolean totalContainerEnabled = true;
    /**
     * Created in onCreate as a MenuPresenter, though onData can replace it. Menu loading, search
     * queries, cart refreshes and totals all go through it.
     */
    public MenuView presenter;
    /**
     * Search results adapter. setupViews creates it with an empty list and showFavoriteItems
     * replaces it with a new one for each result list.
     */
    public SearchResultsAdapter searchAdapter;
    /**
     * Popup dialog. close dismisses it and onStop dismisses it with state loss allowed; both first
     * check it for null.
     */
    public PopupDialog dialog;
    /**
     * Card views of the custom tab views in tab order, so each list index matches a tab index.
     * refreshTabAlpha fades all of them, and refreshTabs either rebuilds the list or replaces
     * single entries in place.
     */
    public final ArrayList<CardView> tabCardViews = new ArrayList<>();
    /**
     * Index of the tab refreshTabs last drew as selected, or -1 to make the next refreshTabs
     * rebuild every tab. It is saved in onSaveInstanceState and restored when the view is
     * recreated.
     */
    public int tabPosition = -1;
    /**
     * Alpha that refreshTabAlpha applies to every tab card; 1 means fully opaque.
     */
    public float tabAlpha = 1F;
    /**
     * Id of the category on screen. setCategories looks it up in a new list to find the page to
     * return to after a reload.
     */
    public String selectedCategoryId = "";
    /**
     * Copy of lastCategoryPosition, taken in setCategories when a reload keeps the same number of
     * categories.
     */
    public int categoryIndex = 0;
    /**
     * Page index of selectedCategoryId in the latest category list. It keeps its previous value if
     * that id is not found.
     */
    public int categoryScrollIndex = 0;
    /**
     * Checked together with an empty categories list so that the first delivery seeds the local
     * copy.
     */
    public boolean initialLoad = true;
    /**
     * Index of the current page. The page callback and showCategoryAt update it,
     * onSaveInstanceState saves it, and setCategories reuses it when the category count is
     * unchanged.
     */
    public int lastCategoryPosition = 0;
    /**
     * Local copy of the categories in pager order. The page callback reads ids from it by
     * position, so it has to be at least as long as the adapter's list.
     */
    public ArrayList<MenuCategory> categories = new ArrayList<>();
    /**
     * Height in pixels shared by the slider pager, the empty placeholder and the banner shimmer.
     * After setupViews it is half the screen width, and after applyBannerHeight it is the small
     * pixel_twenty_five dimension. For example, a 1080-pixel-wide screen gives 540.
     */
    public int bannerHeight;

    /**
     * False while a total-bar slide animation is running, so setLoading does not start a second
     * one on top of it.
     */
    public boolean canStartAnimation = true;

    /**
     * Set only by the one-argument constructor; showItemImage passes the item's image to it.
     */
    public MenuListener listener;

    /**
     * No-argument constructor used when the framework recreates the fragment; in that case
     * listener stays null.
     */
    public NewMenuFragment() {
    }

    public NewMenuFragment(MenuListener listener) {
        this.listener = listener;
    }

    /**
     * Restores the page and tab positions when state was saved, then inflates and binds the
     * layout. It builds a fresh category adapter and empties recyclerAdapters, so the list only
     * holds adapters registered after this view was built.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.lastCategoryPosition = savedInstanceState.getInt("lastCategoryPosition");
            this.tabPosition = savedInstanceState.getInt("tabLastPosition");
        }
        View view = inflater.inflate(R.layout.fragment_menu_new, container, false);
        ButterKnife.bind(this, view);
        this.menuAdapter = new CategoryPagerAdapter(this, inflater.getContext(), this);
        try {
            if (this.recyclerAdapters != null) {
                this.recyclerAdapters.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.appBarLayout.setBackgroundResource(R.color.page_background_color);
        this.nestedScrollView.setBackgroundResource(R.color.page_background_color);
        this.tabsLayout.setBackgroundResource(R.color.page_background_color);
        this.withSearchLayout.setBackgroundResource(R.color.page_background_color);
        // Retaining the instance keeps fields such as the categories, positions and presenters
        // across configuration changes; onCreate sets the same flag.
        this.setRetainInstance(true);
        return view;
    }

    /**
     * Does nothing once the fragment is detached; otherwise the work runs on the UI thread through
     * the host activity. It hides the loading shimmers and hands the new list to the adapter. It
     * then decides which page to show by the id of the category that was on screen, so a reordered
     * list of the same size still lands on the same category.
     */
    @Override
    public void setCategories(boolean fromAction, List<MenuCategory> categories) {
        MainActivity context = (MainActivity) getActivity();
        if (context == null) {
            return;
        }

        try {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideShimmers();
                    context.onSecondaryAction();
                    // Only an empty local copy on the first load is seeded here; after that, the
                    // size check below decides whether the copy is kept or replaced.
                    if (initialLoad && NewMenuFragment.this.categories.isEmpty()) {
                        NewMenuFragment.this.categories.addAll(categories);
                    }

                    menuAdapter.categories = categories;
                    menuAdapter.notifyDataSetChanged();
                    // With an unchanged count, the id at the last page position is remembered. For
                    // example, a local list of 5 with last position 2 and id C, and a new list of
                    // 5 with C at index 4, gives categoryScrollIndex 4. With a different count,
                    // the local copy is simply replaced.
                    if (NewMenuFragment.this.categories.size() == categories.size()) {
                        categoryIndex = lastCategoryPosition;
                        selectedCategoryId = NewMenuFragment.this.categories.get(categoryIndex).getId();
                        NewMenuFragment.this.categories.get(categoryIndex).getName("en-us");
                    } else {
                        NewMenuFragment.this.categories.clear();
                        NewMenuFragment.this.categories.addAll(categories);
                    }

                    for (MenuCategory category : categories) {
                        if (category.getId()
                            .equals(selectedCategoryId)) {
                            categoryScrollIndex = categories.indexOf(category);
                            break;
                        }
                    }

                    // If a user action caused the change, the pager stays where it is. Otherwise
                    // it jumps to the found page without animation, posted so that it runs after
                    // the current work on the main thread.
                    if (!fromAction) {
                        final int selectedIndex = categoryScrollIndex;
                        new Handler().post(() -> viewPager.setCurrentItem(selectedIndex, false));
                    }

                    // A pending query stored in AppCache is handed to the presenter as a search
                    // once and then cleared, so the next category delivery does not repeat it.
                    if (
                        !AppCache
                            .getInstance()
                            .getSliderMenuCategory()
                            .isEmpty()
                    ) {
                        presenter.setSearchQuery(
                            AppCache.getInstance().getSliderMenuCategory()
                        );
                        AppCache.getInstance().setSliderMenuCategory("");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCategoryAt(int index, MenuCategory category) {
        // The index is recorded even when the tab strip is not ready yet, so a later setCategories
        // or save still uses it.
        lastCategoryPosition = index;
        try {
            // A tab is selected only if one exists at that index; any exception is logged rather
            // than passed up.
            if (
                tabsLayout != null &&
                    index < tabsLayout.getTabCount()
            ) {
                tabsLayout.selectTab(tabsLayout.getTabAt(index), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showItemImage(MenuItem menuItem, ImageView imageView) {
        // Runs the add-to-cart feedback of showItemDetails before passing the item's image to the
        // listener.
        this.showItemDetails(menuItem);
        listener.onClick(menuItem.getAttributes().getImage());
    }

    /**
     * Resetting tabPosition to -1 makes refreshTabs rebuild every tab, while the saved old value
     * keeps the same tab drawn as selected. Every registered item adapter is then notified, and
     * the search results are refreshed only while search is open.
     */
    @Override
    public void onItemAdded(MenuItem menuItem) {
        if (this.menuAdapter != null) {
            int oldTab = this.tabPosition;
            this.tabPosition = -1;
            this.refreshTabs(oldTab);

            try {
                if (this.recyclerAdapters != null) {
                    int blockCount = this.recyclerAdapters.size();

                    for (int index = 0; index < blockCount; ++index) {
                        if (this.recyclerAdapters.get(index) != null) {
                            ((RecyclerView.Adapter) this.recyclerAdapters.get(index)).notifyDataSetChanged();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 0 is View.VISIBLE, and the close button is showing only in search mode.
            if (this.cardClose.getVisibility() == 0) {
                this.searchAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Refreshes the cart first. When the activity flags that the menu was just shown and a store
     * is chosen, it resumes the current category page once. It sets the order-type label and the
     * branch or address line for the current order type, opens a pending favourite item, and
     * finally updates the cart badge and total text.
     */
    public final void updateHeader() {
        // orderType is only non-null once the view has been bound, so the header part is skipped
        // before that.
        if (this.orderType != null) {
            this.presenter.refreshCart();

            try {
                MainActivity context = (MainActivity) this.getActivity();
                if (
                    context != null &&
                        context.menuShown &&
                        AppCache.getInstance().getOrderStore() != null
                ) {
                    // The flag is reset so the page is resumed only once per showing of the menu;
                    // the bounds check keeps the position within the adapter's pages.
                    context.menuShown = false;
                    if (lastCategoryPosition < this.menuAdapter.getItemCount()) {
                        this.menuAdapter.resumeFragment(this.lastCategoryPosition);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Pickup, dine-in and the ELVETRO type show the chosen store's name and call
            // notifyDataChanged. Delivery calls resetMenu and shows the saved address object's
            // first line, falling back to the plain address string. Each type falls back to a
            // translated prompt to pick an order type when nothing is chosen, and NONE always
            // shows that prompt.
            switch (AppCache.getInstance().getOrderType()) {
                case PICKUP:
                    this.presenter.notifyDataChanged();
                    if (AppCache.getInstance().getOrderStore() != null) {
                        orderType.setText(
                            AppCache.getInstance().getTranslationOrDefault("pick_up_from", "PICK UP FROM").toUpperCase()
                        );
                        branchName.setText(
                            AppCache.getInstance().getOrderStore().getAttributes().getName()
                        );
                    } else {
                        TranslationUtils.setTranslatedText(
                            "please_tap_here_to_pick_an_order_type",
                            "Please tap here to pick an order type",
                            branchName
                        );
                        orderType.setText(
                            AppCache.getInstance().getTranslationOrDefault("select_order_type", "SELECT ORDER TYPE").toUpperCase()
                        );
                    }
                    break;
                case DINE_IN:
                    this.presenter.notifyDataChanged();
                    if (AppCache.getInstance().getOrderStore() != null) {
                        orderType.setText(
                            AppCache.getInstance().getTranslationOrDefault("dine_in_at_caps", "DINE-IN AT").toUpperCase()
                        );
                        branchName.setText(
                            AppCache.getInstance().getOrderStore().getAttributes().getName()
                        );
                    } else {
                        TranslationUtils.setTranslatedText(
                            "please_tap_here_to_pick_an_order_type",
                            "Please tap here to pick an order type",
                            branchName
                        );
                        orderType.setText(
                            AppCache.getInstance().getTranslationOrDefault("select_order_type", "SELECT ORDER TYPE").toUpperCase()
                        );
                    }
                    break;
                case DELIVERY:
                    this.presenter.resetMenu();
                    if (AppCache.getInstance().getOrderAddress() != null) {
                        orderType.setText(
                            AppCache.getInstance().getTranslationOrDefault("deliver_to_caps", "DELIVER TO").toUpperCase()
                        );
                        branchName.setText(
                            AppCache.getInstance().getOrderAddress().getAttributes().getLine1()
                        );
                    } else if (
                        AppCache.getInstance().getOrderDeliveryAddress() != null
                    ) {
                        orderType.setText(
                            AppCache.getInstance().getTranslationOrDefault("deliver_to_caps", "DELIVER TO").toUpperCase()
                        );
                        branchName.setText(
                            AppCache.getInstance().getOrderDeliveryAddress()
                        );
                    } else {
                        TranslationUtils.setTranslatedText(
                            "please_tap_here_to_pick_an_order_type",
                            "Please tap here to pick an order type",
                            branchName
                        );
                        orderType.setText(
                            AppCache.getInstance().getTranslationOrDefault("select_order_type", "SELECT ORDER TYPE").toUpperCase()
                        );
                    }
                    break;
                case ELVETRO:
                    this.presenter.notifyDataChanged();
                    if (AppCache.getInstance().getOrderStore() != null) {
                        orderType.setText(
                            AppCache.getInstance().getTranslationOrDefault("elvetro_pickup_from_caps", "ELVETRO PICKUP FROM").toUpperCase()
                        );
                        branchName.setText(
                            AppCache.getInstance().getOrderStore().getAttributes().getName()
                        );
                    } else {
                        TranslationUtils.setTranslatedText(
                            "please_tap_here_to_pick_an_order_type",
                            "Please tap here to pick an order type",
                            branchName
                        );
                        orderType.setText(
                            AppCache.getInstance().getTranslationOrDefault("select_order_type", "SELECT ORDER TYPE").toUpperCase()
                        );
                    }
                    break;
                case NONE:
                    TranslationUtils.setTranslatedText(
                        "please_tap_here_to_pick_an_order_type",
                        "Please tap here to pick an order type",
                        branchName
                    );
                    orderType.setText(
                        AppCache.getInstance().getTranslationOrDefault("select_order_type", "SELECT ORDER TYPE").toUpperCase()
                    );
                    break;
                default:
                    break;
            }
        }

        // A favourite is acted on only when both its category and item are set. Both are cleared
        // afterwards, so it opens once per setting.
        if (
            AppCache.getInstance().getFavoriteMenuCategory() != null &&
                AppCache.getInstance().getFavoriteMenuItem() != null
        ) {
            this.presenter.openCategory(
                AppCache.getInstance().getFavoriteMenuCategory()
            );
            this.presenter.onItemClicked(
                AppCache.getInstance().getFavoriteMenuItem()
            );
            this.presenter.getCurrentCategory();
            this.presenter.getCurrentItem();
            AppCache.getInstance().setFavoriteMenuCategory(null);
            AppCache.getInstance().setFavoriteMenuItem(null);
            ((MainActivity) requireActivity()).onPrimaryAction();
            this.presenter.setMenuEnabled(true);
        }

        // An empty cart hides the badge and total bar. With items in the cart, both are shown only
        // while the cart icon itself is visible, with the count given localized digits.
        if (AppCache.getInstance().getCartItemCount() == 0) {
            this.cartQuantity.setVisibility(View.GONE);
            this.totalContainer.setVisibility(View.GONE);
        } else if (this.cartIcon.getVisibility() == View.VISIBLE) {
            this.cartQuantity.setText(PriceFormatter2.localizeDigits(
                String.valueOf(AppCache.getInstance().getCartItemCount())
            ));
            this.cartQuantity.setVisibility(View.VISIBLE);
            this.totalContainer.setVisibility(View.VISIBLE);
        }

        // English puts the formatted price before the translated word and other languages put it
        // after, as in "<price> TOTAL" versus "TOTAL <price>". An empty cart shows a formatted
        // zero in the same order.
        if (AppCache.getInstance().getCartMenuItems().size() > 0) {
            if (LanguageManager.getInstance().isEnglish()) {
                this.tvTotalPrice.setText(
                    PriceFormatter2.formatPrice(
                        this.presenter.getTotalPrice()
                    ) +
                        " " +
                        AppCache.getInstance().getTranslationOrDefault("total", "TOTAL")
                );
            } else {
                this.tvTotalPrice.setText(
                    AppCache.getInstance().getTranslationOrDefault("total", "TOTAL") +
                        " " +
                        PriceFormatter2.formatPrice(
                            this.presenter.getTotalPrice()
                        )
                );
            }
        } else if (LanguageManager.getInstance().isEnglish()) {
            this.tvTotalPrice.setText(
                PriceFormatter2.formatPrice(0.0) +
                    " " +
                    AppCache.getInstance().getTranslationOrDefault("total", "TOTAL")
            );
        } else {
            this.tvTotalPrice.setText(
                AppCache.getInstance().getTranslationOrDefault("total", "TOTAL") +
                    " " +
                    PriceFormatter2.formatPrice(0.0)
            );
        }
    }

    @Override
    public void onCategoryOpened(MenuCategory category) {
    }

    @Override
    public void showCount(int count) {
    }

    @Override
    public void showComponents(int position, List<ComponentModifierItem> items, int requiredSelection) {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showItemUnavailable(MenuItem item) {
    }

    @Override
    public void onData(MenuView view) {
        // Lets the caller swap in the MenuView that every later request in this fragment goes to.
        this.presenter = (MenuView) view;
    }

    @Override
    public void showStore(Store store) {
    }

    @Override
    public void showPopularItems(ArrayList<MenuItem> items) {
    }

    @Override
    public void showTotal(double total) {
        // Shows the raw double without the price formatting used elsewhere; for example, 12.5
        // appears as "12.5".
        this.tvTotalPrice.setText("" + total);
    }

    @Override
    public void showModifierSelection(
        int position,
        List<ComponentModifierItem> items,
        int selectedQuantity,
        int maxAvailable
    ) {
    }

    /**
     * Always hides the banner shimmer. With slides, it builds a new pager adapter, shows the dot
     * indicator only for more than one slide, and restarts the auto-advance timer. With none, it
     * shows the placeholder and shrinks the banner through applyBannerHeight.
     */
    @Override
    public void showSlides(ArrayList<Slide> slides) {
        this.menuBannerShimmer.setVisibility(View.GONE);
        this.emptySlider.setBackgroundResource(R.color.page_background_white);
        if (slides.size() > 0) {
            try {
                FragmentActivity context = this.getActivity();
                if (context != null) {
                    SliderPagerAdapter adapter = new SliderPagerAdapter(context, this.sliderPresenter, slides);
                    this.sliderViewPager.setAdapter(adapter);
                    this.emptySlider.setVisibility(View.GONE);
                    this.sliderViewPager.setVisibility(View.VISIBLE);
                    if (slides.size() > 1) {
                        this.indicator.setViewPager2(this.sliderViewPager);
                        this.indicator.setVisibility(View.VISIBLE);
                    } else {
                        this.indicator.setVisibility(View.GONE);
                    }

                    // Stops any earlier timer so that repeated deliveries do not run several
                    // advance loops at once.
                    if (this.sliderHandler != null) {
                        this.sliderHandler.removeCallbacksAndMessages(null);
                    }

                    // Advance the banner every five seconds, wrapping back to the first slide.
                    this.sliderHandler = new Handler(Looper.getMainLooper());
                    this.sliderHandler.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // With 3 slides, index 2 gives next 3, so the pager jumps back to
                                // 0 without animation; lower indexes scroll to the next slide with
                                // animation.
                                int next = NewMenuFragment.this.sliderViewPager.getCurrentItem() + 1;
                                if (next >= slides.size()) {
                                    NewMenuFragment.this.sliderViewPager.setCurrentItem(0, false);
                                } else {
                                    NewMenuFragment.this.sliderViewPager.setCurrentItem(next);
                                }

                                // Reposts itself, so the loop keeps running until the handler's
                                // callbacks are removed.
                                NewMenuFragment.this.sliderHandler.postDelayed(this, 5000L);
                            }
                        },
                        5000L
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.emptySlider.setVisibility(View.VISIBLE);
            this.sliderViewPager.setVisibility(View.VISIBLE);
            this.indicator.setVisibility(View.GONE);
            this.applyBannerHeight();
        }
    }

    /**
     * Shrinks the banner only when the slider presenter holds no slides, so banners already shown
     * keep their full height.
     */
    @Override
    public void showEmpty() {
        this.emptySlider.setBackgroundResource(R.color.page_background_white);
        if (this.sliderPresenter.sliderSlides.size() <= 0) {
            this.applyBannerHeight();
        }
    }

    @Override
    public void showMidSlides(ArrayList<Slide> slides) {
    }

    @Override
    public void showCampaigns(List<Campaign> items) {
    }

    @Override
    public void showTitle(String title) {
        // Does nothing once detached. Otherwise it hides the shimmers and passes the title to the
        // activity's message display with an empty first argument, on the UI thread.
        try {
            MainActivity context = (MainActivity) this.getActivity();
            if (context != null) {
                context.runOnUiThread(new Runnable() {
                    public void run() {
                        NewMenuFragment.this.hideShimmers();
                        context.onSecondaryAction();
                        context.onMessage("", title);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showItemDetails(MenuItem item) {
        try {
            MainActivity context = (MainActivity) this.getActivity();
            if (context != null) {
                context.runOnUiThread(new Runnable() {
                    public void run() {
                        Vibrator v = (Vibrator) context.getSystemService("vibrator");
                        if (v != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                v.vibrate(VibrationEffect.createOneShot(500L, -1));
                            } else {
                                v.vibrate(100L);
                            }
                        }

                        context.onSecondaryAction();
                        Toast
                            .makeText(
                                context,
                                AppCache.getInstance().getTranslation("item_added_to_cart"),
                                0
                            )
                            .show();
                        context.updateCartQuantity(
                            AppCache.getInstance().getCartItemCount()
                        );
                        NewMenuFragment.this.updateCartAndTotal();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the presenter to refresh the cart before redrawing the badge and total from AppCache.
     */
    public final void reloadCartTotal() {
        this.presenter.refreshCart();
        this.updateCartAndTotal();
    }

    @Override
    public void showFavorites(boolean favorite, ArrayList<Favorite> items) {
    }

    @Override
    public void showInfoMessage(String message) {
    }

    @Override
    public void showRecentItems(ArrayList<MenuItem> items) {
    }

    @Override
    public void showCategoryItem(MenuCategory category, MenuItem item) {
    }

    @Override
    public void showItemInCategory(MenuCategory category, MenuItem item) {
        try {
            MainActivity context = (MainActivity) this.getActivity();
            if (context != null) {
                context.runOnUiThread(new OpenItemRunnable(category, item, context));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing once the fragment is detached, when getActivity() is null.
     */
    @Override
    public void showErrorText(String message) {
        MainActivity context = (MainActivity) this.getActivity();
        if (context == null) {
            return;
        }
        context.onSecondaryAction();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showStatus(boolean success, String message) {
    }

    /**
     * The presenters are created here, before any view exists, and they live as long as the
     * retained instance rather than each view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRetainInstance(true);
        this.presenter = new MenuPresenter(this);
        this.sliderPresenter = new SliderPresenter(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Uses the same keys that onCreateView and onViewStateRestored read back.
        outState.putInt("lastCategoryPosition", this.lastCategoryPosition);
        outState.putInt("tabLastPosition", this.tabPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showFavoriteState(boolean success, int position) {
    }

    /**
     * Each category page's item adapter is registered here so that onItemAdded can refresh all of
     * them. Registering the same adapter twice keeps both entries, and the list is only emptied in
     * onCreateView.
     */
    @Override
    public void setAdapter(
        RecyclerView.Adapter<MenuItemViewHolder2> adapter
    ) {
        try {
            if (this.recyclerAdapters != null) {
                this.recyclerAdapters.add(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works in two modes. With tabPosition -1 it clears tabCardViews and rebuilds every tab's
     * custom view, appending the cards in order. Otherwise it rebuilds only the previously
     * selected tab and the tab at lastPosition, replacing their cards in place. For example,
     * tabPosition 1 and lastPosition 3 rebuild tabs 1 and 3, with 3 drawn selected. Either way the
     * alpha is reapplied and lastPosition becomes the new tabPosition.
     */
    public final void refreshTabs(int lastPosition) {
        if (this.tabPosition == -1) {
            this.tabCardViews.clear();
        }

        int blockCount = this.tabsLayout.getTabCount();

        for (int index = 0; index < blockCount; ++index) {
            TabLayout.Tab tab = this.tabsLayout.getTabAt(index);
            TabItem tabData;
            if (this.tabPosition != -1) {
                if (index == this.tabPosition || index == lastPosition) {
                    tab.setCustomView(null);
                    tabData = this.menuAdapter.createTabView(
                        index,
                        lastPosition == index
                    );
                    // set needs tabCardViews to hold an entry for every index already, which a
                    // full rebuild provides.
                    this.tabCardViews.set(
                        index,
                        (CardView) tabData.cardView
                    );
                } else {
                    continue;
                }
            } else {
                tab.setCustomView(null);
                tabData = this.menuAdapter.createTabView(
                    index,
                    lastPosition == index
                );
                this.tabCardViews.add(
                    (CardView) tabData.cardView
                );
            }

            // Each path builds a new tab view; the partial mode skips unchanged tabs before
            // reaching this point.
            tab.setCustomView(
                (View) tabData.tabView
            );
        }

        this.refreshTabAlpha();
        this.tabPosition = lastPosition;
    }

    /**
     * Applies the shared tabAlpha to every stored tab card, such as after refreshTabs replaces
     * some of them.
     */
    public final void refreshTabAlpha() {
        int blockCount = this.tabCardViews.size();

        for (int index = 0; index < blockCount; ++index) {
            (this.tabCardViews.get(index)).setAlpha(this.tabAlpha);
            (this.tabCardViews.get(index)).invalidate();
        }
    }

    @OnClick(R.id.card_close)
    public void cardClose() {

        if (this.cardClose.getVisibility() == View.VISIBLE) {

            setAppBarDraggable(true);
            this.searchEmptyLayout.setVisibility(View.GONE);
            this.noSearchLayout.setVisibility(View.VISIBLE);
            this.withSearchLayout.setVisibility(View.GONE);
            this.tabsLayout.setVisibility(View.VISIBLE);
            if (!skipSearchReset) {
                this.appBarLayout.setExpanded(true, true);
                cardClose.setVisibility(View.GONE);
                this.searchText.setVisibility(View.GONE);
                this.fadeOrderType(false);
                animateSearchWidth(getResources().getDimensionPixelSize(R.dimen.search_bar_start_width), false);
                this.searchText.setText("");
            }
            // With expand false no animation starts here, so for the total bar this call only
            // hides it when the cart is empty.
            this.setLoading(false, ScrollDirection.Idle);
            skipSearchReset = false;

        }

    }

    @OnClick(R.id.card_search)
    public void cardSearchClicked() {
        if (this.cardClose.getVisibility() != View.VISIBLE) {

            this.searchText.setText("");
            this.cardClose.setVisibility(View.VISIBLE);
            this.searchText.setVisibility(View.VISIBLE);
            this.appBarLayout.setExpanded(false, true);
            this.animateSearchWidth(
                ((View) this.searchCardContainer.getParent()).getMeasuredWidth(),
                true
            );
            this.fadeOrderType(true);

        }

    }

    /**
     * Installs a default AppBarLayout.Behavior if the layout has none, then gives it a drag
     * callback whose canDrag always returns draggable. Search passes false while results show, so
     * the user cannot drag the bar open over them.
     */
    public final void setAppBarDraggable(boolean draggable) {
        this.appBarLocked = draggable;
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) this.appBarLayout.getLayoutParams();
        if (params.getBehavior() == null) {
            params.setBehavior(new AppBarLayout.Behavior());
        }

        ((AppBarLayout.Behavior) params.getBehavior()).setDragCallback(new AppBarDragCallback(draggable));
    }

    /**
     * Animates the search card from its current width to toWidth over 600 ms with deceleration,
     * and SearchCardAnimationListener applies each value. Focus is requested or cleared only when
     * the animation ends; clearing it hides the keyboard through the focus listener set in
     * setupViews.
     */
    public final void animateSearchWidth(int toWidth, boolean requestFocus) {
        ValueAnimator widthAnimator = ValueAnimator.ofInt(
            this.searchCardContainer.getWidth(),
            toWidth
        );
        widthAnimator.setDuration(600L);
        widthAnimator.setInterpolator(new DecelerateInterpolator());
        widthAnimator.addUpdateListener(new SearchCardAnimationListener(this));
        widthAnimator.addListener(
            new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    if (requestFocus) {
                        NewMenuFragment.this.searchText.requestFocus();
                    } else {
                        NewMenuFragment.this.searchText.clearFocus();
                    }
                }
            }
        );
        widthAnimator.start();
    }

    /**
     * Runs a 600 ms alpha fade on the order-type card. fillAfter keeps the final alpha afterwards,
     * so a hidden card stays transparent until the opposite fade runs.
     */
    public final void fadeOrderType(boolean hide) {

        Animation fadeAnimation;

        if (hide) {
            fadeAnimation = new AlphaAnimation(1F, 0F);
        } else {
            fadeAnimation = new AlphaAnimation(0F, 1F);
        }
        fadeAnimation.setDuration(600);
        fadeAnimation.setFillAfter(true);
        this.orderTypeContainer.startAnimation(fadeAnimation);
    }

    @OnClick(R.id.card_order_type)
    public void cardOrderTypeClicked() {
        try {
            MainActivity context = (MainActivity) this.getActivity();
            if (context != null) {
                context.restoreSkipped = true;
                Bundle bundle = new Bundle();
                bundle.putBoolean("home", false);
                bundle.putBoolean("menu", true);
                bundle.putBoolean("cart", false);
                bundle.putBoolean("payment", false);
                context.restoreFromBundle(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openUri(Uri uri) {
        try {
            MainActivity context = (MainActivity) this.getActivity();
            if (context != null) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(uri);
                context.startActivity(intent);
                context.overridePendingTransition(
                    SlideAnimations.getForwardAnimation(),
                    SlideAnimations.getBackwardAnimation()
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handlePopupAction(PopupInfo item) {
        if (
            item.value != null &&
                !item.value.isEmpty()
        ) {
            if (item.type.equals("url")) {
                this.openUri(Uri.parse(item.value));
            } else if (item.type.equals("category")) {
                this.openCategory(item.value);
            } else if (
                item.type.equals("item") ||
                    item.type.equals("product")
            ) {
                this.openItem(item.value);
            }
        }
        this.close();
    }

    @Override
    public void close() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        try {
            AppCache.getInstance().setPopup(null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String formatTitle(String name) {
        return Localization.translate(
            this.requireContext(),
            name
        );
    }

    @Override
    public void openCategory(String id) {
        this.presenter.setSearchQuery(id);
    }

    @Override
    public void openItem(String id) {

        try {
            MainActivity context = (MainActivity) this.getActivity();
            if (context != null) {
                String category = this.presenter.formatLabel(id);
                if (!category.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(
                        "menu_category_id",
                        category
                    );
                    bundle.putString(
                        "menu_item_id",
                        id
                    );
                    context.showMenuItem(bundle);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showViewBag() {
    }

    @Override
    public void setupTranslations() {
        TranslationUtils.setTranslatedText(
            "no_item_found",
            "No item found",
            this.searchEmptyText
        );
        TranslationUtils.setTranslatedText(
            "no_item_found_description",
            "Sorry, we were unable to find something that matches your search.",
            this.searchEmptyTextDesc
        );
        TranslationUtils.setTranslatedText(
            "view_bag_caps",
            "VIEW BAG",
            this.btnViewBag
        );
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        if (this.getActivity() != null) {
            ((MainActivity) this.getActivity()).hideProgress();
        }
    }

    /**
     * Ends the activity's loading state through onSecondaryAction, the same call made when
     * categories or a title arrive.
     */
    public void hideLoading() {
        if (this.getActivity() != null) {
            ((MainActivity) this.getActivity()).onSecondaryAction();
        }
    }

    @Override
    public void hideRefreshing() {
    }

    @Override
    public void showDialog(String title, String message) {
        Localization.showAlertDialog(this.requireContext(), title, message);
    }

    @Override
    public void trackEvent(
        String category,
        HashMap<String, String> data,
        String value,
        double amount
    ) {
    }

    @Override
    public void showInfo(String title, String message) {
    }

    @Override
    public void showCampaign(Campaign campaign) {
    }

    @Override
    public void onLoaded() {
        if (
            AppConfig.savedBundle != null
        ) {
            try {
                if (this.getActivity() != null) {
                    FirebaseAnalytics.getInstance(this.getActivity()).logEvent(
                        "add_to_cart_event",
                        AppConfig.savedBundle
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registering a handler makes the blocker clickable, so it takes taps instead of the views
     * beneath it until hideShimmers hides it.
     */
    @OnClick({R.id.blocker})
    public void setBlocker() {
    }

    /**
     * Taps on the results layout are consumed the same way, so they do not reach the category
     * pages below it.
     */
    @OnClick(R.id.with_search_layout)
    public void wSearchLayout() {
    }

    /**
     * Updates the badge the same way as updateCartAndTotal, but keeps the total bar hidden for the
     * home screen design "option-4".
     */
    public final void updateCartVisibility() {
        if (AppCache.getInstance().getCartItemCount() == 0) {
            this.cartQuantity.setVisibility(View.GONE);
            this.totalContainer.setVisibility(View.GONE);
        } else if (this.cartIcon.getVisibility() == View.VISIBLE) {
            this.cartQuantity.setText(PriceFormatter2.localizeDigits(
                String.valueOf(AppCache.getInstance().getCartItemCount())
            ));
            this.cartQuantity.setVisibility(View.VISIBLE);
            if (
                !AppCache.getInstance().getApplication().getAttributes().getHomeScreenDesign().equalsIgnoreCase("option-4")
            ) {
                this.totalContainer.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void setLoading(
        boolean expand,
        ScrollDirection scrollDirection
    ) {
        if (AppCache.getInstance().getCartItemCount() == 0) {
            this.totalContainer.setVisibility(View.GONE);
        } else {
            // Any direction other than Down picks slide_down.
            int animationId = !scrollDirection.equals(ScrollDirection.Down) ? R.anim.slide_down : R.anim.slide_up;
            // A collapse with the bar enabled always uses slide_down.
            if (!expand && this.totalContainerEnabled) {
                animationId = R.anim.slide_down;
            }

            Animation animation = AnimationUtils.loadAnimation(requireContext(), animationId);
            animation.setAnimationListener(
                new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                        NewMenuFragment.this.canStartAnimation = false;
                    }

                    public void onAnimationEnd(Animation animation) {
                        // With expand true, the end state follows the direction. Up hides the bar
                        // and Down shows it when the cart has items. With expand false, it follows
                        // totalContainerEnabled and the cart count.
                        if (
                            !expand ||
                                !scrollDirection.equals(ScrollDirection.Up)
                        ) {
                            if (
                                !expand ||
                                    !scrollDirection.equals(ScrollDirection.Down)
                            ) {
                                if (
                                    !expand &&
                                        !NewMenuFragment.this.totalContainerEnabled
                                ) {
                                    NewMenuFragment.this.totalContainer.setVisibility(View.GONE);
                                } else if (
                                    !expand &&
                                        NewMenuFragment.this.totalContainerEnabled
                                ) {
                                    if (
                                        AppCache.getInstance().getCartItemCount() > 0
                                    ) {
                                        NewMenuFragment.this.totalContainer.setVisibility(View.VISIBLE);
                                    } else {
                                        NewMenuFragment.this.totalContainer.setVisibility(View.GONE);
                                    }
                                }
                            } else if (
                                AppCache.getInstance().getCartItemCount() > 0
                            ) {
                                NewMenuFragment.this.totalContainer.setVisibility(View.VISIBLE);
                            } else {
                                NewMenuFragment.this.totalContainer.setVisibility(View.GONE);
                            }
                        } else {
                            NewMenuFragment.this.totalContainer.setVisibility(View.GONE);
                        }

                        // Re-armed last, so the next scroll event can start a new animation.
                        NewMenuFragment.this.canStartAnimation = true;
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }
                }
            );
            // Only the two expand cases are checked, so Idle or a collapse never starts an
            // animation here.
            if (
                canStartAnimation &&
                    (expand &&
                        totalContainer.isShown() &&
                        scrollDirection.equals(ScrollDirection.Up) ||
                        expand &&
                            scrollDirection.equals(ScrollDirection.Down) &&
                            !totalContainer.isShown())
            ) {
                this.totalContainer.startAnimation(animation);
            }
        }
    }

    @Override
    public void showFavoriteItems(ArrayList<MenuItem> favoriteItems) {
        this.menuItemSearchShimmer.setVisibility(View.GONE);
        if (favoriteItems.isEmpty()) {
            this.menuItemsSearchList.setVisibility(View.GONE);
            this.searchEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            this.menuItemsSearchList.setVisibility(View.VISIBLE);
            this.searchEmptyLayout.setVisibility(View.GONE);
            searchAdapter = new SearchResultsAdapter(this.getActivity(), presenter, favoriteItems);
            this.menuItemsSearchList.setAdapter(searchAdapter);
            this.searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        if (this.dialog != null) {
            this.dialog.dismissAllowingStateLoss();
        }

        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (this.sliderHandler != null) {
            this.sliderHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.menuAdapter != null) {
            for (Object page : this.menuAdapter.fragmentCache.values()) {
                ((CategoryMenuFragment) page).onResume();
            }
        }

        this.updateHeader();
    }

    @Override
    public void onViewCreated(
        @NonNull View view,
        @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        // When the app's category display setting differs from AppConfig.categoryDisplayMode, the
        // text-style layout is used: a shorter app bar, a search-box bottom margin from its own
        // dimension, and the text tab shimmer. Otherwise the standard tab shimmer shows.
        if (
            !AppCache.getInstance().getApplication().getAttributes().getSettings().categoryDisplay.equalsIgnoreCase(AppConfig.categoryDisplayMode)
        ) {
            this.mainToolbar.getLayoutParams().height = this.getResources()
                .getDimensionPixelSize(
                    R.dimen.menu_appbar_height_no_slider_text
                );
            int divider = this.getResources()
                .getDimensionPixelSize(
                    R.dimen.search_box_bottom_padding_start_text
                );
            this.setViewBottomMargin(this.searchBox, divider);
            this.emptySlider.setBackgroundResource(R.color.page_background_color);
            this.menuTabsShimmerText.setVisibility(View.VISIBLE);
            this.menuTabsShimmer.setVisibility(View.GONE);
        } else {
            this.menuTabsShimmerText.setVisibility(View.GONE);
            this.menuTabsShimmer.setVisibility(View.VISIBLE);
        }

        // The presenter sets the views up once the screen has settled.
        Handler handler = new Handler();
        handler.postDelayed(() -> presenter.start(), 1000L);
    }

    /**
     * Sets the left and right margins to the pixel_ten dimension, the top to zero and the bottom
     * to the given value. Views whose layout params carry no margins are left untouched.
     */
    public final void setViewBottomMargin(View view, int bottomMargin) {
        try {
            if (
                view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
            ) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                int margin = this.getResources()
                    .getDimensionPixelSize(R.dimen.pixel_ten);
                params.setMargins(
                    margin,
                    0,
                    margin,
                    bottomMargin
                );
                view.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same badge and total logic as the end of updateHeader, without touching the
     * order-type header or the favourite handling.
     */
    public final void updateCartAndTotal() {

        if (AppCache.getInstance().getCartItemCount() == 0) {
            this.cartQuantity.setVisibility(View.GONE);
            this.totalContainer.setVisibility(View.GONE);
        } else if (this.cartIcon.getVisibility() == View.VISIBLE) {
            this.cartQuantity.setText(PriceFormatter2.localizeDigits(
                String.valueOf(AppCache.getInstance().getCartItemCount())
            ));
            this.cartQuantity.setVisibility(View.VISIBLE);
            this.totalContainer.setVisibility(View.VISIBLE);
        }

        if (AppCache.getInstance().getCartMenuItems().size() > 0) {
            if (LanguageManager.getInstance().isEnglish()) {
                this.tvTotalPrice.setText(
                    PriceFormatter2.formatPrice(
                        this.presenter.getTotalPrice()
                    ) +
                        " " +
                        AppCache.getInstance().getTranslationOrDefault("total", "TOTAL")
                );
            } else {
                this.tvTotalPrice.setText(
                    AppCache.getInstance().getTranslationOrDefault("total", "TOTAL") +
                        " " +
                        PriceFormatter2.formatPrice(
                            this.presenter.getTotalPrice()
                        )
                );
            }
        } else if (LanguageManager.getInstance().isEnglish()) {
            this.tvTotalPrice.setText(
                PriceFormatter2.formatPrice(0.0) +
                    " " +
                    AppCache.getInstance().getTranslationOrDefault("total", "TOTAL")
            );
        } else {
            this.tvTotalPrice.setText(
                AppCache.getInstance().getTranslationOrDefault("total", "TOTAL") +
                    " " +
                    PriceFormatter2.formatPrice(0.0)
            );
        }

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            this.lastCategoryPosition = savedInstanceState.getInt(
                "lastCategoryPosition"
            );
            this.tabPosition = savedInstanceState.getInt(
                "tabLastPosition"
            );
        }
    }

    @Override
    public void setupViews() {
        if (!this.isAdded()) {
            new Handler().postDelayed(() -> setupViews(), 100L);
        } else if (
            !this.isRemoving() &&
                this.getActivity() != null &&
                !this.getActivity().isFinishing()
        ) {
            FragmentActivity context = this.getActivity();

            searchAdapter = new SearchResultsAdapter(
                context,
                this.presenter,
                new ArrayList<>()
            );

            LinearLayoutManager mgr = new LinearLayoutManager(
                this.getActivity()
            );
            this.menuItemsSearchList.setLayoutManager(mgr);

            // The banner is half as tall as the screen is wide.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // For example, a screen 1080 pixels wide gives a 540-pixel banner.
            bannerHeight = displayMetrics.widthPixels / 2;

            // Text display mode takes the seventy_dp dimension off the app-bar height, the same
            // rule applyBannerHeight uses.
            if (
                !AppCache.getInstance().getApplication().getAttributes().getSettings().categoryDisplay.equalsIgnoreCase(AppConfig.categoryDisplayMode)
            ) {
                this.mainToolbar.getLayoutParams().height = this.bannerHeight + getResources().getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider) - getResources().getDimensionPixelSize(R.dimen.seventy_dp);
            } else {
                this.mainToolbar.getLayoutParams().height = this.bannerHeight + getResources().getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider);
            }

            this.sliderViewPager.getLayoutParams().height = bannerHeight;
            this.emptySlider.getLayoutParams().height = bannerHeight;
            this.menuBannerShimmer.getLayoutParams().height = bannerHeight;

            // In menu-only apps the bag bar is drawn disabled, and TotalClickListener ignores taps
            // on it.
            if (
                !AppCache.getInstance().getApplication().getAttributes().getMenuOnly()
            ) {
                this.totalContainer.setBackgroundResource(R.drawable.background_oval);
                this.btnViewBag.setTextColor(
                    Color.parseColor(
                        AppCache.getInstance().getColorMain()
                    )
                );
            } else {
                this.totalContainer.setBackgroundResource(R.drawable.background_oval_disabled);
                this.btnViewBag.setTextColor(
                    this.getResources().getColor(R.color.disabled)
                );
            }

            // Keeps up to 10 pages on each side of the current one alive, so nearby categories
            // keep their state while swiping.
            this.viewPager.setOffscreenPageLimit(10);
            this.viewPager.registerOnPageChangeCallback(
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        if (NewMenuFragment.this.cardClose.getVisibility() == 0) {
                            NewMenuFragment.this.skipSearchReset = false;
                            NewMenuFragment.this.cardClose.performClick();
                        }

                        NewMenuFragment.this.lastCategoryPosition = position;
                        NewMenuFragment.this.selectedCategoryId = NewMenuFragment.this.categories.get(position).getId();
                        NewMenuFragment.this.menuAdapter.resumeFragment(position);
                        NewMenuFragment.this.tabCardViews.clear();
                        int blockCount = NewMenuFragment.this.tabsLayout.getTabCount();

                        for (int index = 0; index < blockCount; ++index) {
                            TabLayout.Tab tab = NewMenuFragment.this.tabsLayout.getTabAt(index);
                            tab.setCustomView(null);
                            TabItem tabData = NewMenuFragment.this.menuAdapter.createTabView(
                                index,
                                position == index
                            );
                            NewMenuFragment.this.tabCardViews.add((CardView) tabData.cardView);
                            tab.setCustomView((View) tabData.tabView);
                        }
                    }
                }
            );
            this.appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
            this.searchText.addTextChangedListener(
                new TextWatcher() {
                    public void beforeTextChanged(
                        CharSequence charSequence,
                        int i,
                        int i1,
                        int i2
                    ) {

                    }

                    public void onTextChanged(
                        CharSequence charSequence,
                        int i,
                        int i1,
                        int i2
                    ) {}

                    // Non-empty text while search is open collapses the app bar (unless
                    // appBarLocked), blocks dragging and swaps to the results layout. It shows a
                    // shimmer when the presenter reports zero modifiers and sends the query
                    // through showMessage. Emptying the text closes search through
                    // skipSearchReset, which leaves the field open for a new query.
                    public void afterTextChanged(Editable editable) {
                        if (editable.length() > 0) {
                            if (NewMenuFragment.this.cardClose.getVisibility() == 0) {
                                if (!appBarLocked)
                                    NewMenuFragment.this.appBarLayout.setExpanded(false, true);

                                setAppBarDraggable(false);
                                NewMenuFragment.this.noSearchLayout.setVisibility(View.GONE);
                                NewMenuFragment.this.withSearchLayout.setVisibility(View.VISIBLE);
                                if (NewMenuFragment.this.presenter.getModifierCount() == 0) {
                                    NewMenuFragment.this.searchEmptyLayout.setVisibility(View.GONE);
                                    NewMenuFragment.this.menuItemSearchShimmer.setVisibility(View.VISIBLE);
                                }
                                NewMenuFragment.this.presenter.showMessage(
                                    editable.toString()
                                );
                                // Brings the search box to the front so the results layout does
                                // not draw over it.
                                searchBox.bringToFront();
                                searchBox.invalidate();
                            }
                        } else if (NewMenuFragment.this.cardClose.getVisibility() == View.VISIBLE) {

                            skipSearchReset = true;
                            NewMenuFragment.this.cardClose.performClick();
                        }
                    }
                }
            );
            // The keyboard goes away with the search field's focus (closing the bar clears it).
            this.searchText.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) hideKeyboard(searchText);
            });
            // The total bar opens the cart unless the app is menu-only.
            this.totalContainer.setOnClickListener(new TotalClickListener());
            // Then the category pager is attached and the menu and banner are loaded.
            new Handler().postDelayed(() -> {
                menuAdapter.menuManager = presenter;
                viewPager.setAdapter(menuAdapter);
                // The mediator builds each tab's custom view and draws the tab at the restored
                // tabPosition as selected.
                new TabLayoutMediator(tabsLayout, viewPager, (tab, position) ->
                        tab.setCustomView(menuAdapter.createTabView(position, position == tabPosition).tabView)).attach();
                presenter.refreshMenu();
                sliderPresenter.loadSliders();
            }, 100L);

        }
    }

    /**
     * Shrinks the banner area to the pixel_twenty_five dimension, which is used when there are no
     * slides. It resizes the app bar with the same text-mode rule as setupViews and applies the
     * height to the pager, placeholder and shimmer.
     */
    public final void applyBannerHeight() {
        bannerHeight = getResources().getDimensionPixelSize(
            R.dimen.pixel_twenty_five
        );
        if (
            !AppCache.getInstance().getApplication().getAttributes().getSettings().categoryDisplay.equalsIgnoreCase(AppConfig.categoryDisplayMode)
        ) {
            this.mainToolbar.getLayoutParams().height = bannerHeight + getResources().getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider) - getResources().getDimensionPixelSize(R.dimen.seventy_dp);
        } else {
            this.mainToolbar.getLayoutParams().height = bannerHeight + getResources().getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider);
        }
        this.sliderViewPager.getLayoutParams().height = bannerHeight;
        this.emptySlider.getLayoutParams().height = bannerHeight;
        this.menuBannerShimmer.getLayoutParams().height = bannerHeight;

        mainToolbar.invalidate();
        sliderViewPager.invalidate();
        emptySlider.invalidate();
        menuBannerShimmer.invalidate();

        // Toggling visibility forces the toolbar to lay out again with the new height.
        mainToolbar.setVisibility(View.GONE);
        mainToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides every loading placeholder and the blocker, so the screen takes taps once data has
     * arrived.
     */
    public final void hideShimmers() {
        this.menuItemSearchShimmer.setVisibility(View.GONE);
        this.menuTabsShimmer.setVisibility(View.GONE);
        this.menuTabsShimmerText.setVisibility(View.GONE);
        this.spaceTwo.setVisibility(View.GONE);
        this.menuItemShimmer.setVisibility(View.GONE);
        this.menuBannerShimmer.setVisibility(View.GONE);
        this.blocker.setVisibility(View.GONE);
    }

}
