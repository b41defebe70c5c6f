package com.ixravel.order.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewFinder;

/**
 * Each view must be present in the item layout and of the declared type, or binding fails while
 * the holder is being built.
 */
public class StoreViewHolder_ViewBinding implements Unbinder {
    public StoreViewHolder_ViewBinding(StoreViewHolder target, View source) {
        target.card = ViewFinder.castView(ViewFinder.requireView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        target.distanceContainer = ViewFinder.castView(ViewFinder.requireView(source, R.id.distance_container, "field 'distanceContainer'"), R.id.distance_container, "field 'distanceContainer'", MaterialCardView.class);
        target.openClosedContainer = ViewFinder.castView(ViewFinder.requireView(source, R.id.open_closed_container, "field 'openClosedContainer'"), R.id.open_closed_container, "field 'openClosedContainer'", MaterialCardView.class);
        // The container id comes from the company.tap.gosellapi R class, not the app's own R, so
        // the item layout must use that id.
        target.container = ViewFinder.castView(ViewFinder.requireView(source, company.tap.gosellapi.R.id.container, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", LinearLayout.class);
        target.deliveryHours = ViewFinder.castView(ViewFinder.requireView(source, R.id.deliveryHours, "field 'deliveryHours'"), R.id.deliveryHours, "field 'deliveryHours'", TextView.class);
        target.pickupHours = ViewFinder.castView(ViewFinder.requireView(source, R.id.pickupHours, "field 'pickupHours'"), R.id.pickupHours, "field 'pickupHours'", TextView.class);
        target.name = ViewFinder.castView(ViewFinder.requireView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.address = ViewFinder.castView(ViewFinder.requireView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
        target.distance = ViewFinder.castView(ViewFinder.requireView(source, R.id.distance, "field 'distance'"), R.id.distance, "field 'distance'", TextView.class);
        target.telephone = ViewFinder.castView(ViewFinder.requireView(source, R.id.telephone, "field 'telephone'"), R.id.telephone, "field 'telephone'", TextView.class);
        target.hours = ViewFinder.castView(ViewFinder.requireView(source, R.id.hours, "field 'hours'"), R.id.hours, "field 'hours'", TextView.class);
        target.openClosed = ViewFinder.castView(ViewFinder.requireView(source, R.id.open_closed, "field 'openClosed'"), R.id.open_closed, "field 'openClosed'", TextView.class);
    }

    /**
     * Nothing is released on unbind; the view references stay on the holder for its whole life.
     */
    @Override
    public void unbind() {
    }
}
