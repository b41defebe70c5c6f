package com.ixravel.cart.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.durratchina.android.R;

import butterknife.internal.Utils;

/**
 * Binds the label view of the schedule fragment.
 */
public class CartSchedFragment_ViewBinding implements Unbinder {
  public CartSchedFragment_ViewBinding(CartSchedFragment fragment, View view) {
    super();
    // The label is looked up, type-checked and stored on the fragment.
    fragment.properLabel = Utils.castView(Utils.findRequiredView(view, R.id.proper_label, "field \'properLabel\'"), R.id.proper_label, "field \'properLabel\'", AppCompatTextView.class);
  }

  /**
   * Always throws, whether or not the bindings have been cleared.
   */
  @Override  // butterknife.Unbinder
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
