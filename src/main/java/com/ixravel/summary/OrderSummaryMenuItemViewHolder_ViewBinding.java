/*
 * Assigns the five text views of an OrderSummaryMenuItemViewHolder by resource id from the row's
 * root view, using ButterKnife's required lookup and class check. This is the binding that
 * ButterKnife.bind runs for that holder.
 */
package com.ixravel.summary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.durratchina.android.R;

import butterknife.internal.Utils;

public class OrderSummaryMenuItemViewHolder_ViewBinding  implements Unbinder {
    @Override
    public void unbind() {

    }

    /**
     * If any of the five ids is missing from source, or belongs to a view that is not a TextView,
     * construction fails at that entry.
     */
    public OrderSummaryMenuItemViewHolder_ViewBinding(OrderSummaryMenuItemViewHolder target, View source) {
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.quantity = Utils.castView(Utils.findRequiredView(source, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
        target.price = Utils.castView(Utils.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'", TextView.class);
        target.modifierItems = Utils.castView(Utils.findRequiredView(source, R.id.modifier_items, "field 'modifierItems'"), R.id.modifier_items, "field 'modifierItems'", TextView.class);
        target.ingredients = Utils.castView(Utils.findRequiredView(source, R.id.ingredients, "field 'ingredients'"), R.id.ingredients, "field 'ingredients'", TextView.class);

    }
}
