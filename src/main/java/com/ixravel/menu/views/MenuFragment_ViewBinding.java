/*
 * Binds the views of a MenuFragment's layout to its fields. Each lookup is taken from the given
 * source view by id. The fields must exist and be assignable, because the constructor writes them
 * directly on the target. Binding happens once, in the constructor. Unbinding leaves every field
 * as it was.
 */
package com.ixravel.menu.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.durratchina.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class MenuFragment_ViewBinding implements Unbinder {
  /**
   * Each field uses the same two steps. findRequiredView looks the id up under source and throws
   * if it is absent, naming the field from the description string. castView then checks the view
   * against the expected class and throws on a mismatch. A layout missing any of these ids
   * therefore fails here, before the fragment uses any field.
   */
  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    target.orderType = Utils.castView(Utils.findRequiredView(source,
        R.id.order_type, "field 'orderType'"), R.id.order_type, "field 'orderType'", CardView.class);
    target.searchContainer = Utils.castView(Utils.findRequiredView(source,
        R.id.search_container, "field 'searchContainer'"), R.id.search_container, "field 'searchContainer'", CardView.class);
    target.orderTypeIcon = Utils.castView(Utils.findRequiredView(source,
        R.id.order_type_icon, "field 'orderTypeIcon'"), R.id.order_type_icon, "field 'orderTypeIcon'", ImageView.class);
    target.openClosedIcon = Utils.castView(Utils.findRequiredView(source,
        R.id.open_closed_icon, "field 'openClosedIcon'"), R.id.open_closed_icon, "field 'openClosedIcon'", ImageView.class);
    target.searchIcon = Utils.castView(Utils.findRequiredView(source,
        R.id.search_icon, "field 'searchIcon'"), R.id.search_icon, "field 'searchIcon'", ImageButton.class);
    target.orderTypeLabel = Utils.castView(Utils.findRequiredView(source,
        R.id.order_type_label, "field 'orderTypeLabel'"), R.id.order_type_label, "field 'orderTypeLabel'", TextView.class);
    target.close = Utils.castView(Utils.findRequiredView(source,
        R.id.close, "field 'close'"), R.id.close, "field 'close'", TextView.class);
    target.openClosed = Utils.castView(Utils.findRequiredView(source,
        R.id.open_closed, "field 'openClosed'"), R.id.open_closed, "field 'openClosed'", TextView.class);
    target.storeMessage = Utils.castView(Utils.findRequiredView(source,
        R.id.store_message, "field 'storeMessage'"), R.id.store_message, "field 'storeMessage'", TextView.class);
    // The title id comes from the payment SDK's R class rather than the app's R. The layout must
    // therefore contain a view with that SDK id.
    target.title = Utils.castView(Utils.findRequiredView(source,
        company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
    target.empty = Utils.castView(Utils.findRequiredView(source,
        R.id.empty, "field 'empty'"), R.id.empty, "field 'empty'", TextView.class);
    target.search = Utils.castView(Utils.findRequiredView(source,
        R.id.search, "field 'search'"), R.id.search, "field 'search'", EditText.class);
    target.storeContainer = Utils.castView(Utils.findRequiredView(source,
        R.id.store_container, "field 'storeContainer'"), R.id.store_container, "field 'storeContainer'", ConstraintLayout.class);
    // The two shimmer layouts and the two recycler views are only looked up here. No adapter,
    // layout manager or animation state is set during binding.
    target.menuCategoriesShimmer = Utils.castView(Utils.findRequiredView(source,
        R.id.menu_categories_shimmer, "field 'menuCategoriesShimmer'"), R.id.menu_categories_shimmer, "field 'menuCategoriesShimmer'", ShimmerFrameLayout.class);
    target.menuItemsShimmer = Utils.castView(Utils.findRequiredView(source,
        R.id.menu_items_shimmer, "field 'menuItemsShimmer'"), R.id.menu_items_shimmer, "field 'menuItemsShimmer'", ShimmerFrameLayout.class);
    target.menuCategoriesRecyclerView = Utils.castView(Utils.findRequiredView(source,
        R.id.menu_categories_recycler_view, "field 'menuCategoriesRecyclerView'"), R.id.menu_categories_recycler_view, "field 'menuCategoriesRecyclerView'", RecyclerView.class);
    target.menuItemsRecyclerView = Utils.castView(Utils.findRequiredView(source,
        R.id.menu_items_recycler_view, "field 'menuItemsRecyclerView'"), R.id.menu_items_recycler_view, "field 'menuItemsRecyclerView'", RecyclerView.class);
  }

  /**
   * Does nothing. After unbind the target's fields still point at the bound views, and no
   * listeners are removed.
   */
  public void unbind() {
  }
}
