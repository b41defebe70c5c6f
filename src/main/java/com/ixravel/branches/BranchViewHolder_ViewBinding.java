package com.ixravel.branches;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.card.MaterialCardView;

import f2.c_2;

/**
 * Assigns each bound field from the given source view by id. The field-name string goes with each
 * id so a lookup failure can name the field.
 */
public class BranchViewHolder_ViewBinding implements Unbinder {
   public BranchViewHolder_ViewBinding(BranchViewHolder target, View source) {

      target.card = c_2.a(c_2.b(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
      target.distanceContainer = c_2.a(c_2.b(source, R.id.distance_container, "field 'distanceContainer'"), R.id.distance_container, "field 'distanceContainer'", MaterialCardView.class);
      target.openClosedContainer = c_2.a(c_2.b(source, R.id.open_closed_container, "field 'openClosedContainer'"), R.id.open_closed_container, "field 'openClosedContainer'", MaterialCardView.class);
      // Uses the same company.tap.gosellapi id as the @BindView on container; the two must stay
      // the same.
      target.container = c_2.a(c_2.b(source, company.tap.gosellapi.R.id.container, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", LinearLayout.class);
      target.deliveryHours = c_2.a(c_2.b(source, R.id.deliveryHours, "field 'deliveryHours'"), R.id.deliveryHours, "field 'deliveryHours'", TextView.class);
      target.pickupHours = c_2.a(c_2.b(source, R.id.pickupHours, "field 'pickupHours'"), R.id.pickupHours, "field 'pickupHours'", TextView.class);
      target.name = c_2.a(c_2.b(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
      target.address = c_2.a(c_2.b(source, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
      target.distance = c_2.a(c_2.b(source, R.id.distance, "field 'distance'"), R.id.distance, "field 'distance'", TextView.class);
      target.telephone = c_2.a(c_2.b(source, R.id.telephone, "field 'telephone'"), R.id.telephone, "field 'telephone'", TextView.class);
      target.hours = c_2.a(c_2.b(source, R.id.hours, "field 'hours'"), R.id.hours, "field 'hours'", TextView.class);
      target.openClosed = c_2.a(c_2.b(source, R.id.open_closed, "field 'openClosed'"), R.id.open_closed, "field 'openClosed'", TextView.class);
   }
}
