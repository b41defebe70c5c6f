/*
 * Assigns the thirteen bound fields of an OrderViewHolder from the row view, casting each view to
 * its declared widget type.
 */
package com.ixravel.history.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import company.tap.gosellapi.R;

public class OrderViewHolder_ViewBinding implements Unbinder {
    public OrderViewHolder_ViewBinding(OrderViewHolder target, View source) {
        // container, icon, time and spacer use ids from the imported R class, and the other fields
        // use fully qualified ids from a second R class. Each id must be present in the inflated
        // layout, or findRequiredView throws IllegalStateException.
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.icon = Utils.castView(Utils.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
        target.status = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.status, "field 'status'"), com.durratchina.android.R.id.status, "field 'status'", TextView.class);
        target.id = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.id, "field 'id'"), com.durratchina.android.R.id.id, "field 'id'", TextView.class);
        target.date = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.date, "field 'date'"), com.durratchina.android.R.id.date, "field 'date'", TextView.class);
        target.time = Utils.castView(Utils.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'", TextView.class);
        target.price = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.price, "field 'price'"), com.durratchina.android.R.id.price, "field 'price'", TextView.class);
        // priceContainer must be a MaterialCardView and the two buttons must be MaterialButtons,
        // or castView throws with the field name in its message.
        target.priceContainer = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.price_container, "field 'priceContainer'"), com.durratchina.android.R.id.price_container, "field 'priceContainer'", MaterialCardView.class);
        target.reorder = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.reorder, "field 'reorder'"), com.durratchina.android.R.id.reorder, "field 'reorder'", MaterialButton.class);
        target.details = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.details, "field 'details'"), com.durratchina.android.R.id.details, "field 'details'", MaterialButton.class);
        // ivTable and tableNumber are required like the rest, so every layout used with this
        // holder must contain them.
        target.ivTable = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.ivTable, "field 'ivTable'"), com.durratchina.android.R.id.ivTable, "field 'ivTable'", ImageView.class);
        target.tableNumber = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.table_number, "field 'tableNumber'"), com.durratchina.android.R.id.table_number, "field 'tableNumber'", TextView.class);
        // spacer is declared as a plain View, so the found view is assigned without a cast.
        target.spacer = Utils.findRequiredView(source, R.id.spacer, "field 'spacer'");
    }

    /**
     * unbind is empty, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
