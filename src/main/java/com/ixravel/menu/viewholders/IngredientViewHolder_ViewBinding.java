package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewFinder;
import butterknife.Unbinder;

import company.tap.gosellapi.R;

/**
 * Looks up every field as required, so a missing id or a view of another type fails when the
 * holder is built.
 */
public class IngredientViewHolder_ViewBinding implements Unbinder {
    public IngredientViewHolder_ViewBinding(IngredientViewHolder holder, View source) {
        holder.container = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        holder.check = ViewFinder.castView(ViewFinder.findRequiredView(source, com.durratchina.android.R.id.check, "field 'check'"), com.durratchina.android.R.id.check, "field 'check'", CheckBox.class);
        holder.image = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        holder.name = ViewFinder.castView(ViewFinder.findRequiredView(source, com.durratchina.android.R.id.name, "field 'name'"), com.durratchina.android.R.id.name, "field 'name'", TextView.class);
        holder.price = ViewFinder.castView(ViewFinder.findRequiredView(source, com.durratchina.android.R.id.price, "field 'price'"), com.durratchina.android.R.id.price, "field 'price'", TextView.class);
    }

    /**
     * Does nothing, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
