/*
 * Builds and drives the app's home screen: bound views show order type, search, sliders,
 * favorites, recent and popular rows, coupons, category tabs and a cart total bar. onCreate makes
 * the MenuPresenter and SliderPresenter once per retained instance, onCreateView inflates and
 * binds the layout, and onViewCreated either starts loading (first view) or refills the sections
 * from data the presenters already hold. The presenters call back through the MenuListView and
 * SliderView methods to fill each section. Shared state ties the parts together: cardClose's
 * visibility marks the search bar as open, closingFromEmptySearch passes intent from the text
 * watcher to cardClose, selectedTab and cardViews track the tab strip, and two Handlers run the
 * slider auto-advance loops until the view is destroyed.
 */
package com.ixravel.newmenu.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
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
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.durratchina.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.base.BaseActivity;
import com.ixravel.branches.BranchesActivity;
import com.ixravel.browser.BrowserActivity;
import com.ixravel.digitalcoupons.views.DigitalCouponsActivity;
import com.ixravel.favorites.FavoritesActivity;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.history.views.OrdersActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.adapter.NewHomeMenuAdapter;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Slide;
import com.ixravel.solosdk.api.models.objects.Store;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import slider.CategoryClickListener;
import home.HomeListener;
import slider.SliderPresenter;
import slider.SliderView;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.cart.PriceFormatter2;
import app.cart.SlideAnimations;
import app.config.AppConfig;
import app.functions.SharedHelpers;
import app.menu.MenuListView;
import app.menu.MenuPresenter;
import app.menu.MenuView;
import app.menu.adapters.CategoryPagerAdapter;
import app.menu.adapters.CouponAdapter;
import app.menu.adapters.FavoriteAdapter;
import app.menu.adapters.PopularAdapter;
import app.menu.adapters.RecentAdapter;
import app.menu.adapters.SearchResultsAdapter;
import app.menu.adapters.SliderPagerAdapter;
import app.ui2.BaseFragment;
import translation.TranslationUtils;
import localization.Localization;
import banners.Banner;
import app.ui.listeners.MultiAnimatorUpdateListener;
import menu.ui.MenuItemViewHolder2;
import menu.ui2.ScrollDirection;
import tabs.TabItem;
import popup.PopupDialog;
import popup.PopupInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import org.json.JSONException;

/**
 * Acts as the view for a menu presenter and a slider presenter, as the category click and change
 * target for its adapters, and as the popup dialog's listener, so all of their callbacks land on
 * this instance.
 */
public class NewMenuHomePageFragment extends BaseFragment implements MenuListView, SliderView, CategoryClickListener, NewHomeMenuAdapter.OnCategoryChangeListener, PopupDialog.PopupListener {

    /**
     * Category pager whose pages come from tabsAdapter; TabLayoutMediator in setupViews links it
     * to tabsLayout, so the page count and the tab count stay equal.
     */
    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;

    @BindView(R.id.nested_scroll_view)
    public NestedScrollView nestedScrollView;

    @BindView(R.id.tabs_layout)
    public TabLayout tabsLayout;
    /**
     * Overlay made visible on the first view load and hidden again by setCategories or showTitle.
     */
    @BindView(R.id.blocker)
    public View blocker;
    @BindView(R.id.menuCategoryItems)
    public RecyclerView menuCategoryItems;
    @BindView(R.id.account)
    public RelativeLayout account;
    @BindView(R.id.history)
    public RelativeLayout history;
    @BindView(R.id.feedback)
    public RelativeLayout feedback;
    @BindView(R.id.leaveReview)
    public RelativeLayout leaveReview;
    @BindView(R.id.order_again_item_list)
    public RecyclerView recentOrders;
    @BindView(R.id.order_type)
    public AppCompatTextView orderType;
    @BindView(R.id.branch_name)
    public AppCompatTextView branchName;
    @BindView(R.id.search_text)
    public AppCompatEditText searchText;
    @BindView(R.id.card_search)
    public FrameLayout cardSearch;
    /**
     * Close button of the search bar; whether it is VISIBLE is the search-open flag that
     * onItemAdded, the page callback and the text watcher all test.
     */
    @BindView(R.id.card_close)
    public FrameLayout cardClose;
    @BindView(R.id.favorites_item_list)
    public RecyclerView favorites;
    @BindView(R.id.menu_items_search_list)
    public RecyclerView menuItemsSearchList;
    /**
     * noSearchLayout and withSearchLayout are swapped so that only one shows: normal home content,
     * or search results.
     */
    @BindView(R.id.no_search_layout)
    public FrameLayout noSearchLayout;
    @BindView(R.id.with_search_layout)
    public FrameLayout withSearchLayout;
    @BindView(R.id.search_empty_layout)
    public LinearLayout searchEmptyLayout;
    @BindView(R.id.favoritesLabel)
    public TextView favoritesLabel;
    @BindView(R.id.tvViewAllFavorites)
    public TextView tvViewAllFavorites;

    @BindView(R.id.recentOrderLabel)
    public TextView recentOrderLabel;
    @BindView(R.id.recentOrderLabelViewAll)
    public TextView recentOrderLabelViewAll;

    @BindView(R.id.popularNowLabel)
    public TextView popularNowLabel;
    @BindView(R.id.popularNowViewAll)
    public TextView popularNowViewAll;
    @BindView(R.id.popular_now_item_list)
    public RecyclerView popularNow;
    @BindView(R.id.branches)
    public TextView branches;
    @BindView(R.id.check_out)
    public TextView checkOut;
    @BindView(R.id.our_menu)
    public TextView ourMenu;
    @BindView(R.id.find_a)
    public TextView findA;
    @BindView(R.id.promo)
    public TextView promo;
    @BindView(R.id.find_our)
    public TextView findOur;
    @BindView(R.id.leave_us)
    public TextView leaveUs;
    @BindView(R.id.a_review)
    public TextView aReview;
    @BindView(R.id.search_empty_text)
    public AppCompatTextView searchEmptyText;
    @BindView(R.id.search_empty_text_desc)
    public AppCompatTextView searchEmptyTextDesc;


    @BindView(R.id.browseMenu)
    public RelativeLayout browseMenu;

    @BindView(R.id.categories_label)
    public TextView categoriesLabel;


    @BindView(R.id.checkOutMenu)
    public RelativeLayout checkOutMenu;

    @BindView(R.id.coupons_item_list)
    public RecyclerView digitalCoupons;

    @BindView(R.id.couponLabel)
    public TextView couponLabel;

    @BindView(R.id.browse_menu_label)
    public TextView browseMenuLabel;
    @BindView(R.id.account_label)
    public TextView accountLabel;

    @BindView(R.id.history_label)
    public TextView historyLabel;

    @BindView(R.id.feedback_label)
    public TextView feedbackLabel;


    @BindView(R.id.card_search_container)
    public CardView searchCardContainer;

    @BindView(R.id.findBranches)
    public RelativeLayout findBranches;
    @BindView(R.id.findPromo)
    public RelativeLayout findPromo;


    @BindView(R.id.coordinator)
    public LinearLayout coordinator;

    @BindView(R.id.btnViewBag)
    public TextView btnViewBag;
    @BindView(R.id.total_price)
    public TextView totalPrice;
    @BindView(R.id.cart_quantity)
    public TextView cartQuantity;
    @BindView(R.id.total_container)
    public ConstraintLayout totalContainer;

    @BindView(R.id.dots_indicator)
    public DotsIndicator indicator;

    /**
     * Second dot indicator for the top slider, used with the option-4 design; showSlides copies
     * option4's visibility onto it.
     */
    @BindView(R.id.dots_indicator_option_4)
    public DotsIndicator indicatorOption4;
    @BindView(R.id.slider_view_pager)
    public ViewPager2 sliderViewPager;

