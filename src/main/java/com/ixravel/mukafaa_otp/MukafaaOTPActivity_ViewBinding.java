/*
 * Fills the @BindView fields of a MukafaaOTPActivity from its content view. For each id,
 * Utils.findRequiredView finds the view under source, and Utils.castView checks it against the
 * field's class before it is assigned to target. A missing id or a wrong view class throws an
 * IllegalStateException naming the field, and binding stops at that line.
 */
package com.ixravel.mukafaa_otp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class MukafaaOTPActivity_ViewBinding implements Unbinder {
  /**
   * source has to contain all sixteen ids. Fields bound before a failing lookup stay assigned on
   * target.
   */
  public MukafaaOTPActivity_ViewBinding(MukafaaOTPActivity target, View source) {
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // back must be a MaterialButton; a plain Button under that id fails the cast.
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
    // title uses the id constant from company.tap.gosellapi.R, matching the @BindView annotation
    // on the field, and must be a TextView or a subclass.
    target.title = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
    target.otpLabel = Utils.castView(Utils.findRequiredView(source, R.id.otp_label, "field 'otpLabel'"), R.id.otp_label, "field 'otpLabel'", TextView.class);
    // otp and amount must be EditText views, since the activity attaches TextWatchers, input
    // filters and key listeners to them.
    target.otp = Utils.castView(Utils.findRequiredView(source, R.id.otp, "field 'otp'"), R.id.otp, "field 'otp'", EditText.class);
    target.amountLabel = Utils.castView(Utils.findRequiredView(source, R.id.amount_label, "field 'amountLabel'"), R.id.amount_label, "field 'amountLabel'", TextView.class);
    target.amount = Utils.castView(Utils.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'", EditText.class);
    target.sarLabel = Utils.castView(Utils.findRequiredView(source, R.id.sar_label, "field 'sarLabel'"), R.id.sar_label, "field 'sarLabel'", TextView.class);
    // submit only needs to be a Button, so a MaterialButton under that id also passes.
    target.submit = Utils.castView(Utils.findRequiredView(source, R.id.submit, "field 'submit'"), R.id.submit, "field 'submit'", Button.class);
    target.resendContainer = Utils.castView(Utils.findRequiredView(source, R.id.resend_container, "field 'resendContainer'"), R.id.resend_container, "field 'resendContainer'", LinearLayout.class);
    target.resendMessage = Utils.castView(Utils.findRequiredView(source, R.id.resend_message, "field 'resendMessage'"), R.id.resend_message, "field 'resendMessage'", TextView.class);
    target.resend = Utils.castView(Utils.findRequiredView(source, R.id.resend, "field 'resend'"), R.id.resend, "field 'resend'", TextView.class);
    target.countContainer = Utils.castView(Utils.findRequiredView(source, R.id.count_container, "field 'countContainer'"), R.id.count_container, "field 'countContainer'", LinearLayout.class);
    target.countMessage = Utils.castView(Utils.findRequiredView(source, R.id.count_message, "field 'countMessage'"), R.id.count_message, "field 'countMessage'", TextView.class);
    target.count = Utils.castView(Utils.findRequiredView(source, R.id.count, "field 'count'"), R.id.count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
