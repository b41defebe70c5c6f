/*
 * Fills the tracking activity's view fields from its inflated layout. Each field is matched by id
 * and cast to its declared type. A view that is missing or of another type fails with an exception
 * naming the field.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import butterknife.internal.Utils;

public class OrderTrackActivity_ViewBinding implements Unbinder {
  /**
   * The lookups run in order, so the first failing view aborts the constructor and leaves the
   * fields after it unassigned.
   */
  public OrderTrackActivity_ViewBinding(OrderTrackActivity target, View source) {
    target.slidingPanel = Utils.castView(Utils.findRequiredView(source, R.id.sliding_panel, "field 'slidingPanel'"), R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
    // The title is found under an id from a different R class, so the layout must use that id for
    // it.
    target.title = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
    target.idLabel = Utils.castView(Utils.findRequiredView(source, R.id.id_label, "field 'idLabel'"), R.id.id_label, "field 'idLabel'", TextView.class);
    target.code = Utils.castView(Utils.findRequiredView(source, R.id.code, "field 'code'"), R.id.code, "field 'code'", TextView.class);
    target.trackingStatus = Utils.castView(Utils.findRequiredView(source, R.id.tracking_status, "field 'trackingStatus'"), R.id.tracking_status, "field 'trackingStatus'", TextView.class);
    target.cancel = Utils.castView(Utils.findRequiredView(source, R.id.cancel, "field 'cancel'"), R.id.cancel, "field 'cancel'", MaterialButton.class);
    target.orderStatusesRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.order_statuses_recycler_view, "field 'orderStatusesRecyclerView'"), R.id.order_statuses_recycler_view, "field 'orderStatusesRecyclerView'", RecyclerView.class);
  }

  /**
   * Nothing is cleared here, so the activity keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
