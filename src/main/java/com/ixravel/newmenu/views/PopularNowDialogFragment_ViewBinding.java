/*
 * Binds the seven views of PopularNowDialogFragment to its public fields by resource id. Each view
 * is looked up with findRequiredView and cast with castView, which throw IllegalStateException
 * naming the field when the id is absent or the view has the wrong type. unbind does nothing, so
 * the fields keep their view references.
 */
package com.ixravel.newmenu.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class PopularNowDialogFragment_ViewBinding implements Unbinder {
  /**
   * Runs during the binding in onCreateView, before setupViews reads any of these fields.
   */
  public PopularNowDialogFragment_ViewBinding(PopularNowDialogFragment target, View source) {
    target.mainTitleText = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'mainTitleText'"), R.id.title, "field 'mainTitleText'", TextView.class);
    target.backArrow = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.back, "field 'backArrow'"), com.durratchina.android.R.id.back, "field 'backArrow'", MaterialButton.class);
    target.itemsList = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.itemsList, "field 'itemsList'"), com.durratchina.android.R.id.itemsList, "field 'itemsList'", RecyclerView.class);
    target.cart = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.cart, "field 'cart'"), com.durratchina.android.R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.cartIcon = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.cart_icon, "field 'cartIcon'"), com.durratchina.android.R.id.cart_icon, "field 'cartIcon'", ImageView.class);
    target.cartQuantity = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.cart_quantity, "field 'cartQuantity'"), com.durratchina.android.R.id.cart_quantity, "field 'cartQuantity'", TextView.class);
    target.mainLayout = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.main_layout, "field 'mainLayout'"), com.durratchina.android.R.id.main_layout, "field 'mainLayout'", ConstraintLayout.class);
  }

  /**
   * Leaves every field set, so the fragment still holds its views after an unbind call.
   */
  @Override
  public void unbind() {
  }
}
