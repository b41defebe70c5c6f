/*
 * Binds the order-complete screen's title, message and order button to OrderCompleteActivity's
 * fields, finding each required view by id under the given root and casting it to its declared
 * type; title and message resolve through the imported R class and the button through the fully
 * qualified one.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class OrderCompleteActivity_ViewBinding implements Unbinder {
    public OrderCompleteActivity_ViewBinding(OrderCompleteActivity orderCompleteActivity, View view) {
        orderCompleteActivity.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        orderCompleteActivity.message = Utils.castView(Utils.findRequiredView(view, R.id.message, "field 'message'"), R.id.message, "field 'message'", TextView.class);
        orderCompleteActivity.order = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.order, "field 'order'"), com.durratchina.android.R.id.order, "field 'order'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
