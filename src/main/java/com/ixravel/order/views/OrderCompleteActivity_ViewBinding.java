package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import bindings.ViewFinder;

/**
 * Binds the order-complete views; each id is required, so a layout without it fails at bind time.
 */
public class OrderCompleteActivity_ViewBinding implements Unbinder {
    public OrderCompleteActivity_ViewBinding(OrderCompleteActivity orderCompleteActivity, View view) {
        orderCompleteActivity.title = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        orderCompleteActivity.message = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.message, "field 'message'"), R.id.message, "field 'message'", TextView.class);
        // The order button's id comes from a different R class than the title and message.
        orderCompleteActivity.order = ViewFinder.castView(ViewFinder.findRequiredView(view, com.durratchina.android.R.id.order, "field 'order'"), com.durratchina.android.R.id.order, "field 'order'", Button.class);
    }
}
