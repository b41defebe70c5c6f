/*
 * Binds the five view fields of PaymentDialogFragment by looking up each id in the inflated view
 * and casting the result to the field's type. A missing view or a wrong type fails during
 * construction, with the quoted field name in the message, and unbind leaves the fields assigned.
 */
package com.ixravel.payment.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class PaymentDialogFragment_ViewBinding implements Unbinder {
    public PaymentDialogFragment_ViewBinding(PaymentDialogFragment target, View source) {

        target.close = Utils.castView(Utils.findRequiredView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'", ImageButton.class);

        // The title id comes from the gosellapi library's R class, matching the annotation on the
        // fragment.
        target.title = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);

        target.amount = Utils.castView(Utils.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'", EditText.class);

        target.exact = Utils.castView(Utils.findRequiredView(source, R.id.exact, "field 'exact'"), R.id.exact, "field 'exact'", MaterialButton.class);

        target.submit = Utils.castView(Utils.findRequiredView(source, R.id.submit, "field 'submit'"), R.id.submit, "field 'submit'", MaterialButton.class);
    }

    @Override
    public void unbind() {
    }
}
