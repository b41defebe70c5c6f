/*
 * Fills the view fields of a RegisterFragment from an inflated layout. For each field the
 * constructor finds the view by resource id with Utils.findRequiredView and then casts it to the
 * field's declared type with Utils.castView. The quoted "field '...'" strings are used only in the
 * exception these helpers throw when a view is missing or has the wrong type.
 * ButterKnife.bind(this, view) in the fragment's onCreateView creates this class. Because the
 * constructor throws on the first missing or wrongly typed view, the layout must contain every id
 * bound here.
 */
package com.ixravel.auth.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Sets each view field from source in a fixed order; all of them are set before the fragment's
   * setupViews or onResume can use them.
   */
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    // The container id is taken from the R class imported into this file, while every later
    // binding names com.durratchina.android.R explicitly.
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"),
        R.id.container, "field 'container'", LinearLayout.class);
    target.fullNameLabel = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.full_name_label, "field 'fullNameLabel'"),
        com.durratchina.android.R.id.full_name_label, "field 'fullNameLabel'", TextView.class);
    target.fullNameError = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.full_name_error, "field 'fullNameError'"),
        com.durratchina.android.R.id.full_name_error, "field 'fullNameError'", TextView.class);
    target.phoneNumberLabel = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.phone_number_label, "field 'phoneNumberLabel'"),
        com.durratchina.android.R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
    target.phoneNumberPrefix = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.phone_number_prefix, "field 'phoneNumberPrefix'"),
        com.durratchina.android.R.id.phone_number_prefix, "field 'phoneNumberPrefix'", TextView.class);
    target.phoneNumberError = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.phone_number_error, "field 'phoneNumberError'"),
        com.durratchina.android.R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    // The email label is bound from the username_label id, so the fragment's emailAddress fields
    // sit on the username views in the layout.
    target.emailAddressLabel = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.username_label, "field 'emailAddressLabel'"),
        com.durratchina.android.R.id.username_label, "field 'emailAddressLabel'", TextView.class);
    // Both setEmailError and setUsernameError write to this label.
    target.emailAddressError = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.username_error, "field 'emailAddressError'"),
        com.durratchina.android.R.id.username_error, "field 'emailAddressError'", TextView.class);
    target.passwordLabel = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.password_label, "field 'passwordLabel'"),
        com.durratchina.android.R.id.password_label, "field 'passwordLabel'", TextView.class);
    target.passwordError = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.password_error, "field 'passwordError'"),
        com.durratchina.android.R.id.password_error, "field 'passwordError'", TextView.class);
    // The fragment shows or hides this "or" text together with the Google button.
    target.or = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.or, "field 'or'"),
        com.durratchina.android.R.id.or, "field 'or'", TextView.class);
    target.fullNameContainer = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.full_name_container, "field 'fullNameContainer'"),
        com.durratchina.android.R.id.full_name_container, "field 'fullNameContainer'", CardView.class);
    target.phoneNumberContainer = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.phone_number_container, "field 'phoneNumberContainer'"),
        com.durratchina.android.R.id.phone_number_container, "field 'phoneNumberContainer'", CardView.class);
    // The fragment shows this card only when the login option is EMAIL.
    target.emailAddressContainer = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.username_container, "field 'emailAddressContainer'"),
        com.durratchina.android.R.id.username_container, "field 'emailAddressContainer'", CardView.class);
    target.passwordContainer = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.password_container, "field 'passwordContainer'"),
        com.durratchina.android.R.id.password_container, "field 'passwordContainer'", CardView.class);
    // The field is named firstName but receives the full name typed into the form.
    target.firstName = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.first_name, "field 'firstName'"),
        com.durratchina.android.R.id.first_name, "field 'firstName'", EditText.class);
    // This field gets a length filter and a digit-normalizing watcher in setupViews.
    target.phoneNumber = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.phone_number, "field 'phoneNumber'"),
        com.durratchina.android.R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.emailAddress = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.username, "field 'emailAddress'"),
        com.durratchina.android.R.id.username, "field 'emailAddress'", EditText.class);
    target.password = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.password, "field 'password'"),
        com.durratchina.android.R.id.password, "field 'password'", EditText.class);
    target.register = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.register, "field 'register'"),
        com.durratchina.android.R.id.register, "field 'register'", Button.class);
    target.google = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.google, "field 'google'"),
        com.durratchina.android.R.id.google, "field 'google'", Button.class);
    target.languageContainer = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.language_container, "field 'languageContainer'"),
        com.durratchina.android.R.id.language_container, "field 'languageContainer'", ConstraintLayout.class);
    // The fragment sets this switch to the current language and listens for changes.
    target.languageSegmented = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.language_segmented, "field 'languageSegmented'"),
        com.durratchina.android.R.id.language_segmented, "field 'languageSegmented'", SegmentedButtonGroup.class);
    // This container and the icon bound after it are shown only while the password field has text.
    target.linearLayout2 = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.linearLayout2, "field 'linearLayout2'"),
        com.durratchina.android.R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    // Tapping this icon switches the password field between masked and plain text.
    target.ivHidePassword = Utils.castView(Utils.findRequiredView(source,
        com.durratchina.android.R.id.ivHidePassword, "field 'ivHidePassword'"),
        com.durratchina.android.R.id.ivHidePassword, "field 'ivHidePassword'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
