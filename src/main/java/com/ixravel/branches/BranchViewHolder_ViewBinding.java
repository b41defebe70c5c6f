/*
 * Fills BranchViewHolder's @BindView fields from the row's view tree by looking up each view by id
 * and casting it to the field's type. ButterKnife.bind finds this class by the target's class name
 * plus "_ViewBinding" and calls the (target, View) constructor. The class name and this
 * constructor signature must therefore stay as they are.
 */
package com.ixravel.branches;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

public class BranchViewHolder_ViewBinding implements Unbinder {
   /**
    * findRequiredView throws IllegalStateException when an id is missing from source, and castView
    * throws when the view has a different type. A row layout that lacks any of these twelve views
    * fails at bind time, not later. The container id comes from a different R class than the other
    * ids.
    */
   public BranchViewHolder_ViewBinding(BranchViewHolder target, View source) {

      target.card = Utils.castView(Utils.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
      target.distanceContainer = Utils.castView(Utils.findRequiredView(source, R.id.distance_container, "field 'distanceContainer'"), R.id.distance_container, "field 'distanceContainer'", MaterialCardView.class);
      target.openClosedContainer = Utils.castView(Utils.findRequiredView(source, R.id.open_closed_container, "field 'openClosedContainer'"), R.id.open_closed_container, "field 'openClosedContainer'", MaterialCardView.class);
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

   /**
    * Clears and releases nothing, so the fields stay set after unbind.
    */
   @Override
   public void unbind() {
   }
}
