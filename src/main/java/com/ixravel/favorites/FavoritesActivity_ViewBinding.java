/*
 * Connects FavoritesActivity's fields to the views in a given root view, and wires the blocker
 * view's click handler. Each lookup goes through findRequiredView, which throws when the id is
 * missing from the layout, and castView, which throws when the view has the wrong type. The string
 * passed with each id names the field, so that error says which binding failed.
 */
package com.ixravel.favorites;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tubb.smrv.SwipeMenuRecyclerView;

import butterknife.internal.Utils;

public class FavoritesActivity_ViewBinding implements Unbinder {
    public FavoritesActivity_ViewBinding(FavoritesActivity target, View source) {
        target.close = Utils.castView(Utils.findRequiredView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'", TextView.class);
        // The title id comes from another package's R class, matching the annotation on the field.
        target.title = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
        target.empty = Utils.castView(Utils.findRequiredView(source, R.id.search_empty_text, "field 'empty'"), R.id.search_empty_text, "field 'empty'", TextView.class);
        target.searchEmptyLayout = Utils.castView(Utils.findRequiredView(source, R.id.search_empty_layout, "field 'searchEmptyLayout'"), R.id.search_empty_layout, "field 'searchEmptyLayout'", LinearLayout.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.searchContainer = Utils.castView(Utils.findRequiredView(source, R.id.search_container, "field 'searchContainer'"), R.id.search_container, "field 'searchContainer'", CardView.class);
        target.searchEmptyDesc = Utils.castView(Utils.findRequiredView(source, R.id.search_empty_text_desc, "field 'searchEmptyDesc'"), R.id.search_empty_text_desc, "field 'searchEmptyDesc'", TextView.class);
        target.search = Utils.castView(Utils.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'", EditText.class);
        target.cartQuantity = Utils.castView(Utils.findRequiredView(source, R.id.cart_quantity, "field 'cartQuantity'"), R.id.cart_quantity, "field 'cartQuantity'", TextView.class);
        target.cartIcon = Utils.castView(Utils.findRequiredView(source, R.id.cart_icon, "field 'cartIcon'"), R.id.cart_icon, "field 'cartIcon'", ImageView.class);
        target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
        target.dummyImage = Utils.castView(Utils.findRequiredView(source, R.id.dummy_image, "field 'dummyImage'"), R.id.dummy_image, "field 'dummyImage'", ImageView.class);
        target.menuItemSearchShimmer = Utils.castView(Utils.findRequiredView(source, R.id.new_menu_item_search_shimmer, "field 'menuItemSearchShimmer'"), R.id.new_menu_item_search_shimmer, "field 'menuItemSearchShimmer'", ShimmerFrameLayout.class);
        // Left as a plain View because only its clicks matter; the description names both the
        // field and the blocker method it serves.
        target.blockerView = Utils.findRequiredView(source, R.id.blocker, "field 'blockerView' and method 'blocker'");
        // The debounced listener drops a click that arrives while an earlier click is still being
        // handled, then forwards to target.blocker().
        target.blockerView.setOnClickListener(new BlockerClickListener(target));
    }

    @Override
    public void unbind() {

    }
}
