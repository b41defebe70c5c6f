/*
 * Fills the IngredientViewHolder's five view fields by looking up each id in the given source view
 * and casting the result to the field's declared class.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import company.tap.gosellapi.R;

public class IngredientViewHolder_ViewBinding implements Unbinder {
    public IngredientViewHolder_ViewBinding(IngredientViewHolder holder, View source) {
        // findRequiredView fails with an exception naming the field when the id is missing, and
        // castView fails when the found view is not of the expected class. Either way a layout
        // mismatch shows at binding time instead of later.
        holder.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        holder.check = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.check, "field 'check'"), com.durratchina.android.R.id.check, "field 'check'", CheckBox.class);
        holder.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        holder.name = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.name, "field 'name'"), com.durratchina.android.R.id.name, "field 'name'", TextView.class);
        holder.price = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.price, "field 'price'"), com.durratchina.android.R.id.price, "field 'price'", TextView.class);
    }

    /**
     * Unbinding clears nothing: every field assigned above keeps its view reference.
     */
    @Override
    public void unbind() {
    }
}
