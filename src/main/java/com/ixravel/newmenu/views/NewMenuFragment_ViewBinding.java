/*
 * Fills NewMenuFragment's view fields and click handlers from an inflated layout root in one
 * constructor pass. Each field is looked up under source by resource id and cast to its declared
 * widget type. Five ids also get a listener of the matching click listener class, which forwards
 * the debounced click back to the same fragment. The source view must already hold the full layout
 * when the constructor runs, and every id it looks up must be present.
 */
package com.ixravel.newmenu.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import butterknife.internal.Utils;

public class NewMenuFragment_ViewBinding implements Unbinder {
  /**
   * A missing id makes findRequiredView throw, and a wrong widget type makes castView throw, each
   * naming the field or method from its description string. Construction stops at the first
   * mismatch, and the fields after it stay unassigned.
   */
  public NewMenuFragment_ViewBinding(NewMenuFragment fragment, View source) {
    View view;
    // The found view is kept in view so the same instance both fills cardSearch and receives its
    // listener. The description names both uses so an error message points at either.
    view = Utils.findRequiredView(source, R.id.card_search, "field 'cardSearch' and method 'cardSearchClicked'");
    fragment.cardSearch = Utils.castView(view, R.id.card_search, "field 'cardSearch'", FrameLayout.class);
    view.setOnClickListener(new CardSearchClickListener(fragment));
    // The coordinator id comes from the company.tap.gosellapi R class, not the app's own R, so the
    // layout must hold a view carrying that library's id.
    fragment.coordinator = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.coordinator, "field 'coordinator'"), company.tap.gosellapi.R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // tabsLayout and viewPager are bound apart from sliderViewPager; the two ViewPager2 fields are
    // told apart only by their ids.
    fragment.tabsLayout = Utils.castView(Utils.findRequiredView(source, R.id.tabs_layout, "field 'tabsLayout'"), R.id.tabs_layout, "field 'tabsLayout'", TabLayout.class);
    fragment.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    fragment.appBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    fragment.sliderViewPager = Utils.castView(Utils.findRequiredView(source, R.id.slider_view_pager, "field 'sliderViewPager'"), R.id.slider_view_pager, "field 'sliderViewPager'", ViewPager2.class);
    fragment.indicator = Utils.castView(Utils.findRequiredView(source, R.id.dots_indicator, "field 'indicator'"), R.id.dots_indicator, "field 'indicator'", DotsIndicator.class);
    fragment.orderType = Utils.castView(Utils.findRequiredView(source, R.id.order_type, "field 'orderType'"), R.id.order_type, "field 'orderType'", AppCompatTextView.class);
    fragment.branchName = Utils.castView(Utils.findRequiredView(source, R.id.branch_name, "field 'branchName'"), R.id.branch_name, "field 'branchName'", AppCompatTextView.class);
    fragment.searchBox = Utils.castView(Utils.findRequiredView(source, R.id.search_box, "field 'searchBox'"), R.id.search_box, "field 'searchBox'", ConstraintLayout.class);
    // view is reassigned here, so the listener below goes on card_close, not on the card_search
    // view bound earlier.
    view = Utils.findRequiredView(source, R.id.card_close, "field 'cardClose' and method 'cardClose'");
    fragment.cardClose = Utils.castView(view, R.id.card_close, "field 'cardClose'", FrameLayout.class);
    view.setOnClickListener(new CardCloseClickListener(fragment));
    fragment.searchText = Utils.castView(Utils.findRequiredView(source, R.id.search_text, "field 'searchText'"), R.id.search_text, "field 'searchText'", AppCompatEditText.class);
    fragment.searchCardContainer = Utils.castView(Utils.findRequiredView(source, R.id.card_search_container, "field 'searchCardContainer'"), R.id.card_search_container, "field 'searchCardContainer'", CardView.class);
    fragment.orderTypeContainer = Utils.castView(Utils.findRequiredView(source, R.id.card_pickup_container, "field 'orderTypeContainer'"), R.id.card_pickup_container, "field 'orderTypeContainer'", CardView.class);
    fragment.mainToolbar = Utils.castView(Utils.findRequiredView(source, R.id.main_toolbar, "field 'mainToolbar'"), R.id.main_toolbar, "field 'mainToolbar'", CollapsingToolbarLayout.class);
    // The four shimmer layouts here, and menuItemSearchShimmer later, are all cast to
    // ShimmerFrameLayout. Each lookup stands alone, so their order does not matter.
    fragment.menuBannerShimmer = Utils.castView(Utils.findRequiredView(source, R.id.new_menu_banner_shimmer, "field 'menuBannerShimmer'"), R.id.new_menu_banner_shimmer, "field 'menuBannerShimmer'", ShimmerFrameLayout.class);
    fragment.menuItemShimmer = Utils.castView(Utils.findRequiredView(source, R.id.new_menu_item_shimmer, "field 'menuItemShimmer'"), R.id.new_menu_item_shimmer, "field 'menuItemShimmer'", ShimmerFrameLayout.class);
    fragment.menuTabsShimmer = Utils.castView(Utils.findRequiredView(source, R.id.new_menu_tabs_shimmer, "field 'menuTabsShimmer'"), R.id.new_menu_tabs_shimmer, "field 'menuTabsShimmer'", ShimmerFrameLayout.class);
    fragment.menuTabsShimmerText = Utils.castView(Utils.findRequiredView(source, R.id.new_menu_tabs_shimmer_text, "field 'menuTabsShimmerText'"), R.id.new_menu_tabs_shimmer_text, "field 'menuTabsShimmerText'", ShimmerFrameLayout.class);
    // blocker is stored as a plain View with no cast, so any widget type at R.id.blocker is
    // accepted, and clicks on it go to setBlocker.
    view = Utils.findRequiredView(source, R.id.blocker, "field 'blocker' and method 'setBlocker'");
    fragment.blocker = view;
    view.setOnClickListener(new BlockerClickListener(fragment));
    // spaceTwo, emptySlider and space are also bound as plain View fields with no type check.
    fragment.spaceTwo = Utils.findRequiredView(source, R.id.spaceTwo, "field 'spaceTwo'");
    // with_search_layout is both a FrameLayout field and a click target for wSearchLayout, while
    // no_search_layout below gets only a field.
    view = Utils.findRequiredView(source, R.id.with_search_layout, "field 'withSearchLayout' and method 'wSearchLayout'");
    fragment.withSearchLayout = Utils.castView(view, R.id.with_search_layout, "field 'withSearchLayout'", FrameLayout.class);
    view.setOnClickListener(new WithSearchLayoutClickListener(fragment));
    fragment.noSearchLayout = Utils.castView(Utils.findRequiredView(source, R.id.no_search_layout, "field 'noSearchLayout'"), R.id.no_search_layout, "field 'noSearchLayout'", FrameLayout.class);
    fragment.nestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'"), R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    fragment.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_main, "field 'toolbar'"), R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
    fragment.menuItemSearchShimmer = Utils.castView(Utils.findRequiredView(source, R.id.new_menu_item_search_shimmer, "field 'menuItemSearchShimmer'"), R.id.new_menu_item_search_shimmer, "field 'menuItemSearchShimmer'", ShimmerFrameLayout.class);
    // The search list and the empty-search views are fields only; nothing here sets adapters, text
    // or visibility on them.
    fragment.menuItemsSearchList = Utils.castView(Utils.findRequiredView(source, R.id.menu_items_search_list, "field 'menuItemsSearchList'"), R.id.menu_items_search_list, "field 'menuItemsSearchList'", RecyclerView.class);
    fragment.searchEmptyLayout = Utils.castView(Utils.findRequiredView(source, R.id.search_empty_layout, "field 'searchEmptyLayout'"), R.id.search_empty_layout, "field 'searchEmptyLayout'", LinearLayout.class);
    fragment.searchEmptyText = Utils.castView(Utils.findRequiredView(source, R.id.search_empty_text, "field 'searchEmptyText'"), R.id.search_empty_text, "field 'searchEmptyText'", AppCompatTextView.class);
    fragment.searchEmptyTextDesc = Utils.castView(Utils.findRequiredView(source, R.id.search_empty_text_desc, "field 'searchEmptyTextDesc'"), R.id.search_empty_text_desc, "field 'searchEmptyTextDesc'", AppCompatTextView.class);
    fragment.emptySlider = Utils.findRequiredView(source, R.id.empty_slider, "field 'emptySlider'");
    fragment.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    fragment.totalContainer = Utils.castView(Utils.findRequiredView(source, R.id.total_container, "field 'totalContainer'"), R.id.total_container, "field 'totalContainer'", ConstraintLayout.class);
    // The price, cart icon, quantity and bag button in the total bar are bound as fields only; no
    // listener is attached to any of them here.
    fragment.tvTotalPrice = Utils.castView(Utils.findRequiredView(source, R.id.total_price, "field 'tvTotalPrice'"), R.id.total_price, "field 'tvTotalPrice'", TextView.class);
    fragment.cartIcon = Utils.castView(Utils.findRequiredView(source, R.id.cart_icon, "field 'cartIcon'"), R.id.cart_icon, "field 'cartIcon'", ImageView.class);
    fragment.cartQuantity = Utils.castView(Utils.findRequiredView(source, R.id.cart_quantity, "field 'cartQuantity'"), R.id.cart_quantity, "field 'cartQuantity'", TextView.class);
    fragment.btnViewBag = Utils.castView(Utils.findRequiredView(source, R.id.btnViewBag, "field 'btnViewBag'"), R.id.btnViewBag, "field 'btnViewBag'", TextView.class);
    // card_order_type is looked up only to attach a listener, so the fragment keeps no field for
    // it. The lookup still throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.card_order_type, "method 'cardOrderTypeClicked'");
    view.setOnClickListener(new CardOrderTypeClickListener(fragment));
  }

  @Override
  public void unbind() {
  }
}
