/*
 * Sets each view field of CodeDialogFragment from an inflated root. Each lookup finds a view by
 * id, fails if the view is absent and casts it to the field's type. ButterKnife.bind instantiates
 * this class by name when the fragment binds, so the fields are set before onViewCreated uses
 * them. The ids come from two resource classes, matching the annotations on the fields.
 */
package com.ixravel.verification.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

/**
 * Matches the fragment's field names and types one to one, so a renamed field or a changed view
 * type has to be reflected here as well.
 */
public class CodeDialogFragment_ViewBinding implements Unbinder {
    /**
     * Assigns the fields in declaration order. A missing or wrongly typed view throws at once with
     * the field named in the message, so a layout mismatch shows up at bind time rather than later
     * as a null field.
     */
    public CodeDialogFragment_ViewBinding(CodeDialogFragment codeDialogFragment, View view) {
        // The two ConstraintLayout fields and title are looked up through the same resource class,
        // while the other views use the second one.
        codeDialogFragment.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        codeDialogFragment.content = Utils.castView(Utils.findRequiredView(view, R.id.content, "field 'content'"), R.id.content, "field 'content'", ConstraintLayout.class);
        // card is the view that both the entry and closing animations run on.
        codeDialogFragment.card = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.card, "field 'card'"), com.durratchina.android.R.id.card, "field 'card'", CardView.class);
        codeDialogFragment.codeContainer = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.code_container, "field 'codeContainer'"), com.durratchina.android.R.id.code_container, "field 'codeContainer'", CardView.class);
        codeDialogFragment.close = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.close, "field 'close'"), com.durratchina.android.R.id.close, "field 'close'", ImageButton.class);
        codeDialogFragment.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        codeDialogFragment.codeError = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.code_error, "field 'codeError'"), com.durratchina.android.R.id.code_error, "field 'codeError'", TextView.class);
        codeDialogFragment.countMessage = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.count_message, "field 'countMessage'"), com.durratchina.android.R.id.count_message, "field 'countMessage'", TextView.class);
        codeDialogFragment.count = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.count, "field 'count'"), com.durratchina.android.R.id.count, "field 'count'", TextView.class);
        codeDialogFragment.resendMessage = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.resend_message, "field 'resendMessage'"), com.durratchina.android.R.id.resend_message, "field 'resendMessage'", TextView.class);
        codeDialogFragment.resend = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.resend, "field 'resend'"), com.durratchina.android.R.id.resend, "field 'resend'", TextView.class);
        codeDialogFragment.phoneNumber = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.phone_number, "field 'phoneNumber'"), com.durratchina.android.R.id.phone_number, "field 'phoneNumber'", TextView.class);
        // code is the single input used for both the phone number and the verification code.
        codeDialogFragment.code = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.code, "field 'code'"), com.durratchina.android.R.id.code, "field 'code'", EditText.class);
        codeDialogFragment.back = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.back, "field 'back'"), com.durratchina.android.R.id.back, "field 'back'", Button.class);
        codeDialogFragment.sendConfirm = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.send_confirm, "field 'sendConfirm'"), com.durratchina.android.R.id.send_confirm, "field 'sendConfirm'", Button.class);
        codeDialogFragment.countContainer = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.count_container, "field 'countContainer'"), com.durratchina.android.R.id.count_container, "field 'countContainer'", LinearLayout.class);
        codeDialogFragment.resendContainer = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.resend_container, "field 'resendContainer'"), com.durratchina.android.R.id.resend_container, "field 'resendContainer'", LinearLayout.class);
        codeDialogFragment.label = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.label, "field 'label'"), com.durratchina.android.R.id.label, "field 'label'", TextView.class);
    }

    /**
     * Clears nothing, so the fragment keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
