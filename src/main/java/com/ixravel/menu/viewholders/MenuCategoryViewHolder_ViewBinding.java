/*
 * Fills the MenuCategoryViewHolder's five view fields by looking up each id in the source view.
 * Four of the found views are cast to their declared classes.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;

import company.tap.gosellapi.R;

public class MenuCategoryViewHolder_ViewBinding implements Unbinder {
    public MenuCategoryViewHolder_ViewBinding(MenuCategoryViewHolder holder, View source) {
        // Each lookup fails with an exception naming the field if the id is absent from the layout
        // or the found view has the wrong class.
        holder.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        holder.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        holder.shimmer = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.shimmer, "field 'shimmer'"), com.durratchina.android.R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);

        holder.name = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.name, "field 'name'"), com.durratchina.android.R.id.name, "field 'name'", TextView.class);
        // The indicator field is declared as View, so the found view is assigned without a
        // castView check.
        holder.indicator = Utils.findRequiredView(source, com.durratchina.android.R.id.indicator, "field 'indicator'");
    }

    /**
     * Nothing is cleared on unbind, and the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
