/*
 * Connects MenuItemDetailsViewHolder to its layout: the constructor finds each annotated view by
 * id under source and assigns it straight to the holder's matching public field. ButterKnife.bind
 * reaches this class through the holder's name with the _ViewBinding suffix, so the class name and
 * package must stay in step with the holder. unbind has an empty body, so the holder keeps its
 * view references.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.nex3z.flowlayout.FlowLayout;

import butterknife.internal.Utils;

public class MenuItemDetailsViewHolder_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws when an id is absent from source, and castView throws when the found
     * view is not the expected class, so a layout missing any of these views fails when the holder
     * is constructed.
     */
    public MenuItemDetailsViewHolder_ViewBinding(MenuItemDetailsViewHolder target, View source) {
        // The quoted field names only appear in those error messages.
        target.nestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'"), R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.shimmer = Utils.castView(Utils.findRequiredView(source, R.id.shimmer, "field 'shimmer'"), R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
        // This lookup runs before any size cards, which reuse R.id.card, are added, so it resolves
        // to the main detail card.
        target.card = Utils.castView(Utils.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.calories = Utils.castView(Utils.findRequiredView(source, R.id.calories, "field 'calories'"), R.id.calories, "field 'calories'", TextView.class);
        target.description = Utils.castView(Utils.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'", TextView.class);
        target.ingredientsLabel = Utils.castView(Utils.findRequiredView(source, R.id.ingredients_label, "field 'ingredientsLabel'"), R.id.ingredients_label, "field 'ingredientsLabel'", TextView.class);
        // The allergen container must be a FlowLayout, because bindData sets its right-to-left
        // mode and adds chips to it.
        target.allergensContainer = Utils.castView(Utils.findRequiredView(source, R.id.allergens_container, "field 'allergensContainer'"), R.id.allergens_container, "field 'allergensContainer'", FlowLayout.class);
        target.sizesContainer = Utils.castView(Utils.findRequiredView(source, R.id.sizes_container, "field 'sizesContainer'"), R.id.sizes_container, "field 'sizesContainer'", LinearLayout.class);
        target.sizesRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.sizes_recycler_view, "field 'sizesRecyclerView'"), R.id.sizes_recycler_view, "field 'sizesRecyclerView'", RecyclerView.class);
        target.modifierGroupsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.modifier_groups_recycler_view, "field 'modifierGroupsRecyclerView'"), R.id.modifier_groups_recycler_view, "field 'modifierGroupsRecyclerView'", RecyclerView.class);
        target.ingredientsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.ingredients_recycler_view, "field 'ingredientsRecyclerView'"), R.id.ingredients_recycler_view, "field 'ingredientsRecyclerView'", RecyclerView.class);
    }

    /**
     * Holds no state and releases nothing.
     */
    @Override
    public void unbind() {
    }
}
