/*
 * Binds each view field of UpsellActivity by finding its id under the given root view and casting
 * it to the field's declared type. ButterKnife.bind finds this class by its name. findRequiredView
 * throws when an id is missing, and castView throws when the view is of another class, so a layout
 * mismatch fails at bind time.
 */
package com.ixravel.upsell;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;

public class UpsellActivity_ViewBinding implements Unbinder {
  public UpsellActivity_ViewBinding(UpsellActivity target, View source) {
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
    // The title id comes from a different R class than the other views, and the activity layout
    // must still contain a view with that id.
    target.title = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.upsell_list, "field 'recyclerView'"), R.id.upsell_list, "field 'recyclerView'", RecyclerView.class);
    target.upsellTitle = Utils.castView(Utils.findRequiredView(source, R.id.upsell_title, "field 'upsellTitle'"), R.id.upsell_title, "field 'upsellTitle'", AppCompatTextView.class);
    target.upsellSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.upsell_sub_title, "field 'upsellSubTitle'"), R.id.upsell_sub_title, "field 'upsellSubTitle'", AppCompatTextView.class);
    target.placeOrder = Utils.castView(Utils.findRequiredView(source, R.id.place_order, "field 'placeOrder'"), R.id.place_order, "field 'placeOrder'", MaterialButton.class);
    target.totalLabel = Utils.castView(Utils.findRequiredView(source, R.id.total_label, "field 'totalLabel'"), R.id.total_label, "field 'totalLabel'", TextView.class);
    target.total = Utils.castView(Utils.findRequiredView(source, R.id.total_price, "field 'total'"), R.id.total_price, "field 'total'", TextView.class);
    target.vat = Utils.castView(Utils.findRequiredView(source, R.id.total_vat_label, "field 'vat'"), R.id.total_vat_label, "field 'vat'", TextView.class);
  }

  /**
   * No fields are cleared here, so the activity keeps its views after unbind.
   */
  @Override
  public void unbind() {
  }
}
