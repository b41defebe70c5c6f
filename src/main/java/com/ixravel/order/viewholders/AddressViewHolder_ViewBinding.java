/*
 * Sets AddressViewHolder's five view fields from the row view by id. findRequiredView fails if an
 * id is missing, and castView fails if a view is not the field's type, so the row layout must
 * match this holder.
 */
package com.ixravel.order.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class AddressViewHolder_ViewBinding implements Unbinder {
  public AddressViewHolder_ViewBinding(AddressViewHolder target, View source) {
    target.card = Utils.castView(Utils.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
    // The container id comes from company.tap.gosellapi.R, so the row layout must use that library
    // id for the tap target.
    target.container = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.container, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", ConstraintLayout.class);
    target.label = Utils.castView(Utils.findRequiredView(source, R.id.label, "field 'label'"), R.id.label, "field 'label'", TextView.class);
    target.line = Utils.castView(Utils.findRequiredView(source, R.id.line, "field 'line'"), R.id.line, "field 'line'", TextView.class);
    target.bookmark = Utils.castView(Utils.findRequiredView(source, R.id.bookmark, "field 'bookmark'"), R.id.bookmark, "field 'bookmark'", FloatingActionButton.class);
  }

  /**
   * unbind is empty, so the holder keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
