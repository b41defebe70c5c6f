/*
 * Binds each view field of UpsellViewHolder by finding its id under the row's root view and
 * casting it to the declared type. It throws if a view is missing or belongs to another class.
 */
package com.ixravel.upsell;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.card.MaterialCardView;

public class UpsellViewHolder_ViewBinding implements Unbinder {
  public UpsellViewHolder_ViewBinding(UpsellViewHolder target, View source) {
    // Container and image use ids from a different R class, so the row layout must carry those
    // ids.
    target.container = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.container, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", MaterialCardView.class);
    target.mainInner = Utils.castView(Utils.findRequiredView(source, R.id.inner_main, "field 'mainInner'"), R.id.inner_main, "field 'mainInner'", ConstraintLayout.class);
    target.plus = Utils.castView(Utils.findRequiredView(source, R.id.plus, "field 'plus'"), R.id.plus, "field 'plus'", FrameLayout.class);
    target.minus = Utils.castView(Utils.findRequiredView(source, R.id.minus, "field 'minus'"), R.id.minus, "field 'minus'", FrameLayout.class);
    target.image = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.image, "field 'image'"), company.tap.gosellapi.R.id.image, "field 'image'", ImageView.class);
    target.quantity = Utils.castView(Utils.findRequiredView(source, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    // The price field is bound to the total_price id.
    target.price = Utils.castView(Utils.findRequiredView(source, R.id.total_price, "field 'price'"), R.id.total_price, "field 'price'", TextView.class);
    target.quantityLayout = Utils.castView(Utils.findRequiredView(source, R.id.quantity_layout, "field 'quantityLayout'"), R.id.quantity_layout, "field 'quantityLayout'", FrameLayout.class);
  }

  /**
   * Nothing is released here, and the holder keeps its views after unbind.
   */
  @Override
  public void unbind() {
  }
}
