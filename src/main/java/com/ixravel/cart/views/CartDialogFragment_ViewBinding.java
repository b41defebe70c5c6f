/*
 * Copies the views of CartDialogFragment's layout into its public fields. ButterKnife.bind(this,
 * view) in onCreateView reaches this class by its name and its (target, View) constructor. Each id
 * is searched for under the given root, findRequiredView throws an exception naming the field if
 * the id is absent, and castView then checks the view's class.
 */
package com.ixravel.cart.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import company.tap.gosellapi.R;

public class CartDialogFragment_ViewBinding implements Unbinder {
  /**
   * All five lookups run in this constructor, so the fields are ready as soon as binding returns.
   * The first missing or mistyped view throws and leaves the later fields null.
   */
  public CartDialogFragment_ViewBinding(CartDialogFragment target, View source) {
    target.message = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'message'"), R.id.message, "field 'message'", TextView.class);
    target.menuItemsContainer = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.menu_items_container, "field 'menuItemsContainer'"), com.durratchina.android.R.id.menu_items_container, "field 'menuItemsContainer'", LinearLayout.class);
    target.no = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.no, "field 'no'"), com.durratchina.android.R.id.no, "field 'no'", MaterialButton.class);
    target.yes = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.yes, "field 'yes'"), com.durratchina.android.R.id.yes, "field 'yes'", MaterialButton.class);
    target.mainLayout = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.main_layout, "field 'mainLayout'"), com.durratchina.android.R.id.main_layout, "field 'mainLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
  }
}
