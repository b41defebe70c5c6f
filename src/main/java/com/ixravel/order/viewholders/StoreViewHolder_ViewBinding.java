/*
 * Fills each view field of a StoreViewHolder from the inflated row by resource id, the same job
 * ButterKnife.bind does for the annotated fields. Each lookup calls findRequiredView, which fails
 * when the id is absent from the layout, then castView, which fails when the found view is of
 * another type. The quoted field name appears in those error messages. unbind is empty, so the
 * fields keep their views after it is called.
 */
package com.ixravel.order.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

public class StoreViewHolder_ViewBinding implements Unbinder {
    public StoreViewHolder_ViewBinding(StoreViewHolder target, View source) {
        target.card = Utils.castView(Utils.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        target.distanceContainer = Utils.castView(Utils.findRequiredView(source, R.id.distance_container, "field 'distanceContainer'"), R.id.distance_container, "field 'distanceContainer'", MaterialCardView.class);
        target.openClosedContainer = Utils.castView(Utils.findRequiredView(source, R.id.open_closed_container, "field 'openClosedContainer'"), R.id.open_closed_container, "field 'openClosedContainer'", MaterialCardView.class);
        // This id comes from the company.tap.gosellapi R class, matching the @BindView on the
        // container field.
        target.container = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.container, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", LinearLayout.class);
        target.deliveryHours = Utils.castView(Utils.findRequiredView(source, R.id.deliveryHours, "field 'deliveryHours'"), R.id.deliveryHours, "field 'deliveryHours'", TextView.class);
        target.pickupHours = Utils.castView(Utils.findRequiredView(source, R.id.pickupHours, "field 'pickupHours'"), R.id.pickupHours, "field 'pickupHours'", TextView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.address = Utils.castView(Utils.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
        target.distance = Utils.castView(Utils.findRequiredView(source, R.id.distance, "field 'distance'"), R.id.distance, "field 'distance'", TextView.class);
        target.telephone = Utils.castView(Utils.findRequiredView(source, R.id.telephone, "field 'telephone'"), R.id.telephone, "field 'telephone'", TextView.class);
        target.hours = Utils.castView(Utils.findRequiredView(source, R.id.hours, "field 'hours'"), R.id.hours, "field 'hours'", TextView.class);
        target.openClosed = Utils.castView(Utils.findRequiredView(source, R.id.open_closed, "field 'openClosed'"), R.id.open_closed, "field 'openClosed'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
