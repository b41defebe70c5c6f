/*
 * Binds an inflated home-screen layout to a fragment. The constructor looks up each child view by
 * resource id, checks that it has the expected widget type, and writes it into a field of the
 * fragment. It also attaches five click listeners, and each listener is built with the fragment.
 * The constructor keeps no reference after it returns, so all state lives in the fragment. Lookups
 * run top to bottom, so the first missing or mistyped id throws at that point, with earlier fields
 * already assigned and later ones left unset.
 */
package com.ixravel.newmenu.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so a caller can hold this object through that interface and
 * call unbind on it.
 */
public class NewMenuHomePageFragment_ViewBinding implements Unbinder {
    /**
     * The view argument is the root that every lookup searches from. Each result goes straight
     * into a fragment field and replaces any value that field held before, so run this only after
     * the layout is inflated and before the fragment reads these fields.
     */
    public NewMenuHomePageFragment_ViewBinding(NewMenuHomePageFragment newMenuHomePageFragment, View view) {
        // A view that is both stored and clicked is looked up once into a local, so the field and
        // the listener share one instance. The description string names the field and the handler,
        // and findRequiredView puts it in the exception it throws when the id is absent.
        View cardSearchView = Utils.findRequiredView(view, R.id.card_search, "field 'cardSearch' and method 'cardSearchClicked'");
        // castView checks the found view against FrameLayout and throws if the type differs. For
        // example, a LinearLayout at card_search fails here, during binding, rather than at first
        // use.
        newMenuHomePageFragment.cardSearch = Utils.castView(cardSearchView, R.id.card_search, "field 'cardSearch'", FrameLayout.class);
        // The listener receives the fragment when it is built, not the clicked view. Its
        // description string above names the handler 'cardSearchClicked'.
        cardSearchView.setOnClickListener(new CardSearchClickListener(newMenuHomePageFragment));
        // This is the only lookup whose id comes from company.tap.gosellapi.R rather than the
        // app's own R. The same id is passed to both the search and the cast check, so they must
        // stay the same resource.
        newMenuHomePageFragment.coordinator = Utils.castView(Utils.findRequiredView(view, company.tap.gosellapi.R.id.coordinator, "field 'coordinator'"), company.tap.gosellapi.R.id.coordinator, "field 'coordinator'", LinearLayout.class);
        newMenuHomePageFragment.tabsLayout = Utils.castView(Utils.findRequiredView(view, R.id.tabs_layout, "field 'tabsLayout'"), R.id.tabs_layout, "field 'tabsLayout'", TabLayout.class);
        newMenuHomePageFragment.viewPager = Utils.castView(Utils.findRequiredView(view, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        newMenuHomePageFragment.appBarLayout = Utils.castView(Utils.findRequiredView(view, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'", LinearLayout.class);
        // Three ViewPager2 fields are bound in all, counting viewPager above. The two slider
        // pagers each sit beside their own DotsIndicator by id, and a third indicator follows.
        // This method only stores these views and never connects any indicator to a pager.
        newMenuHomePageFragment.sliderViewPager = Utils.castView(Utils.findRequiredView(view, R.id.slider_view_pager, "field 'sliderViewPager'"), R.id.slider_view_pager, "field 'sliderViewPager'", ViewPager2.class);
        newMenuHomePageFragment.indicator = Utils.castView(Utils.findRequiredView(view, R.id.dots_indicator, "field 'indicator'"), R.id.dots_indicator, "field 'indicator'", DotsIndicator.class);
        // indicatorOption4 is the third DotsIndicator, and no pager is bound next to it in this
        // constructor.
        newMenuHomePageFragment.indicatorOption4 = Utils.castView(Utils.findRequiredView(view, R.id.dots_indicator_option_4, "field 'indicatorOption4'"), R.id.dots_indicator_option_4, "field 'indicatorOption4'", DotsIndicator.class);
        newMenuHomePageFragment.midSliderContainer = Utils.castView(Utils.findRequiredView(view, R.id.mid_slider_container, "field 'midSliderContainer'"), R.id.mid_slider_container, "field 'midSliderContainer'", ConstraintLayout.class);
        newMenuHomePageFragment.midSliderViewPager = Utils.castView(Utils.findRequiredView(view, R.id.mid_slider_view_pager, "field 'midSliderViewPager'"), R.id.mid_slider_view_pager, "field 'midSliderViewPager'", ViewPager2.class);
        newMenuHomePageFragment.midIndicator = Utils.castView(Utils.findRequiredView(view, R.id.mid_dots_indicator, "field 'midIndicator'"), R.id.mid_dots_indicator, "field 'midIndicator'", DotsIndicator.class);
        // orderType and branchName must be AppCompatTextView. That is a narrower type than the
        // TextView used for most labels below, so a plain TextView at these ids fails the cast.
        newMenuHomePageFragment.orderType = Utils.castView(Utils.findRequiredView(view, R.id.order_type, "field 'orderType'"), R.id.order_type, "field 'orderType'", AppCompatTextView.class);
        newMenuHomePageFragment.branchName = Utils.castView(Utils.findRequiredView(view, R.id.branch_name, "field 'branchName'"), R.id.branch_name, "field 'branchName'", AppCompatTextView.class);
        newMenuHomePageFragment.searchBox = Utils.castView(Utils.findRequiredView(view, R.id.search_box, "field 'searchBox'"), R.id.search_box, "field 'searchBox'", ConstraintLayout.class);
        // cardClose follows the same pattern as cardSearch: one lookup, one field and one
        // listener. Here the description string names the handler 'cardClose', the same word as
        // the field.
        View cardCloseView = Utils.findRequiredView(view, R.id.card_close, "field 'cardClose' and method 'cardClose'");
        newMenuHomePageFragment.cardClose = Utils.castView(cardCloseView, R.id.card_close, "field 'cardClose'", FrameLayout.class);
        cardCloseView.setOnClickListener(new CardCloseClickListener(newMenuHomePageFragment));
        // The search input is typed as AppCompatEditText, so castView rejects a plain EditText at
        // search_text.
        newMenuHomePageFragment.searchText = Utils.castView(Utils.findRequiredView(view, R.id.search_text, "field 'searchText'"), R.id.search_text, "field 'searchText'", AppCompatEditText.class);
        newMenuHomePageFragment.searchCardContainer = Utils.castView(Utils.findRequiredView(view, R.id.card_search_container, "field 'searchCardContainer'"), R.id.card_search_container, "field 'searchCardContainer'", CardView.class);
        // The field and id names differ here: orderTypeContainer is read from
        // card_pickup_container. Renaming the layout id means changing both arguments on this
        // line.
        newMenuHomePageFragment.orderTypeContainer = Utils.castView(Utils.findRequiredView(view, R.id.card_pickup_container, "field 'orderTypeContainer'"), R.id.card_pickup_container, "field 'orderTypeContainer'", CardView.class);
        // Two separate ShimmerFrameLayouts are bound, this one and menuItemSearchShimmer further
        // down, so the normal list area and the search list area each have their own shimmer view.
        newMenuHomePageFragment.menuItemShimmer = Utils.castView(Utils.findRequiredView(view, R.id.new_menu_item_shimmer, "field 'menuItemShimmer'"), R.id.new_menu_item_shimmer, "field 'menuItemShimmer'", ShimmerFrameLayout.class);
        // blocker is never passed through castView. Any widget type at this id is accepted, and
        // the field is assigned as a plain View.
        View blockerView = Utils.findRequiredView(view, R.id.blocker, "field 'blocker' and method 'setBlocker'");
        newMenuHomePageFragment.blocker = blockerView;
        // The blocker listener also receives the fragment. Its description string names the
        // handler 'setBlocker'.
        blockerView.setOnClickListener(new BlockerClickListener(newMenuHomePageFragment));
        // Of the two search frames, only withSearchLayout gets a click listener. noSearchLayout,
        // bound just after it, is stored without one. The handler named for this view is
        // 'wSearchLayout'.
        View withSearchLayoutView = Utils.findRequiredView(view, R.id.with_search_layout, "field 'withSearchLayout' and method 'wSearchLayout'");
        newMenuHomePageFragment.withSearchLayout = Utils.castView(withSearchLayoutView, R.id.with_search_layout, "field 'withSearchLayout'", FrameLayout.class);
        withSearchLayoutView.setOnClickListener(new WithSearchLayoutClickListener(newMenuHomePageFragment));
        newMenuHomePageFragment.noSearchLayout = Utils.castView(Utils.findRequiredView(view, R.id.no_search_layout, "field 'noSearchLayout'"), R.id.no_search_layout, "field 'noSearchLayout'", FrameLayout.class);
        // The NestedScrollView is stored for the fragment to use. Nothing in this constructor
        // scrolls it or listens to it.
        newMenuHomePageFragment.nestedScrollView = Utils.castView(Utils.findRequiredView(view, R.id.nested_scroll_view, "field 'nestedScrollView'"), R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        newMenuHomePageFragment.menuItemSearchShimmer = Utils.castView(Utils.findRequiredView(view, R.id.new_menu_item_search_shimmer, "field 'menuItemSearchShimmer'"), R.id.new_menu_item_search_shimmer, "field 'menuItemSearchShimmer'", ShimmerFrameLayout.class);
        // menuItemsSearchList and the three search-empty views that follow are bound together
        // here. Which of them is shown is left entirely to the fragment.
        newMenuHomePageFragment.menuItemsSearchList = Utils.castView(Utils.findRequiredView(view, R.id.menu_items_search_list, "field 'menuItemsSearchList'"), R.id.menu_items_search_list, "field 'menuItemsSearchList'", RecyclerView.class);
        newMenuHomePageFragment.searchEmptyLayout = Utils.castView(Utils.findRequiredView(view, R.id.search_empty_layout, "field 'searchEmptyLayout'"), R.id.search_empty_layout, "field 'searchEmptyLayout'", LinearLayout.class);
        newMenuHomePageFragment.searchEmptyText = Utils.castView(Utils.findRequiredView(view, R.id.search_empty_text, "field 'searchEmptyText'"), R.id.search_empty_text, "field 'searchEmptyText'", AppCompatTextView.class);
        newMenuHomePageFragment.searchEmptyTextDesc = Utils.castView(Utils.findRequiredView(view, R.id.search_empty_text_desc, "field 'searchEmptyTextDesc'"), R.id.search_empty_text_desc, "field 'searchEmptyTextDesc'", AppCompatTextView.class);
        // favorites, popularNow, digitalCoupons and recentOrders are four of the six RecyclerViews
        // bound in this constructor. None gets an adapter or a layout manager here, so the
        // fragment must supply both before any rows appear. Field and id names differ for two of
        // them: digitalCoupons reads coupons_item_list and recentOrders reads
        // order_again_item_list.
        newMenuHomePageFragment.favorites = Utils.castView(Utils.findRequiredView(view, R.id.favorites_item_list, "field 'favorites'"), R.id.favorites_item_list, "field 'favorites'", RecyclerView.class);
        newMenuHomePageFragment.popularNow = Utils.castView(Utils.findRequiredView(view, R.id.popular_now_item_list, "field 'popularNow'"), R.id.popular_now_item_list, "field 'popularNow'", RecyclerView.class);
        newMenuHomePageFragment.digitalCoupons = Utils.castView(Utils.findRequiredView(view, R.id.coupons_item_list, "field 'digitalCoupons'"), R.id.coupons_item_list, "field 'digitalCoupons'", RecyclerView.class);
        newMenuHomePageFragment.recentOrders = Utils.castView(Utils.findRequiredView(view, R.id.order_again_item_list, "field 'recentOrders'"), R.id.order_again_item_list, "field 'recentOrders'", RecyclerView.class);
        // The section labels and "view all" TextViews are stored without listeners. Any click
        // handling for them is not wired by this class.
        newMenuHomePageFragment.recentOrderLabel = Utils.castView(Utils.findRequiredView(view, R.id.recentOrderLabel, "field 'recentOrderLabel'"), R.id.recentOrderLabel, "field 'recentOrderLabel'", TextView.class);
        newMenuHomePageFragment.recentOrderLabelViewAll = Utils.castView(Utils.findRequiredView(view, R.id.recentOrderLabelViewAll, "field 'recentOrderLabelViewAll'"), R.id.recentOrderLabelViewAll, "field 'recentOrderLabelViewAll'", TextView.class);
        newMenuHomePageFragment.popularNowLabel = Utils.castView(Utils.findRequiredView(view, R.id.popularNowLabel, "field 'popularNowLabel'"), R.id.popularNowLabel, "field 'popularNowLabel'", TextView.class);
        newMenuHomePageFragment.popularNowViewAll = Utils.castView(Utils.findRequiredView(view, R.id.popularNowViewAll, "field 'popularNowViewAll'"), R.id.popularNowViewAll, "field 'popularNowViewAll'", TextView.class);
        newMenuHomePageFragment.couponLabel = Utils.castView(Utils.findRequiredView(view, R.id.couponLabel, "field 'couponLabel'"), R.id.couponLabel, "field 'couponLabel'", TextView.class);
        newMenuHomePageFragment.tvViewAllFavorites = Utils.castView(Utils.findRequiredView(view, R.id.tvViewAllFavorites, "field 'tvViewAllFavorites'"), R.id.tvViewAllFavorites, "field 'tvViewAllFavorites'", TextView.class);
        newMenuHomePageFragment.favoritesLabel = Utils.castView(Utils.findRequiredView(view, R.id.favoritesLabel, "field 'favoritesLabel'"), R.id.favoritesLabel, "field 'favoritesLabel'", TextView.class);
        // history, account and feedback are RelativeLayouts bound only as fields. None of them
        // gets a listener here, unlike the five views that do.
        newMenuHomePageFragment.history = Utils.castView(Utils.findRequiredView(view, R.id.history, "field 'history'"), R.id.history, "field 'history'", RelativeLayout.class);
        newMenuHomePageFragment.account = Utils.castView(Utils.findRequiredView(view, R.id.account, "field 'account'"), R.id.account, "field 'account'", RelativeLayout.class);
        newMenuHomePageFragment.feedback = Utils.castView(Utils.findRequiredView(view, R.id.feedback, "field 'feedback'"), R.id.feedback, "field 'feedback'", RelativeLayout.class);
        // The cart count, container, icon and total price are four separate fields, so the
        // fragment can update each one on its own.
        newMenuHomePageFragment.cartQuantity = Utils.castView(Utils.findRequiredView(view, R.id.cart_quantity, "field 'cartQuantity'"), R.id.cart_quantity, "field 'cartQuantity'", TextView.class);
        newMenuHomePageFragment.cart = Utils.castView(Utils.findRequiredView(view, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
        newMenuHomePageFragment.cartIcon = Utils.castView(Utils.findRequiredView(view, R.id.cart_icon, "field 'cartIcon'"), R.id.cart_icon, "field 'cartIcon'", ImageView.class);
        newMenuHomePageFragment.totalPrice = Utils.castView(Utils.findRequiredView(view, R.id.total_price, "field 'totalPrice'"), R.id.total_price, "field 'totalPrice'", TextView.class);
        newMenuHomePageFragment.browseMenu = Utils.castView(Utils.findRequiredView(view, R.id.browseMenu, "field 'browseMenu'"), R.id.browseMenu, "field 'browseMenu'", RelativeLayout.class);
        newMenuHomePageFragment.browseMenuLabel = Utils.castView(Utils.findRequiredView(view, R.id.browse_menu_label, "field 'browseMenuLabel'"), R.id.browse_menu_label, "field 'browseMenuLabel'", TextView.class);
        newMenuHomePageFragment.categoriesLabel = Utils.castView(Utils.findRequiredView(view, R.id.categories_label, "field 'categoriesLabel'"), R.id.categories_label, "field 'categoriesLabel'", TextView.class);
        // btnViewBag is bound as a TextView with no click listener attached in this constructor.
        newMenuHomePageFragment.btnViewBag = Utils.castView(Utils.findRequiredView(view, R.id.btnViewBag, "field 'btnViewBag'"), R.id.btnViewBag, "field 'btnViewBag'", TextView.class);
        // menuCategoryItems is the sixth RecyclerView, and like the others it has no adapter or
        // layout manager set here.
        newMenuHomePageFragment.menuCategoryItems = Utils.castView(Utils.findRequiredView(view, R.id.menuCategoryItems, "field 'menuCategoryItems'"), R.id.menuCategoryItems, "field 'menuCategoryItems'", RecyclerView.class);
        // The four option tiles are RelativeLayouts, and option4 below is a ConstraintLayout. All
        // five are stored as fields only, with no listeners.
        newMenuHomePageFragment.checkOutMenu = Utils.castView(Utils.findRequiredView(view, R.id.checkOutMenu, "field 'checkOutMenu'"), R.id.checkOutMenu, "field 'checkOutMenu'", RelativeLayout.class);
        newMenuHomePageFragment.findPromo = Utils.castView(Utils.findRequiredView(view, R.id.findPromo, "field 'findPromo'"), R.id.findPromo, "field 'findPromo'", RelativeLayout.class);
        newMenuHomePageFragment.findBranches = Utils.castView(Utils.findRequiredView(view, R.id.findBranches, "field 'findBranches'"), R.id.findBranches, "field 'findBranches'", RelativeLayout.class);
        newMenuHomePageFragment.leaveReview = Utils.castView(Utils.findRequiredView(view, R.id.leaveReview, "field 'leaveReview'"), R.id.leaveReview, "field 'leaveReview'", RelativeLayout.class);
        newMenuHomePageFragment.option4 = Utils.castView(Utils.findRequiredView(view, R.id.option4, "field 'option4'"), R.id.option4, "field 'option4'", ConstraintLayout.class);
        // sliderPlaceholder skips castView, as blocker does, so any view type at
        // slider_placeholder is accepted and stored as a plain View.
        newMenuHomePageFragment.sliderPlaceholder = Utils.findRequiredView(view, R.id.slider_placeholder, "field 'sliderPlaceholder'");
        // The eight TextViews from check_out to a_review are each bound to their own field, so
        // every piece of text can be read or changed separately.
        newMenuHomePageFragment.checkOut = Utils.castView(Utils.findRequiredView(view, R.id.check_out, "field 'checkOut'"), R.id.check_out, "field 'checkOut'", TextView.class);
        newMenuHomePageFragment.ourMenu = Utils.castView(Utils.findRequiredView(view, R.id.our_menu, "field 'ourMenu'"), R.id.our_menu, "field 'ourMenu'", TextView.class);
        newMenuHomePageFragment.findA = Utils.castView(Utils.findRequiredView(view, R.id.find_a, "field 'findA'"), R.id.find_a, "field 'findA'", TextView.class);
        newMenuHomePageFragment.promo = Utils.castView(Utils.findRequiredView(view, R.id.promo, "field 'promo'"), R.id.promo, "field 'promo'", TextView.class);
        newMenuHomePageFragment.findOur = Utils.castView(Utils.findRequiredView(view, R.id.find_our, "field 'findOur'"), R.id.find_our, "field 'findOur'", TextView.class);
        newMenuHomePageFragment.branches = Utils.castView(Utils.findRequiredView(view, R.id.branches, "field 'branches'"), R.id.branches, "field 'branches'", TextView.class);
        newMenuHomePageFragment.leaveUs = Utils.castView(Utils.findRequiredView(view, R.id.leave_us, "field 'leaveUs'"), R.id.leave_us, "field 'leaveUs'", TextView.class);
        newMenuHomePageFragment.aReview = Utils.castView(Utils.findRequiredView(view, R.id.a_review, "field 'aReview'"), R.id.a_review, "field 'aReview'", TextView.class);
        // totalContainer is a ConstraintLayout, separate from the cart container bound above, and
        // it is also stored only as a field.
        newMenuHomePageFragment.totalContainer = Utils.castView(Utils.findRequiredView(view, R.id.total_container, "field 'totalContainer'"), R.id.total_container, "field 'totalContainer'", ConstraintLayout.class);
        // The history, feedback and account labels are bound apart from the history, account and
        // feedback layouts that hold them above.
        newMenuHomePageFragment.historyLabel = Utils.castView(Utils.findRequiredView(view, R.id.history_label, "field 'historyLabel'"), R.id.history_label, "field 'historyLabel'", TextView.class);
        newMenuHomePageFragment.feedbackLabel = Utils.castView(Utils.findRequiredView(view, R.id.feedback_label, "field 'feedbackLabel'"), R.id.feedback_label, "field 'feedbackLabel'", TextView.class);
        newMenuHomePageFragment.accountLabel = Utils.castView(Utils.findRequiredView(view, R.id.account_label, "field 'accountLabel'"), R.id.account_label, "field 'accountLabel'", TextView.class);
        // card_order_type is found only to attach a listener and is never stored on the fragment,
        // so no field reaches this view. It is still a required lookup: if the id is missing, this
        // last call throws after every field above has been assigned.
        Utils.findRequiredView(view, R.id.card_order_type, "method 'cardOrderTypeClicked'").setOnClickListener(new CardOrderTypeClickListener(newMenuHomePageFragment));
    }

    @Override
    public void unbind() {
    }
}
