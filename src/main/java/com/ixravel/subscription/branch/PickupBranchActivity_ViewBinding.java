/*
 * Looks up each view that the pickup-branch screen needs inside source, casts it to its expected
 * widget type and stores it in the matching field of PickupBranchActivity. It then attaches click
 * handlers that forward taps to the activity's confirm, location and back methods. All of this
 * happens in the constructor, so the activity's fields are ready as soon as it returns.
 */
package com.ixravel.subscription.branch;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PickupBranchActivity_ViewBinding implements Unbinder {
  public PickupBranchActivity_ViewBinding(final PickupBranchActivity target, View source) {
    // findRequiredView throws IllegalStateException naming the quoted field when the id is missing
    // from source. castView throws when the view is not of the given class. A layout change
    // therefore fails here rather than later as a null field.
    target.slidingPanel = Utils.castView(Utils.findRequiredView(source, R.id.sliding_panel, "field 'slidingPanel'"), R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
    // The view is fetched once and kept in confirmView so that the same instance is stored in the
    // field and also given the click handler.
    View confirmView = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'confirm'");
    target.confirm = Utils.castView(confirmView, R.id.confirm, "field 'confirm'", MaterialButton.class);
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls confirm once.
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View p0) {
          target.confirm();
          }
        });
    target.leftLabel = Utils.castView(Utils.findRequiredView(source, R.id.left_label, "field 'leftLabel'"), R.id.left_label, "field 'leftLabel'", AppCompatTextView.class);
    // The title id comes from another package's R class, unlike the other ids here.
    target.title = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", AppCompatTextView.class);
    target.orderTypeLabel = Utils.castView(Utils.findRequiredView(source, R.id.order_type_label, "field 'orderTypeLabel'"), R.id.order_type_label, "field 'orderTypeLabel'", AppCompatTextView.class);
    target.orderTypeLocation = Utils.castView(Utils.findRequiredView(source, R.id.order_type_location, "field 'orderTypeLocation'"), R.id.order_type_location, "field 'orderTypeLocation'", AppCompatTextView.class);
    View locationView = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'location'");
    target.location = Utils.castView(locationView, R.id.location, "field 'location'", FloatingActionButton.class);
    locationView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View p0) {
          target.location();
          }
        });
    target.storesList = Utils.castView(Utils.findRequiredView(source, R.id.stores_list, "field 'storesList'"), R.id.stores_list, "field 'storesList'", RecyclerView.class);
    // left_layout is not stored in any field; it is only looked up so that its clicks go to back.
    Utils.findRequiredView(source, R.id.left_layout, "method 'back'")
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View p0) {
          target.back();
          }
        });
  }

  /**
   * unbind leaves the target's fields and click handlers as the constructor set them.
   */
  @Override
  public void unbind() {
  }
}
