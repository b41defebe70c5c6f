/*
 * Binds each view field of a CodeActivity by looking up its id under the source view and casting
 * the result to the field's type. Utils.findRequiredView fails when an id is missing, and the
 * error names the field. The title view is looked up with the id from company.tap.gosellapi.R
 * rather than the app's own R, while all other ids come from the app's R. unbind does nothing, so
 * the activity keeps its view references after unbinding.
 */
package com.ixravel.verification.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.mukesh.OtpView;

import butterknife.internal.Utils;

public class CodeActivity_ViewBinding implements Unbinder {
    /**
     * All lookups run eagerly in declaration order, so the first missing or wrongly typed view
     * stops binding and leaves later fields unset.
     */
    public CodeActivity_ViewBinding(CodeActivity target, View source) {
        target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
        target.title = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
        target.enter = Utils.castView(Utils.findRequiredView(source, R.id.enter, "field 'enter'"), R.id.enter, "field 'enter'", TextView.class);
        target.sent = Utils.castView(Utils.findRequiredView(source, R.id.sent, "field 'sent'"), R.id.sent, "field 'sent'", TextView.class);
        target.phoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", TextView.class);
        target.countMessage = Utils.castView(Utils.findRequiredView(source, R.id.count_message, "field 'countMessage'"), R.id.count_message, "field 'countMessage'", TextView.class);
        target.count = Utils.castView(Utils.findRequiredView(source, R.id.count, "field 'count'"), R.id.count, "field 'count'", TextView.class);
        target.resendMessage = Utils.castView(Utils.findRequiredView(source, R.id.resend_message, "field 'resendMessage'"), R.id.resend_message, "field 'resendMessage'", TextView.class);
        target.resend = Utils.castView(Utils.findRequiredView(source, R.id.resend, "field 'resend'"), R.id.resend, "field 'resend'", TextView.class);
        target.code = Utils.castView(Utils.findRequiredView(source, R.id.code, "field 'code'"), R.id.code, "field 'code'", OtpView.class);
        target.countContainer = Utils.castView(Utils.findRequiredView(source, R.id.count_container, "field 'countContainer'"), R.id.count_container, "field 'countContainer'", LinearLayout.class);
        target.verify = Utils.castView(Utils.findRequiredView(source, R.id.verify, "field 'verify'"), R.id.verify, "field 'verify'", MaterialButton.class);
    }

    /**
     * Leaves every bound field in place; none are cleared to null.
     */
    @Override
    public void unbind() {
    }
}
