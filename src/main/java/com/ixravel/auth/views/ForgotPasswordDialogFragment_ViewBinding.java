/*
 * Binds the eleven widgets of ForgotPasswordDialogFragment by assigning each public field from the
 * view found under its id in source. Utils.findRequiredView throws when an id is missing and
 * Utils.castView throws when the found view has another type, so a layout that drops or retypes a
 * widget fails at bind time with the field named in the message. The imported R class supplies
 * container, content and title, and every other id is written with the other, fully qualified R
 * class, so the inflated layout must hold ids from both. Nothing is released in unbind.
 */
package com.ixravel.auth.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.tap.gosellapi.R;

public class ForgotPasswordDialogFragment_ViewBinding implements Unbinder {
  /**
   * source is the view inflated in onCreateView and passed to ButterKnife.bind; each lookup
   * searches under it independently, so the order of assignments does not matter.
   */
  public ForgotPasswordDialogFragment_ViewBinding(ForgotPasswordDialogFragment target, View source) {
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    target.content = Utils.castView(Utils.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'", ConstraintLayout.class);
    target.phoneNumberSuccessContainer = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.phone_number_success_container, "field 'phoneNumberSuccessContainer'"), com.durratchina.android.R.id.phone_number_success_container, "field 'phoneNumberSuccessContainer'", ConstraintLayout.class);
    target.card = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.card, "field 'card'"), com.durratchina.android.R.id.card, "field 'card'", CardView.class);
    target.close = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.close, "field 'close'"), com.durratchina.android.R.id.close, "field 'close'", ImageButton.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.subtitle, "field 'subtitle'"), com.durratchina.android.R.id.subtitle, "field 'subtitle'", TextView.class);
    target.phoneNumberError = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.phone_number_error, "field 'phoneNumberError'"), com.durratchina.android.R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    target.phoneNumberSuccess = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.phone_number_success, "field 'phoneNumberSuccess'"), com.durratchina.android.R.id.phone_number_success, "field 'phoneNumberSuccess'", TextView.class);
    target.phoneNumber = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.phone_number, "field 'phoneNumber'"), com.durratchina.android.R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.submit = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.submit, "field 'submit'"), com.durratchina.android.R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