    @BindView(R.id.slider_placeholder)
    public View sliderPlaceholder;



    @BindView(R.id.mid_slider_container)
    public ConstraintLayout midSliderContainer;

    @BindView(R.id.mid_slider_view_pager)
    public ViewPager2 midSliderViewPager;

    @BindView(R.id.mid_dots_indicator)
    public DotsIndicator midIndicator;
    @BindView(R.id.search_box)
    public ConstraintLayout searchBox;
    @BindView(R.id.new_menu_item_shimmer)
    public ShimmerFrameLayout menuItemShimmer;

    @BindView(R.id.new_menu_item_search_shimmer)
    public ShimmerFrameLayout menuItemSearchShimmer;

    @BindView(R.id.cart)
    public ConstraintLayout cart;
    @BindView(R.id.cart_icon)
    public ImageView cartIcon;

    @BindView(R.id.card_pickup_container)
    public CardView orderTypeContainer;

    /**
     * Container shown only when the home screen design is "option-4", in place of appBarLayout.
     */
    @BindView(R.id.option4)
    public ConstraintLayout option4;


    @BindView(R.id.appBarLayout)
    public LinearLayout appBarLayout;


    public static final int DEFAULT_INDEX = 0;

    /**
     * Row adapters below are rebuilt each time their show method receives a non-empty list, and
     * refreshHeader refreshes whichever exist.
     */
    public FavoriteAdapter favoritesAdapter;
    public RecentAdapter recentOrdersAdapter;

    public PopularAdapter popularNowAdapter;

    public SearchResultsAdapter searchAdapter;

    public CategoryPagerAdapter tabsAdapter;
    public NewHomeMenuAdapter menuAdapter;

    /**
     * Raw list so any adapter can be stored; notifyAdapters casts each entry back to
     * RecyclerView.Adapter. onCreateView clears it, so only adapters registered for the current
     * view are refreshed.
     */
    public ArrayList adapterList = new ArrayList(); // adapters registered through setAdapter
    /**
     * Stays true until the first onViewCreated. Because the instance is retained, later views take
     * the branch that reuses data the presenters already hold.
     */
    public boolean firstLoad = true;

    /**
     * Typed as the MenuView interface; onCreate sets it to a new MenuPresenter and onData may
     * replace it later.
     */
    public MenuView presenter;
    /**
     * Holds sliderSlides and midSliderSlides, which onViewCreated and showEmpty read to decide
     * whether slides need loading again.
     */
    public SliderPresenter dataLoader;
    /**
     * The one popup dialog this fragment owns; onViewCreated replaces it, and onStop and close
     * dismiss it.
     */
    public PopupDialog popupDialog;

    /**
     * Set by the text watcher when the query is emptied, so cardClose hides the results but leaves
     * the bar open; cardClose always resets it to false.
     */
    public boolean closingFromEmptySearch = false;

    /**
     * Only the one-argument constructor sets this; showItemImage throws NullPointerException when
     * it is null.
     */
    public HomeListener homeListener;

    /**
     * Each handler runs one slider's auto-advance loop. Its callbacks are removed before a
     * replacement loop starts and in onDestroyView.
     */
    public Handler midSliderHandler;
    public Handler sliderHandler;
    /**
     * Half the screen width in pixels, computed in setupViews. showSlides reads it, so setupViews
     * must run before slides are shown for the top slider to get this height.
     */
    public int midSliderHeight;

    public NewMenuHomePageFragment(HomeListener homeListener) {
        this.homeListener = homeListener;
    }

    /**
     * No-argument form leaves homeListener null; the fragment is otherwise built the same way.
     */
    public NewMenuHomePageFragment() {

    }

