/*
 * Fills each CheckoutActivity view field by looking up a view id under the source view and casting
 * it to the field's type. Utils.findRequiredView throws IllegalStateException when an id is
 * missing from the layout, and Utils.castView throws when the view has another class. The
 * container, title and message ids come from the imported company.tap.gosellapi R. The remaining
 * ids are written out as com.durratchina.android.R.
 */
package com.ixravel.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class CheckoutActivity_ViewBinding implements Unbinder {
  /**
   * Runs the lookups one after another, so the first missing or mistyped view aborts binding and
   * leaves the later fields unset.
   */
  public CheckoutActivity_ViewBinding(CheckoutActivity target, View source) {
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    target.back = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.back, "field 'back'"), com.durratchina.android.R.id.back, "field 'back'", ImageButton.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.message = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'message'"), R.id.message, "field 'message'", TextView.class);
    target.thankYou = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.thank_you, "field 'thankYou'"), com.durratchina.android.R.id.thank_you, "field 'thankYou'", TextView.class);
    target.cancel = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.cancel, "field 'cancel'"), com.durratchina.android.R.id.cancel, "field 'cancel'", TextView.class);
    target.thankYouContainer = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.thank_you_container, "field 'thankYouContainer'"), com.durratchina.android.R.id.thank_you_container, "field 'thankYouContainer'", LinearLayout.class);
    target.view = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.view, "field 'view'"), com.durratchina.android.R.id.view, "field 'view'", Button.class);
  }

  /**
   * Clears nothing, so the activity keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
