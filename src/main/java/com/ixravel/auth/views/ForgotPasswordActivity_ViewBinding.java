/*
 * Binds the five widgets of ForgotPasswordActivity by assigning each public field from the view
 * found under its id in source. Utils.findRequiredView throws when an id is missing and
 * Utils.castView throws when the view has another type, so a layout that drops or retypes a widget
 * fails at bind time with the field named in the message. The message and email ids come from a
 * different R class than the other three.
 */
package com.ixravel.auth.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * source is the view the activity was bound against; each lookup searches under it
   * independently.
   */
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
    target.message = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.message, "field 'message'"), company.tap.gosellapi.R.id.message, "field 'message'", TextView.class);
    target.emailError = Utils.castView(Utils.findRequiredView(source, R.id.email_error, "field 'emailError'"), R.id.email_error, "field 'emailError'", TextView.class);
    target.email = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.email, "field 'email'"), company.tap.gosellapi.R.id.email, "field 'email'", TextInputEditText.class);
    target.submit = Utils.castView(Utils.findRequiredView(source, R.id.submit, "field 'submit'"), R.id.submit, "field 'submit'", MaterialButton.class);
  }

  @Override
  public void unbind() {
  }
}
