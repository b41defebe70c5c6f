/*
 * Fills the pick-up dialog's label, value, button, close and card fields from its layout.
 * findRequiredView fails when an id is missing, and castView fails when a view has a different
 * type. The map field is not bound here; it comes from the map callback. unbind throws
 * IllegalStateException on every call, and the binding keeps no reference to the fragment.
 */
package com.ixravel.cart.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class DynamicPickUpDialogFragment_ViewBinding implements Unbinder {
  public DynamicPickUpDialogFragment_ViewBinding(DynamicPickUpDialogFragment fragment, View view) {
    super();
    fragment.tvPickUpLabel = Utils.castView(Utils.findRequiredView(view, R.id.tvPickUpLabel, "field \'tvPickUpLabel\'"), R.id.tvPickUpLabel, "field \'tvPickUpLabel\'", TextView.class);
    fragment.tvPickUpValue = Utils.castView(Utils.findRequiredView(view, R.id.tvPickUpValue, "field \'tvPickUpValue\'"), R.id.tvPickUpValue, "field \'tvPickUpValue\'", TextView.class);
    fragment.btnChange = Utils.castView(Utils.findRequiredView(view, R.id.btnChange, "field \'btnChange\'"), R.id.btnChange, "field \'btnChange\'", MaterialButton.class);
    fragment.btnConfirm = Utils.castView(Utils.findRequiredView(view, R.id.btnConfirm, "field \'btnConfirm\'"), R.id.btnConfirm, "field \'btnConfirm\'", MaterialButton.class);
    fragment.close = Utils.castView(Utils.findRequiredView(view, R.id.close, "field \'close\'"), R.id.close, "field \'close\'", ImageButton.class);
    fragment.card = Utils.castView(Utils.findRequiredView(view, R.id.card, "field \'card\'"), R.id.card, "field \'card\'", ConstraintLayout.class);
  }

  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
