/*
 * Connects the view fields of AddressActivity to a layout. The constructor finds each view by ID
 * under the given root, checks it against the field's type and assigns it. unbind has an empty
 * body, so the fields keep their views afterwards.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class AddressActivity_ViewBinding implements Unbinder {
  @Override
  public void unbind() {

  }

  /**
   * Utils.findRequiredView fails when an ID is missing from the root, so the layout must contain
   * title, subtitle, back, cart, location and use. castView fails when a view has a different
   * type.
   */
  public AddressActivity_ViewBinding(AddressActivity activity, View view) {
    activity.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    activity.subtitle = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.subtitle, "field 'subtitle'"), com.durratchina.android.R.id.subtitle, "field 'subtitle'", TextView.class);
    activity.back = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.back, "field 'back'"), com.durratchina.android.R.id.back, "field 'back'", MaterialButton.class);
    activity.cartContainer = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.cart, "field 'cartContainer'"), com.durratchina.android.R.id.cart, "field 'cartContainer'", ConstraintLayout.class);
    activity.location = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.location, "field 'location'"), com.durratchina.android.R.id.location, "field 'location'", FloatingActionButton.class);
    activity.use = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.use, "field 'use'"), com.durratchina.android.R.id.use, "field 'use'", MaterialButton.class);
  }
}
