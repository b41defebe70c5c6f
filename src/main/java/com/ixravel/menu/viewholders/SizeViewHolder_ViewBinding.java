/*
 * Fills the four SizeViewHolder view fields by resource id and casts each to its declared type,
 * all inside the constructor. A missing id or a view of the wrong class makes construction throw.
 * unbind has an empty body, so the views stay referenced afterward.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class SizeViewHolder_ViewBinding implements Unbinder {
    public SizeViewHolder_ViewBinding(SizeViewHolder viewHolder, View view) {
        // container resolves from the R class imported at the top, while check, name and price
        // resolve from the app's own R class.
        viewHolder.container = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        // check must be a CheckBox, because the size click listeners call toggle on it.
        viewHolder.check = Utils.findRequiredViewAsType(Utils.findRequiredView(view, com.durratchina.android.R.id.check, "field 'check'"), com.durratchina.android.R.id.check, "field 'check'", CheckBox.class);
        viewHolder.name = Utils.findRequiredViewAsType(Utils.findRequiredView(view, com.durratchina.android.R.id.name, "field 'name'"), com.durratchina.android.R.id.name, "field 'name'", TextView.class);
        // price must be a TextView, like name, or the cast fails.
        viewHolder.price = Utils.findRequiredViewAsType(Utils.findRequiredView(view, com.durratchina.android.R.id.price, "field 'price'"), com.durratchina.android.R.id.price, "field 'price'", TextView.class);
    }

    /**
     * Empty body: no field is cleared.
     */
    @Override
    public void unbind() {
    }
}
