/*
 * Connects OrdersActivity's public view fields to their views in the given root view. For each
 * field, findRequiredView looks up the id, and castView checks that the view is the expected
 * widget type. Either step fails with an exception naming the field in its message if the id is
 * absent or the type differs. The binding is built in a single constructor call, and every field
 * is set in declaration order.
 */
package com.ixravel.history.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

public class OrdersActivity_ViewBinding implements Unbinder {
    /**
     * Clears nothing, so the activity's fields keep their view references after unbind is called.
     */
    @Override
    public void unbind() {

    }

    /**
     * The source must be the root that contains every listed id, because each lookup is required
     * and none is optional.
     */
    public OrdersActivity_ViewBinding(OrdersActivity target, View source) {
        target.close = Utils.castView(Utils.findRequiredView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'", MaterialButton.class);
        target.promos = Utils.castView(Utils.findRequiredView(source, R.id.promos, "field 'promos'"), R.id.promos, "field 'promos'", MaterialButton.class);
        target.sortCard = Utils.castView(Utils.findRequiredView(source, R.id.sort_card, "field 'sortCard'"), R.id.sort_card, "field 'sortCard'", MaterialCardView.class);
        target.sortContainer = Utils.castView(Utils.findRequiredView(source, R.id.sort_container, "field 'sortContainer'"), R.id.sort_container, "field 'sortContainer'", ConstraintLayout.class);
        // The title id comes from a different R class than the other fields, so the lookup depends
        // on that resource id being present in this layout.
        target.title = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
        target.emptyTitle = Utils.castView(Utils.findRequiredView(source, R.id.empty_title, "field 'emptyTitle'"), R.id.empty_title, "field 'emptyTitle'", TextView.class);
        target.emptySubtitle = Utils.castView(Utils.findRequiredView(source, R.id.empty_subtitle, "field 'emptySubtitle'"), R.id.empty_subtitle, "field 'emptySubtitle'", TextView.class);
        target.emptyMessage = Utils.castView(Utils.findRequiredView(source, R.id.empty_message, "field 'emptyMessage'"), R.id.empty_message, "field 'emptyMessage'", TextView.class);
        target.sortLabel = Utils.castView(Utils.findRequiredView(source, R.id.sort_label, "field 'sortLabel'"), R.id.sort_label, "field 'sortLabel'", TextView.class);
        target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
        target.empty = Utils.castView(Utils.findRequiredView(source, R.id.empty, "field 'empty'"), R.id.empty, "field 'empty'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The RecyclerView is only bound here. Its layout manager and adapter are attached later
        // in OrdersActivity.setupViews.
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }
}
