/*
 * Assigns ConceptViewHolder's card, container, image, icon and name fields from views found under
 * the row's source view. Each lookup throws IllegalStateException when the id is missing or the
 * view has a different class. The container, image and icon ids come from company.tap.gosellapi R,
 * and card and name come from the imported app R.
 */
package com.ixravel.concepts.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

public class ConceptViewHolder_ViewBinding implements Unbinder{

    /**
     * Fills the fields in declaration order; a failure stops binding at that field.
     */
    public ConceptViewHolder_ViewBinding(ConceptViewHolder target, View source) {
        target.card = Utils.castView(Utils.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        target.container = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.container, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", ConstraintLayout.class);
        target.image = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.image, "field 'image'"), company.tap.gosellapi.R.id.image, "field 'image'", ImageView.class);
        target.icon = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.icon, "field 'icon'"), company.tap.gosellapi.R.id.icon, "field 'icon'", ImageView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    }

    /**
     * Leaves the holder's view references in place.
     */
    @Override
    public void unbind() {
    }
}
