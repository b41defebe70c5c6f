/*
 * Fills each view field of a MenuItemViewHolder by finding its id under the given root view and
 * casting it to the field's type. ButterKnife's findRequiredView throws an IllegalStateException
 * naming the field when an id is missing, and castView does the same when the view has the wrong
 * type. Ids are read from two R classes: the imported one for container, image and add, and the
 * fully qualified one for the rest.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixravel.components.AmountTextView;

import company.tap.gosellapi.R;

public class MenuItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Assigns the fields directly on the holder, so they are usable as soon as this constructor
     * returns.
     */
    public MenuItemViewHolder_ViewBinding(MenuItemViewHolder holder, View view) {
        holder.container = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        holder.image = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        holder.shimmer = (ShimmerFrameLayout) Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.shimmer, "field 'shimmer'"), com.durratchina.android.R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
        holder.price = (AmountTextView) Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.price, "field 'price'"), com.durratchina.android.R.id.price, "field 'price'", AmountTextView.class);
        holder.name = (TextView) Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.name, "field 'name'"), com.durratchina.android.R.id.name, "field 'name'", TextView.class);
        holder.calories = (TextView) Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.calories, "field 'calories'"), com.durratchina.android.R.id.calories, "field 'calories'", TextView.class);
        holder.add = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.add, "field 'add'"), R.id.add, "field 'add'", TextView.class);
        holder.favorite = (ImageButton) Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.favorite, "field 'favorite'"), com.durratchina.android.R.id.favorite, "field 'favorite'", ImageButton.class);
    }

    /**
     * Does nothing, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