    /**
     * Swaps in the given presenter. Adapters created earlier keep the presenter they were given.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onData(MenuView p) {
        presenter = (MenuView) p;
    }

    /**
     * Fills the search results list: an empty list shows searchEmptyLayout, otherwise a new
     * SearchResultsAdapter replaces the old one. The search shimmer is hidden in both cases.
     */
    @Override
    public void showFavoriteItems(ArrayList<MenuItem> menuItemList) {
        menuItemSearchShimmer.setVisibility(View.GONE);
        if (menuItemList.isEmpty()) {
            menuItemsSearchList.setVisibility(View.GONE);
            searchEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            menuItemsSearchList.setVisibility(View.VISIBLE);
            searchEmptyLayout.setVisibility(View.GONE);
            searchAdapter = new SearchResultsAdapter(getActivity(), presenter, menuItemList);
            menuItemsSearchList.setAdapter(searchAdapter);
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showFavoriteState(boolean favorite, int position) {

    }

    /**
     * Gives add-to-cart feedback rather than opening details: vibration, a toast, then the
     * activity badge, this fragment's badge and the total text are updated. The catch covers the
     * cast to MainActivity; errors inside the lambda are caught only when runOnUiThread runs it at
     * once, which it does when already on the UI thread.
     */
    @Override
    public void showItemDetails(MenuItem menuItem) {
        try {
            MainActivity activity = (MainActivity) getActivity();
            if(activity != null) {
                activity.runOnUiThread(() -> {
                    Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        // VibrationEffect exists from API 26 (O); older devices use the deprecated
                        // duration call, which here gets 100 ms instead of 500 ms.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            v.vibrate(100);
                        }
                    }
                    activity.onSecondaryAction();
                    Toast.makeText(activity, AppCache.getInstance().getTranslation("item_added_to_cart"), Toast.LENGTH_SHORT).show();
                    activity.updateCartQuantity(AppCache.getInstance().getCartItemCount());


                   updateCartQuantity();

                    // English puts the formatted price before the "total" translation, other
                    // languages put it after, e.g. price then " TOTAL" versus "TOTAL " then price.
                    // An empty cart shows a price of 0.00 in the same order.
                    if (AppCache.getInstance().getCartMenuItems().size() > 0) {
                        totalPrice.setText(LanguageManager.getInstance().isEnglish() ? (PriceFormatter2.formatPrice(presenter.getTotalPrice())+" "+ AppCache.getInstance().getTranslationOrDefault("total", "TOTAL")) : (AppCache.getInstance().getTranslationOrDefault("total", "TOTAL") +" "+ PriceFormatter2.formatPrice(presenter.getTotalPrice())));
                    } else {
                        totalPrice.setText(LanguageManager.getInstance().isEnglish() ? (PriceFormatter2.formatPrice(0.00)+" "+ AppCache.getInstance().getTranslationOrDefault("total", "TOTAL")) : (AppCache.getInstance().getTranslationOrDefault("total", "TOTAL") +" "+ PriceFormatter2.formatPrice(0.00)));
                    }

                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showItemUnavailable(MenuItem menuItem) {

    }

    @Override
    public void showInfoMessage(String message) {

    }

    @Override
    public void showStatus(boolean status, String message) {

    }

    @Override
    public void trackEvent(String eventName, HashMap<String, String> params, String currency, double value) {

    }

    /**
     * Sets selectedTab to -1 before refreshTabs so every tab view is rebuilt with fresh cart data,
     * while the saved index keeps the same tab highlighted. Nothing happens before setupViews has
     * created tabsAdapter.
     */
    @Override
    public void onItemAdded(MenuItem menuItem) {
        if (tabsAdapter != null) {
            int tmp = selectedTab;
            selectedTab = -1;
            refreshTabs(tmp);
            notifyAdapters();
            if (cardClose.getVisibility() == View.VISIBLE) {
                // searchAdapter is refreshed only while the search bar is open, because cardClose
                // is visible only then.
                searchAdapter.notifyDataSetChanged(); // refresh adapter item's cart amount display (only if showing on screen)
            }
        }
    }

    @Override
    public void onCategoryOpened(MenuCategory menuCategory) {

    }

    /**
     * Refreshes every adapter registered through setAdapter; null entries are skipped and any
     * failure is only logged.
     */
    public final void notifyAdapters() {
        // One try wraps the whole loop, so an adapter that throws stops the refresh of the entries
        // after it.
        try {
            if (adapterList != null) {
                int size = adapterList.size();
                for (int i = 0; i < size; i++) {
                    if (adapterList.get(i) != null)
                        ((RecyclerView.Adapter) adapterList.get(i)).notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loading starts again through the presenter; the results come back through the view
     * callbacks.
     */
    public final void reload() {
        presenter.onRetry();
    }

    /**
     * A zero count hides the badge and the total bar. With items in the cart, the badge is updated
     * only while cartIcon is visible, and the total bar stays hidden for the "option-4" design.
     * For example, a count of 3 shows localizeDigits("3").
     */
    public final void updateCartQuantity() {


        if (AppCache.getInstance().getCartItemCount() == 0) {
            cartQuantity.setVisibility(View.GONE);
            totalContainer.setVisibility(View.GONE);
        } else {
            if (cartIcon.getVisibility() == View.VISIBLE) {
                cartQuantity.setText(PriceFormatter2.localizeDigits(String.valueOf(AppCache.getInstance().getCartItemCount())));
                cartQuantity.setVisibility(View.VISIBLE);
                if (!AppCache.getInstance().getApplication().getAttributes().getHomeScreenDesign().equalsIgnoreCase("option-4")) {
                    totalContainer.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Runs the same add-to-cart feedback as showItemDetails, then throws NullPointerException if
     * the fragment was built without a HomeListener.
     */
    @Override
    public void showItemImage(MenuItem menuItem, ImageView imageView) {
        showItemDetails(menuItem);
        menuItem.getAttributes().getImage();
        Objects.requireNonNull(homeListener);
    }

    @Override
    public void showCategoryItem(MenuCategory category, MenuItem item) {

    }

    /**
     * Opens the item screen with the category and item ids under the keys "menu_category_id" and
     * "menu_item_id", the same bundle shape that openItem and showInfo build.
     */
    @Override
    public void showItemInCategory(MenuCategory category, MenuItem item) {
        try {
            MainActivity activity = (MainActivity) getActivity();
            if(activity != null) {

                activity.runOnUiThread(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("menu_category_id", category.getId());
                    bundle.putString("menu_item_id", item.getId());
                    activity.showMenuItem(bundle);
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showModifierSelection(int categoryIndex, List<ComponentModifierItem> modifiers, int selectedItemCount, int position) {

    }

    @Override
    public void showComponents(int categoryIndex, List<ComponentModifierItem> components, int position) {

    }

    /**
     * Only a non-empty list changes anything; with an empty list the shimmers and blocker stay as
     * they are. A new NewHomeMenuAdapter is built with this fragment as its
     * OnCategoryChangeListener.
     */
    @Override
    public void setCategories(boolean addFavoriteTab, List<MenuCategory> categories) {
        try {
            BaseActivity activity = (BaseActivity) getActivity();
            if(activity != null) {
                activity.runOnUiThread(() -> {
                    if (!categories.isEmpty()) {
                        menuItemSearchShimmer.setVisibility(View.GONE);
                        menuItemShimmer.setVisibility(View.GONE);
                        blocker.setVisibility(View.GONE);
                        menuCategoryItems.setVisibility(View.VISIBLE);

                        menuAdapter = new NewHomeMenuAdapter(getActivity(), categories, this);
                        menuCategoryItems.setAdapter(menuAdapter);
                        menuAdapter.notifyDataSetChanged();
                        // The strip's pages follow the categories, which may load after its pager.
                        if (tabsAdapter != null) tabsAdapter.notifyDataSetChanged();

                        // Handles a pending deep link stored in AppConfig: a location containing
                        // "categories" opens a category and one containing "items" opens an item,
                        // both named by selectedCountry. "categories" is checked first. The fields
                        // are cleared only after a match, so the link is used once.
                        if (!AppConfig.selectedLocation.isEmpty()) {
                            boolean hasSelection = false;
                            if (AppConfig.selectedLocation.contains("categories")) {
                                openCategory(AppConfig.selectedCountry);
                                ((MainActivity) requireActivity()).updateNotificationBadge();
                                hasSelection = true;
                            } else if (AppConfig.selectedLocation.contains("items")) {
                                openItem(AppConfig.selectedCountry);
                                hasSelection = true;
                            }
                            if (hasSelection) {
                                AppConfig.selectedLocation = "";
                                AppConfig.selectedCountry = "";
                            }
                        }
                    }
                });


            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Ends the loading state (shimmers and blocker hidden) and passes the title to the activity's
     * onMessage with an empty first argument.
     */
    @Override
    public void showTitle(String title) {

        try {
            BaseActivity activity = (MainActivity) getActivity();
            if(activity != null) {
                menuItemSearchShimmer.setVisibility(View.GONE);
                menuItemShimmer.setVisibility(View.GONE);
                blocker.setVisibility(View.GONE);
                activity.onSecondaryAction();
                activity.onMessage("", title);
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Shows the alert through the Localization helper, using this fragment's context.
     */
    @Override
    public void showDialog(String title, String message) {
        Localization.showAlertDialog(requireContext(), title, message);

    }

    /**
     * Registers an adapter for notifyAdapters. The same adapter passed twice is stored twice and
     * then refreshed twice.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter<MenuItemViewHolder2> adapter) {
        try {
            if (adapterList != null) {
                adapterList.add(adapter);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void showCount(int count) {

    }


    @Override
    public void showTotal(double total) {

    }

    @Override
    public void showProgress() {

    }


    /**
     * Logs the "add_to_cart_event" analytics event with AppConfig.savedBundle as its parameters,
     * only when that bundle is set and the fragment is attached.
     */
    @Override
    public void onLoaded() {
        if(AppConfig.savedBundle != null) {
            try {
                if (getActivity() != null) {
                    FirebaseAnalytics.getInstance(getActivity()).logEvent("add_to_cart_event", AppConfig.savedBundle);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lets the hosting MainActivity end its loading state through onSecondaryAction.
     */
    public void hideLoading() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).onSecondaryAction();
        }
    }

    // The home page's total bar does not follow the category pages' scrolling.
    @Override
    public void setLoading(boolean isLoading, ScrollDirection direction) {
    }

    @Override
    public void hideRefreshing() {

    }

    /**
     * Delegates to the activity's hideProgress when the fragment is attached.
     */
    @Override
    public void hideProgress() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).hideProgress();
        }
    }

    /**
     * Ends the activity's loading state and shows the error as a short toast.
     */
    @Override
    public void showErrorText(String error) {
        try {
            BaseActivity activity = (MainActivity) getActivity();
            if(activity != null) {
                activity.onSecondaryAction();
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void showEmptyState() {

    }

    /**
     * Opens a category by handing its name to the presenter as the search query; deep links and
     * popup actions use this.
     */
    @Override
    public void openCategory(String title) {
        presenter.setSearchQuery(title);
    }

    /**
     * The presenter's formatLabel result is used as the category id. An empty result means no
     * matching category, and no screen is opened.
     */
    @Override
    public void openItem(String title) {
        try {
            MainActivity activity = (MainActivity) getActivity();
            if(activity != null) {
                String categoryId = presenter.formatLabel(title);

                if(!categoryId.isEmpty()) {

                    Bundle bundle = new Bundle();
                    bundle.putString("menu_category_id", categoryId);
                    bundle.putString("menu_item_id", title);
                    activity.showMenuItem(bundle);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses title as the category id and subtitle as the item id for the item screen.
     */
    @Override
    public void showInfo(String title, String subtitle) {
        try {
            MainActivity activity = (MainActivity) getActivity();
            if(activity != null) {
                Bundle bundle = new Bundle();
                bundle.putString("menu_category_id", title);
                bundle.putString("menu_item_id", subtitle);
                activity.showMenuItem(bundle);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Translates text through the Localization helper with this fragment's context.
     */
    @Override
    public String formatTitle(String text) {
        return Localization.translate(requireContext(), text);
    }

    /**
     * The list only decides whether the row shows; the PopularAdapter is built from the presenter,
     * not from this list. A new horizontal layout manager and adapter replace the old ones on each
     * non-empty call.
     */
    @Override
    public void showPopularItems(ArrayList<MenuItem> recentItems) {
        if (!recentItems.isEmpty()) {
            SharedHelpers.logDebug("AAAAA went here?");
            popularNowLabel.setVisibility(View.VISIBLE);
            popularNowViewAll.setVisibility(View.VISIBLE);
            popularNow.setVisibility(View.VISIBLE);
            popularNowAdapter = new PopularAdapter(getActivity(), presenter);
            popularNow.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            popularNow.setAdapter(popularNowAdapter);
            popularNowAdapter.notifyDataSetChanged();
        } else {
            popularNowLabel.setVisibility(View.GONE);
            popularNowViewAll.setVisibility(View.GONE);
            popularNow.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the favorites row by whether the list is empty. When locationChange is true,
     * the popular and recent adapters are also refreshed, because their items may depend on the
     * chosen location.
     */
    @Override
    public void showFavorites(boolean locationChange, ArrayList<Favorite> items) {

        if (!items.isEmpty()) {
            favorites.setVisibility(View.VISIBLE);
            tvViewAllFavorites.setVisibility(View.VISIBLE);
            favoritesLabel.setVisibility(View.VISIBLE);
            favoritesAdapter = new FavoriteAdapter(getActivity(), presenter);
            favorites.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            favorites.setAdapter(favoritesAdapter);
            favoritesAdapter.notifyDataSetChanged();
        } else {
            favorites.setVisibility(View.GONE);
            tvViewAllFavorites.setVisibility(View.GONE);
            favoritesLabel.setVisibility(View.GONE);
        }


        if (locationChange) {
            if(popularNowAdapter != null) {
                popularNowAdapter.notifyDataSetChanged();
            }
            if(recentOrdersAdapter != null) {
                recentOrdersAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows or hides the order-again row; as with the other rows, the adapter reads its items from
     * the presenter.
     */
    @Override
    public void showRecentItems(ArrayList<MenuItem> recentItems) {
        if (!recentItems.isEmpty() ) {
            recentOrderLabel.setVisibility(View.VISIBLE);
            recentOrderLabelViewAll.setVisibility(View.VISIBLE);
            recentOrders.setVisibility(View.VISIBLE);
            recentOrdersAdapter = new RecentAdapter(getActivity(), presenter);
            recentOrders.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            recentOrders.setAdapter(recentOrdersAdapter);
            recentOrdersAdapter.notifyDataSetChanged();
        } else {
            recentOrderLabelViewAll.setVisibility(View.GONE);
            recentOrderLabel.setVisibility(View.GONE);
            recentOrders.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the coupons row only for a non-empty campaign list; CouponAdapter is built from the
     * presenter.
     */
    @Override
    public void showCampaigns(List<Campaign> campaigns) {

        if (!campaigns.isEmpty()) {
            couponLabel.setVisibility(View.VISIBLE);
            digitalCoupons.setVisibility(View.VISIBLE);
            couponsAdapter = new CouponAdapter(getActivity(), presenter);
            digitalCoupons.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            digitalCoupons.setAdapter(couponsAdapter);
            couponsAdapter.notifyDataSetChanged();

        } else {
            couponLabel.setVisibility(View.GONE);
            digitalCoupons.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the campaign in AppCache and also passes its id as the "digitalCouponId" extra to the
     * coupons screen.
     */
    @Override
    public void showCampaign(Campaign campaign) {
        try {
            MainActivity activity = (MainActivity) getActivity();
            if(activity != null) {
                AppCache.getInstance().setDigitalCoupon(campaign);
                Intent i = new Intent(activity, DigitalCouponsActivity.class);
                i.putExtra("digitalCouponId", campaign.getId());
                activity.startActivity(i);
                activity.overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
            }
        }catch (Exception e){e.printStackTrace();}
    }
    public CouponAdapter couponsAdapter;

    /**
     * setRetainInstance(true) keeps this instance across configuration changes, so both
     * presenters, firstLoad and the loaded slide lists outlive the view, and onCreate builds the
     * presenters once per instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        presenter = new MenuPresenter(this);
        dataLoader = new SliderPresenter(this);

    }

    @OnClick(R.id.with_search_layout)
    public void wSearchLayout() {
    }
    /**
     * Card of each tab in tab order, filled by a full refreshTabs rebuild; every card gets
     * cardAlpha applied.
     */
    public final ArrayList<CardView> cardViews = new ArrayList<>();

    /**
     * Index of the highlighted tab; -1 means no tab has been drawn yet and asks refreshTabs for a
     * full rebuild.
     */
    public int selectedTab = -1;
    public float cardAlpha = 1f;

    /**
     * Works in two modes. With selectedTab at -1, every tab view is recreated and cardViews is
     * refilled. Otherwise only the previously selected tab and the new one are recreated. For
     * example, going from tab 2 to tab 5 redraws tab 2 unhighlighted and tab 5 highlighted and
     * skips the rest. The new index is stored at the end.
     */
    public final void refreshTabs(int tab) {

        if (selectedTab == -1) {
            cardViews.clear();

        }
        for (int i = 0; i < tabsLayout.getTabCount(); i++) {
            TabLayout.Tab currentTabAt = tabsLayout.getTabAt(i);
            TabItem tabData;
            if (selectedTab != -1) {
                if (i == selectedTab || i == tab) {

                    currentTabAt.setCustomView(null);
                    tabData = tabsAdapter.createTabView(i, tab == i);

                    // Guarded because tabs added after the last full rebuild have no slot in
                    // cardViews yet.
                    if (cardViews.size() > i) {
                        cardViews.set(i, tabData.cardView);
                    }

                } else {
                    continue;
                }
            } else {
                currentTabAt.setCustomView(null);

                tabData = tabsAdapter.createTabView(i, tab == i);

                cardViews.add(tabData.cardView);
            }
            currentTabAt.setCustomView(tabData.tabView);
        }

        // Alpha is set on every card, not only the redrawn ones, so all cards share cardAlpha.
        for (int i = 0; i < cardViews.size(); i++) {
            cardViews.get(i).setAlpha(cardAlpha);
            cardViews.get(i).invalidate();

        }

        selectedTab = tab;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is started on every view creation, before either branch below uses it.
        presenter.start();

        if (firstLoad) {

            presenter.dismissDialog();
            presenter.hideLoading();
            // Signed-in customers also get the category list; guests skip that call.
            if(AppPreferences.instance.hasCustomer()) {
                presenter.setCategoryVisible(false, 1);
                presenter.showCategories();
            }
            blocker.setVisibility(View.VISIBLE); // hidden again once categories are loaded
            firstLoad = false;
            presenter.refreshMenu();
            dataLoader.loadSliders();
            dataLoader.loadMidSliders();

        } else {
            // Refills the rows from lists the presenter already holds: getPopularItems feeds the
            // order-again row and getFavoriteItems the popular row. Slides are shown from the
            // loader's lists, and loaded again only when a list is empty.
            if (AppPreferences.instance.hasCustomer()) {
                showFavorites(false, presenter.getFavorites());
                presenter.setCategoryVisible(false, 1);
                showRecentItems(presenter.getPopularItems());
                presenter.showCategories();
            }
            showCampaigns(presenter.getCampaigns());
            showPopularItems(presenter.getFavoriteItems());
            setCategories(false, presenter.getMenuCategories());
            if(dataLoader.sliderSlides.size() > 0){
                showSlides(dataLoader.sliderSlides);
            } else {
                dataLoader.loadSliders();
            }

            if(dataLoader.midSliderSlides.size() > 0){
                showMidSlides(dataLoader.midSliderSlides);
            } else {
                dataLoader.loadMidSliders();
            }


        }
        // Any popup cached in AppCache is shown on each new view. An earlier dialog is dismissed
        // first, so only one is ever open.
        PopupInfo counterpart = AppCache.getInstance().getPopup();
        if (counterpart != null) {
            if (popupDialog != null) {
                popupDialog.dismiss();
            }
            PopupDialog fragment = new PopupDialog();
            fragment.setArguments(BundleKt.bundleOf(new Pair<>("POPUP", counterpart)));
            popupDialog = fragment;
            fragment.show(getChildFragmentManager(), null);
        }


    }


    /**
     * Runs the popup's action for a non-empty value: "url" opens the URI, "category" opens a
     * category, and "item" or "product" opens an item. Other types do nothing. close() runs in
     * every case, which also drops the cached popup.
     */
    @Override
    public void handlePopupAction(PopupInfo item) {

        if (item.value != null && !item.value.isEmpty()) {
            if (item.type.equals("url")) {
                openUri(Uri.parse(item.value));
            } else if (item.type.equals("category")) {
                openCategory(item.value);
            } else if (item.type.equals("item") || item.type.equals("product")) {
                openItem(item.value);
            }
        }
        close();
    }

    /**
     * Keys with a TranslationUtils call carry an English fallback text; the SharedHelpers calls
     * take only the key. "browse_menu_caps" fills two labels.
     */
    @Override
    public void setupTranslations() {
        SharedHelpers.showTranslation("check_out_caps", checkOut);
        SharedHelpers.showTranslation("our_menu_caps", ourMenu);
        SharedHelpers.showTranslation("find_a_caps", findA);
        SharedHelpers.showTranslation("promo_caps", promo);
        SharedHelpers.showTranslation("find_our_caps", findOur);
        SharedHelpers.showTranslation("branches", branches);
        SharedHelpers.showTranslation("leave_us_caps", leaveUs);
        SharedHelpers.showTranslation("a_review_caps", aReview);

        TranslationUtils.setTranslatedText("no_item_found", "No item found", searchEmptyText);
        TranslationUtils.setTranslatedText(
                "no_item_found_description",
                "Sorry, we were unable to find something that matches your search.",
                searchEmptyTextDesc
        );

        SharedHelpers.showTranslation("browse_menu_caps", browseMenuLabel);
        SharedHelpers.showTranslation("browse_menu_caps", categoriesLabel);
        SharedHelpers.showTranslation("favorites_caps", favoritesLabel);
        SharedHelpers.showTranslation("view_all_caps", tvViewAllFavorites);

        SharedHelpers.showTranslation("coupons_caps", couponLabel);
        TranslationUtils.setTranslatedText("order_again_caps", "ORDER AGAIN", recentOrderLabel);
        SharedHelpers.showTranslation("view_all_caps", recentOrderLabelViewAll);
        TranslationUtils.setTranslatedText("popular_now_caps", "POPULAR NOW", popularNowLabel);
        SharedHelpers.showTranslation("view_all_caps", popularNowViewAll);


        SharedHelpers.showTranslation("history_caps", historyLabel);
        SharedHelpers.showTranslation("feedback_caps", feedbackLabel);
        SharedHelpers.showTranslation("account_caps", accountLabel);
        SharedHelpers.showTranslation("view_bag_caps", btnViewBag);



    }

    /**
     * For "option-4" the app bar and total bar are hidden and option4 shown. Otherwise the total
     * bar shows only when the cart has items. Menu-only mode gives the bag button a disabled look,
     * and the cart and total-bar clicks below return early in that mode.
     */
    @Override
    public void setupViews() {
        if (AppCache.getInstance().getApplication().getAttributes().getHomeScreenDesign().equalsIgnoreCase("option-4")) {
            appBarLayout.setVisibility(View.GONE);
            totalContainer.setVisibility(View.GONE);
            option4.setVisibility(View.VISIBLE);
        } else {
            appBarLayout.setVisibility(View.VISIBLE);
            totalContainer.setVisibility(View.VISIBLE);
            if (AppCache.getInstance().getCartMenuItems().isEmpty()) {
                totalContainer.setVisibility(View.GONE);
            }
        }

        if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            totalContainer.setBackgroundResource(R.drawable.background_oval_disabled);
            btnViewBag.setTextColor(getResources().getColor(R.color.disabled));
        } else {
            totalContainer.setBackgroundResource(R.drawable.background_oval);
            btnViewBag.setTextColor(Color.parseColor(AppCache.getInstance().getColorMain()));
        }

        // An empty adapter for now; showFavoriteItems attaches a filled one to the list, which
        // gets its vertical layout manager here.
        searchAdapter = new SearchResultsAdapter(getActivity(), presenter, new ArrayList<MenuItem>());
        menuItemsSearchList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // sliders are half as high as the screen is wide
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, a 1080 px wide screen gives 540 px sliders.
        midSliderHeight = metrics.widthPixels / 2;
        midSliderContainer.getLayoutParams().height = midSliderHeight;
        midSliderViewPager.getLayoutParams().height = midSliderHeight;

        // The pager adapter is given the presenter as menuManager. The mediator builds each tab's
        // custom view, highlighted when its position equals selectedTab.
        tabsAdapter = new CategoryPagerAdapter(this, getActivity(), this);
        tabsAdapter.menuManager = presenter;
        viewPager.setAdapter(tabsAdapter);
        new TabLayoutMediator(tabsLayout, viewPager, (tab, position) ->
                tab.setCustomView(tabsAdapter.createTabView(position, position == selectedTab).tabView)).attach();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Changing pages fully closes an open search, because closingFromEmptySearch is
                // set to false before the close click, and then redraws the old and new tabs.
                if (cardClose.getVisibility() == View.VISIBLE) {
                    closingFromEmptySearch = false;
                    cardClose.performClick();
                }
                refreshTabs(position);
            }
        });

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Text is searched only while the bar is open. cardSearchClicked clears the text
                // before showing cardClose, and cardClose clears it after hiding it, so their own
                // setText("") calls never start a search or a close.
                if (editable.length() > 0) {
                    if (cardClose.getVisibility() == View.VISIBLE) {
                        noSearchLayout.setVisibility(View.GONE);
                        withSearchLayout.setVisibility(View.VISIBLE);
                        // The search shimmer is shown only when the presenter's getModifierCount
                        // is zero; either way the query goes to presenter.showMessage.
                        if (presenter.getModifierCount() == 0) {
                            searchEmptyLayout.setVisibility(View.GONE);
                            menuItemSearchShimmer.setVisibility(View.VISIBLE);
                        }
                        presenter.showMessage(editable.toString());
                    }
                } else if (cardClose.getVisibility() == View.VISIBLE) {
                    // an emptied search closes the results but keeps the search bar open
                    closingFromEmptySearch = true;
                    cardClose.performClick();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        // The keyboard goes away with the search field's focus (closing the bar clears it).
        searchText.setOnFocusChangeListener((v, hasFocus) -> {
            // Closing the bar clears focus in animateSearchBar, which lands here and hides the
            // keyboard.
            if (!hasFocus) hideKeyboard(searchText);
        });

        tvViewAllFavorites.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FavoritesActivity.class);
            startActivity(intent);
        });

        // Guests are sent to sign-in with the "sign_in", "settings" and "fromNormal" flags instead
        // of the orders screen; account below does the same.
        history.setOnClickListener(v -> {
            if (AppPreferences.instance.hasCustomer()) {
                Intent intent = new Intent(getActivity(), OrdersActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), AuthActivity.class);
                intent.putExtra("sign_in", true);
                intent.putExtra("settings", true);
                intent.putExtra("fromNormal", true);
                startActivity(intent);
                getActivity().overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
            }
        });

        // A redirect value that passes isValidEmail opens an ACTION_SEND chooser addressed to it;
        // any other non-empty value opens in BrowserActivity; a null or empty value opens
        // FeedbackActivity.
        feedback.setOnClickListener(v -> {
            Intent intent;
            String redirectUrl = AppCache.getInstance().getConcept().getFeedbackRedirectUrl();

            if (redirectUrl != null && !redirectUrl.isEmpty()) {
                if (PriceFormatter2.isValidEmail(redirectUrl)) {
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{redirectUrl});
                    intent.setType("text/plain");
                } else {
                    intent = new Intent(getActivity(), BrowserActivity.class);
                    intent.putExtra("title", AppCache.getInstance().getTranslation("feedback"));
                    intent.putExtra("url", redirectUrl);
                }

            } else {
                intent = new Intent(getActivity(), FeedbackActivity.class);
            }

            // The chooser is used only for the email case; the other intents are started directly.
            startActivity(redirectUrl != null && PriceFormatter2.isValidEmail(redirectUrl) ? Intent.createChooser(intent, "Select your Email app") : intent);
        });

        // Same routing as the feedback row, followed by the slide transition.
        leaveReview.setOnClickListener(v -> {
            Intent intent;
            String redirectUrl = AppCache.getInstance().getConcept().getFeedbackRedirectUrl();

            if (redirectUrl != null && !redirectUrl.isEmpty()) {
                if (PriceFormatter2.isValidEmail(redirectUrl)) {
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{redirectUrl});
                    intent.setType("text/plain");
                } else {
                    intent = new Intent(getActivity(), BrowserActivity.class);
                    intent.putExtra("title", AppCache.getInstance().getTranslation("feedback"));
                    intent.putExtra("url", redirectUrl);
                }

            } else {
                intent = new Intent(getActivity(), FeedbackActivity.class);
            }

            startActivity(redirectUrl != null && PriceFormatter2.isValidEmail(redirectUrl) ? Intent.createChooser(intent, "Select your Email app") : intent);
            getActivity().overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
        });

        account.setOnClickListener(v -> {
            if (AppPreferences.instance.hasCustomer()) {
                Intent intent = new Intent(getActivity(), AccountActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), AuthActivity.class);
                intent.putExtra("sign_in", true);
                intent.putExtra("settings", true);
                intent.putExtra("fromNormal", true);
                startActivity(intent);
                getActivity().overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
            }
        });

        cart.setOnClickListener(v -> {
            if(AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
                return;
            }
            ((MainActivity) getActivity()).showCart();
        });

        // Goes through the static MainActivity.currentInstance instead of getActivity(), opening
        // the menu at index 0.
        checkOutMenu.setOnClickListener(v -> MainActivity.currentInstance.showMenuFragment(0));

        findBranches.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), BranchesActivity.class));
            getActivity().overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
        });

        browseMenu.setOnClickListener(v -> MainActivity.currentInstance.showMenuFragment(0));

        totalContainer.setOnClickListener(v -> {
            if(AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
                return;
            }
            MainActivity.currentInstance.showCart();
        });

        // The dialog lists the presenter's getFavoriteItems, the same list the popular row is
        // shown from in onViewCreated.
        popularNowViewAll.setOnClickListener(v -> {
            try {
                BaseActivity activity = (BaseActivity) getActivity();
                if (activity != null) {
                    String title = AppCache.getInstance().getTranslationOrDefault("popular_now_caps","POPULAR NOW");
                    ArrayList<MenuItem> items = presenter.getFavoriteItems();
                    PopularNowDialogFragment.PopularNowListener popularNowListener = new PopularNowDialogFragment.PopularNowListener() {};
                    PopularNowDialogFragment dialog = new PopularNowDialogFragment(title, items, popularNowListener, presenter);
                    dialog.show(getChildFragmentManager(), "PopularNowDialogFragment");
                }
            }catch (Exception e){e.printStackTrace();}
        });

        recentOrderLabelViewAll.setOnClickListener(v -> {
            try {
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    activity.openOrdersScreen();
                }
            }catch (Exception e){e.printStackTrace();}
        });

        // Clears any coupon stored by showCampaign and passes no coupon id, so the coupons screen
        // opens without a chosen coupon.
        findPromo.setOnClickListener(v -> {
            try {
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    AppCache.getInstance().setDigitalCoupon(null);
                    activity.startActivity(new Intent(activity, DigitalCouponsActivity.class));
                    activity.overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header, cart badge and rows show changes made on other
        // screens.
        refreshHeader();

    }



    /**
     * Fills the header from AppCache. Pickup, ELVETRO and dine-in show the store name and call
     * notifyDataChanged; delivery calls resetMenu and shows the saved address line or the delivery
     * address string; with no store or address, a prompt to pick an order type is shown. It also
     * opens a pending favorite and updates the cart badge, total and rows.
     */
    public final void refreshHeader() {
        // orderType is null until ButterKnife binds the view, and the header part is skipped until
        // then.
        if (orderType != null) {

            presenter.refreshCart();

            switch (AppCache.getInstance().getOrderType()) {
                case PICKUP:
                    if (getActivity() != null) {
                        presenter.notifyDataChanged();

                        if (AppCache.getInstance().getOrderStore() != null) {
                            orderType.setText(AppCache.getInstance().getTranslationOrDefault( "pick_up_from", "PICK UP FROM").toUpperCase() + ":");
                            branchName.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
                            orderType.setVisibility(View.VISIBLE);
                        } else {
                            orderType.setVisibility(View.GONE);
                            TranslationUtils.setTranslatedText(
                                    "please_tap_here_to_pick_an_order_type",
                                    "Please tap here to pick an order type",
                                    branchName
                            );
                            orderType.setText(AppCache.getInstance().getTranslationOrDefault("select_order_type","SELECT ORDER TYPE").toUpperCase());
                        }

                    }
                    break;
                case ELVETRO:
                    if (getActivity() != null) {
                        presenter.notifyDataChanged();

                        if (AppCache.getInstance().getOrderStore() != null) {
                            orderType.setText(AppCache.getInstance().getTranslationOrDefault("elvetro_pickup_from_caps", "ELVETRO PICKUP FROM").toUpperCase() + ":");
                            branchName.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
                            orderType.setVisibility(View.VISIBLE);
                        } else {
                            orderType.setVisibility(View.GONE);
                            TranslationUtils.setTranslatedText(
                                    "please_tap_here_to_pick_an_order_type",
                                    "Please tap here to pick an order type",
                                    branchName
                            );
                            orderType.setText(AppCache.getInstance().getTranslationOrDefault("select_order_type","SELECT ORDER TYPE").toUpperCase());
                        }
                    }
                    break;

                case DINE_IN:
                    if (getActivity() != null) {
                        presenter.notifyDataChanged();

                        if (AppCache.getInstance().getOrderStore() != null) {
                            orderType.setText(AppCache.getInstance().getTranslationOrDefault("dine_in_at_caps", "DINE-IN AT").toUpperCase() + ":");
                            branchName.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
                            orderType.setVisibility(View.VISIBLE);
                        } else {
                            orderType.setVisibility(View.GONE);
                            TranslationUtils.setTranslatedText(
                                    "please_tap_here_to_pick_an_order_type",
                                    "Please tap here to pick an order type",
                                    branchName
                            );
                            orderType.setText(AppCache.getInstance().getTranslationOrDefault("select_order_type","SELECT ORDER TYPE").toUpperCase());
                        }
                    }
                    break;
                case DELIVERY:
                    if (getActivity() != null) {
                        presenter.resetMenu();

                        if (AppCache.getInstance().getOrderAddress() != null) {
                            orderType.setText(AppCache.getInstance().getTranslationOrDefault("deliver_to_caps", "DELIVER TO").toUpperCase() + ":");
                            branchName.setText(AppCache.getInstance().getOrderAddress().getAttributes().getLine1());
                            orderType.setVisibility(View.VISIBLE);
                        } else if (AppCache.getInstance().getOrderDeliveryAddress() != null) {
                            orderType.setText(AppCache.getInstance().getTranslationOrDefault("deliver_to_caps", "DELIVER TO").toUpperCase() + ":");
                            branchName.setText(AppCache.getInstance().getOrderDeliveryAddress());
                            orderType.setVisibility(View.VISIBLE);
                        } else {
                            orderType.setVisibility(View.GONE);
                            TranslationUtils.setTranslatedText(
                                    "please_tap_here_to_pick_an_order_type",
                                    "Please tap here to pick an order type",
                                    branchName
                            );
                            orderType.setText(AppCache.getInstance().getTranslationOrDefault("select_order_type","SELECT ORDER TYPE").toUpperCase());
                        }
                    }
                    break;
                // NONE does not need an attached activity, unlike the other cases.
                case NONE:
                    orderType.setVisibility(View.GONE);
                    TranslationUtils.setTranslatedText(
                            "please_tap_here_to_pick_an_order_type",
                            "Please tap here to pick an order type",
                            branchName
                    );
                    orderType.setText(AppCache.getInstance().getTranslationOrDefault("select_order_type","SELECT ORDER TYPE").toUpperCase());
                    break;

            }
        }

        // A favorite chosen elsewhere is opened only when both category and item are set. Both are
        // cleared right after, so it opens once.
        if (AppCache.getInstance().getFavoriteMenuCategory() != null && AppCache.getInstance().getFavoriteMenuItem() != null) {

            presenter.openCategory(AppCache.getInstance().getFavoriteMenuCategory());
            presenter.onItemClicked(AppCache.getInstance().getFavoriteMenuItem());

            presenter.getCurrentCategory();
            presenter.getCurrentItem();

            AppCache.getInstance().setFavoriteMenuCategory(null);
            AppCache.getInstance().setFavoriteMenuItem(null);

            ((MainActivity) requireActivity()).onPrimaryAction();
            presenter.setMenuEnabled(true);
        }

        // Same badge and total-bar rule as updateCartQuantity.
        if (AppCache.getInstance().getCartItemCount() == 0) {
            cartQuantity.setVisibility(View.GONE);
            totalContainer.setVisibility(View.GONE);
        } else {
            if (cartIcon.getVisibility() == View.VISIBLE) {
                cartQuantity.setText(PriceFormatter2.localizeDigits(String.valueOf(AppCache.getInstance().getCartItemCount())));
                cartQuantity.setVisibility(View.VISIBLE);
                if(!AppCache.getInstance().getApplication().getAttributes().getHomeScreenDesign().equalsIgnoreCase("option-4")) {
                    totalContainer.setVisibility(View.VISIBLE);
                }
            }
        }


        // Same price and label order as in showItemDetails.
        if (AppCache.getInstance().getCartMenuItems().size() > 0) {
            totalPrice.setText(LanguageManager.getInstance().isEnglish() ? (PriceFormatter2.formatPrice(presenter.getTotalPrice())+" "+ AppCache.getInstance().getTranslationOrDefault("total", "TOTAL")) : (AppCache.getInstance().getTranslationOrDefault("total", "TOTAL") +" "+ PriceFormatter2.formatPrice(presenter.getTotalPrice())));
        } else {
            totalPrice.setText(LanguageManager.getInstance().isEnglish() ? (PriceFormatter2.formatPrice(0.00)+" "+ AppCache.getInstance().getTranslationOrDefault("total", "TOTAL")) : (AppCache.getInstance().getTranslationOrDefault("total", "TOTAL") +" "+ PriceFormatter2.formatPrice(0.00)));
        }

        if (favoritesAdapter != null){
            // Clearing the recycled pool makes every favorite row bind a freshly created view
            // instead of a reused one.
            favorites.getRecycledViewPool().clear();
            favoritesAdapter.notifyDataSetChanged();
        }
        if (recentOrdersAdapter != null) {
            // The row's visibility follows the adapter's current count, which may have changed
            // since showRecentItems ran.
            if(recentOrdersAdapter.getItemCount() == 0){
                recentOrderLabelViewAll.setVisibility(View.GONE);
                recentOrderLabel.setVisibility(View.GONE);
                recentOrders.setVisibility(View.GONE);
            } else {
                recentOrderLabelViewAll.setVisibility(View.VISIBLE);
                recentOrderLabel.setVisibility(View.VISIBLE);
                recentOrders.setVisibility(View.VISIBLE);
            }

            recentOrdersAdapter.notifyDataSetChanged();
        }

        if (popularNowAdapter != null){
            popularNowAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onStop() {

        if (popupDialog != null) {
            // Uses dismissAllowingStateLoss, because a plain dismiss after the state has been
            // saved can throw IllegalStateException.
            popupDialog.dismissAllowingStateLoss();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Auto-advance loops hold the pagers of this view; a new view restarts them in onViewCreated.
        if (midSliderHandler != null) {
            midSliderHandler.removeCallbacksAndMessages(null);
        }
        if (sliderHandler != null) {
            sliderHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    /**
     * Opens the URI in any app that handles ACTION_VIEW. When none does, the exception is caught
     * and only printed.
     */
    @Override
    public void openUri(Uri uri) {
        try {
            MainActivity activity = (MainActivity) getActivity();
            if(activity != null) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(uri);
                activity.startActivity(i);
                activity.overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Clearing the cached popup keeps onViewCreated from showing it again on the next view.
     */
    @Override
    public void close() {

        if (popupDialog != null) {
            popupDialog.dismiss();
        }
        try {
            AppCache.getInstance().setPopup(null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife binds all @BindView fields and @OnClick methods to this new view.
        View view = inflater.inflate(R.layout.fragment_menu_new_home_page, container, false);
        ButterKnife.bind(this, view);

        try {
            if (adapterList != null) {
                // A retained fragment keeps adapterList across views, so adapters from the old
                // view are dropped here.
                adapterList.clear();
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        setRetainInstance(true);
        nestedScrollView.setBackgroundResource(R.color.page_background_color);
        return view;
    }

    /**
     * A null or empty list hides the whole middle slider. Otherwise a new adapter is set, and the
     * dot indicator is shown only for more than one slide.
     */
    @Override
    public void showMidSlides(ArrayList<Slide> sliders) {
        try {
            if (sliders != null && sliders.size() > 0) {

                SliderPagerAdapter sliderPagerAdapter = new SliderPagerAdapter(requireActivity(), dataLoader, sliders);
                midSliderViewPager.setAdapter(sliderPagerAdapter);
                midSliderContainer.setVisibility(View.VISIBLE);
                midSliderViewPager.setVisibility(View.VISIBLE);
                if (sliders.size() > 1) {
                    midIndicator.setViewPager2(midSliderViewPager);
                    midIndicator.setVisibility(View.VISIBLE);

                } else {
                    midIndicator.setVisibility(View.GONE);
                }

                // Callbacks of the previous loop are removed first, so only one auto-advance loop
                // runs at a time.
                if (midSliderHandler != null) {
                    midSliderHandler.removeCallbacksAndMessages(null);
                }
                // Every 5000 ms moves to the next slide and wraps to the first with a smooth
                // scroll, e.g. with 3 slides on index 2, Num is 3 and the pager goes to 0. It
                // reposts through the midSliderHandler field, so it always runs on the newest
                // handler.
                final Runnable Update = new Runnable() {
                    public void run() {
                        int Num = midSliderViewPager.getCurrentItem() + 1;
                        if (Num >= sliders.size()) {
                            midSliderViewPager.setCurrentItem(0, true);
                        } else {
                            midSliderViewPager.setCurrentItem(Num);
                        }
                        midSliderHandler.postDelayed(this, 5000);
                    }
                };

                midSliderHandler = new Handler(Looper.getMainLooper());
                midSliderHandler.postDelayed(Update, 5000);

            } else {
                midSliderContainer.setVisibility(View.GONE);
                midSliderViewPager.setVisibility(View.GONE);
                midIndicator.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A non-empty list sizes the slider and placeholder to midSliderHeight and turns the
     * placeholder transparent. An empty list collapses the slider to height 0 and hides it, its
     * indicators and the placeholder.
     */
    @Override
    public void showSlides(ArrayList<Slide> sliders) {

        if (sliders.size() > 0) {

            sliderViewPager.getLayoutParams().height = midSliderHeight;
            sliderPlaceholder.getLayoutParams().height = midSliderHeight;
            sliderPlaceholder.setBackgroundColor(requireActivity().getResources().getColor(company.tap.gosellapi.R.color.transparent));
            try {

                SliderPagerAdapter sliderPagerAdapter = new SliderPagerAdapter(requireActivity(), dataLoader, sliders);
                sliderViewPager.setAdapter(sliderPagerAdapter);
                sliderViewPager.setVisibility(View.VISIBLE);
                if (sliders.size() > 1) {
                    indicator.setViewPager2(sliderViewPager);
                    indicator.setVisibility(View.VISIBLE);
                    // The second indicator is shown only when the option-4 layout is visible, and
                    // follows the same pager.
                    indicatorOption4.setVisibility(option4.getVisibility());
                    indicatorOption4.setViewPager2(sliderViewPager);

                } else {
                    indicator.setVisibility(View.GONE);
                    indicatorOption4.setVisibility(View.GONE);
                }

                // Same single auto-advance loop as the middle slider: 5000 ms per slide, wrapping
                // to the first.
                if (sliderHandler != null) {
                    sliderHandler.removeCallbacksAndMessages(null);
                }
                final Runnable Update = new Runnable() {
                    public void run() {
                        int Num = sliderViewPager.getCurrentItem() + 1;
                        if (Num >= sliders.size()) {
                            sliderViewPager.setCurrentItem( 0, true);
                        } else {
                            sliderViewPager.setCurrentItem(Num);
                        }
                        sliderHandler.postDelayed(this, 5000);
                    }
                };

                sliderHandler = new Handler(Looper.getMainLooper());
                sliderHandler.postDelayed(Update, 5000);
            }catch (Exception e){e.printStackTrace();}

        } else {
            sliderViewPager.getLayoutParams().height = 0;
            sliderViewPager.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            indicatorOption4.setVisibility(View.GONE);
            sliderPlaceholder.setVisibility(View.GONE);
        }

    }

    /**
     * Collapses the top slider only when the loader holds no slides, so an already shown slider
     * stays.
     */
    @Override
    public void showEmpty() {
        if (dataLoader.sliderSlides.size() <= 0) {
            sliderViewPager.setVisibility(View.GONE);
            sliderViewPager.getLayoutParams().height = 0;
            sliderPlaceholder.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the category list, then asks the activity to open the menu at the given position.
     */
    @Override
    public void showCategoryAt(int position, MenuCategory category) {
        menuAdapter.notifyDataSetChanged();
        ((MainActivity) requireActivity()).showMenuFragment(position);
    }

    /**
     * Does nothing when the bar is already open. The text is cleared before cardClose becomes
     * visible, so the text watcher ignores that change. The bar grows to its parent's full
     * measured width and takes focus, while the order-type card fades out.
     */
    @OnClick(R.id.card_search)
    public void cardSearchClicked() {

        if (cardClose.getVisibility() != View.VISIBLE) {
            searchText.setText("");
            cardClose.setVisibility(View.VISIBLE);
            searchText.setVisibility(View.VISIBLE);
            animateSearchBar(((View) searchCardContainer.getParent()).getMeasuredWidth(), true);
            animateOrderType(true);

        }
    }

    /**
     * Sets restoreSkipped, then asks the activity to restore the menu step, with home, cart and
     * payment off.
     */
    @OnClick(R.id.card_order_type)
    public void cardOrderTypeClicked() {

        try {
            MainActivity activity = (MainActivity) getActivity();
            if(activity != null) {
                activity.restoreSkipped = true;
                Bundle bundle = new Bundle();
                bundle.putBoolean("home", false);
                bundle.putBoolean("menu", true);
                bundle.putBoolean("cart", false);
                bundle.putBoolean("payment", false);
                activity.restoreFromBundle(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The empty handler makes the blocker clickable, so while it shows it takes the taps meant for
     * the views under it.
     */
    @OnClick(R.id.blocker)
    public void setBlocker() {

    }

    /**
     * Always hides the results and the tab strip. Unless the close came from an emptied query, it
     * also hides the close button and field, shrinks the bar to search_bar_start_width, and fades
     * the order-type card back in. The text is cleared only after cardClose is hidden, so the
     * watcher ignores it.
     */
    @OnClick(R.id.card_close)
    public void cardClose() {

        if (cardClose.getVisibility() == View.VISIBLE) {
            searchEmptyLayout.setVisibility(View.GONE);
            noSearchLayout.setVisibility(View.VISIBLE);
            withSearchLayout.setVisibility(View.GONE);
            tabsLayout.setVisibility(View.GONE);
            if (!closingFromEmptySearch) {
                cardClose.setVisibility(View.GONE);
                searchText.setVisibility(View.GONE);
                animateOrderType(false);
                animateSearchBar(getResources().getDimensionPixelSize(R.dimen.search_bar_start_width), false);
                searchText.setText("");
            }
            closingFromEmptySearch = false;
        }
    }

    /**
     * Runs for 600 ms with deceleration, from the bar's current width to width. At the end it
     * takes or clears focus; clearing focus triggers the listener that hides the keyboard.
     */
    public final void animateSearchBar(final int width, final boolean focus) {

        // Animates from the current width to the target; MultiAnimatorUpdateListener applies each value.
        ValueAnimator anim = ValueAnimator.ofInt(searchCardContainer.getWidth(), width);
        anim.setDuration(600);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(new MultiAnimatorUpdateListener(this, 1));
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (focus) {
                    searchText.requestFocus();
                } else {
                    searchText.clearFocus();
                }
            }
        });
        anim.start();
    }


    /**
     * Fades orderTypeContainer out when isGone is true and back in otherwise, over 600 ms.
     * setFillAfter keeps the end alpha; the view's visibility is never changed.
     */
    public final void animateOrderType(final boolean isGone) {

        Animation anim;
        if(isGone){
            anim = new AlphaAnimation(1.0f, 0.0f);
        } else {
            anim = new AlphaAnimation(0.0f, 1.0f);
        }

        anim.setDuration(600);
        anim.setFillAfter(true);
        orderTypeContainer.startAnimation(anim);
    }

    public void showFavoriteImage(boolean show, Banner banner) {

    }

}
