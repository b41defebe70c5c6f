/*
 * Assigns the five TextView fields of an OrderMenuItemViewHolder from the row view, and fails at
 * once when an id is missing or the view is not a TextView.
 */
package com.ixravel.history.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.durratchina.android.R;

public class OrderMenuItemViewHolder_ViewBinding implements Unbinder {
    public OrderMenuItemViewHolder_ViewBinding(OrderMenuItemViewHolder target, View source) {

        // findRequiredView throws IllegalStateException naming the field when the id is absent,
        // and castView throws when the view has another type.
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.quantity = Utils.castView(Utils.findRequiredView(source, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
        target.price = Utils.castView(Utils.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'", TextView.class);
        target.modifierItems = Utils.castView(Utils.findRequiredView(source, R.id.modifier_items, "field 'modifierItems'"), R.id.modifier_items, "field 'modifierItems'", TextView.class);
        target.ingredients = Utils.castView(Utils.findRequiredView(source, R.id.ingredients, "field 'ingredients'"), R.id.ingredients, "field 'ingredients'", TextView.class);
    }

    /**
     * unbind leaves the fields set; it does not clear them.
     */
    @Override
    public void unbind() {
    }
}
