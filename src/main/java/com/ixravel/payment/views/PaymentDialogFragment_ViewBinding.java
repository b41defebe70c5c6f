package com.ixravel.payment.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;

import binding.ViewFinder;

/**
 * Binds the fragment's fields by view id; a missing id or wrong view type fails in ViewFinder
 * while the view is being created.
 */
public class PaymentDialogFragment_ViewBinding implements Unbinder {
    public PaymentDialogFragment_ViewBinding(PaymentDialogFragment target, View source) {

        target.close = ViewFinder.castView(ViewFinder.findView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'", ImageButton.class);

        // The title id comes from the gosellapi R class rather than the app's R, so the layout
        // must use that same id.
        target.title = ViewFinder.castView(ViewFinder.findView(source, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);

        target.amount = ViewFinder.castView(ViewFinder.findView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'", EditText.class);

        target.exact = ViewFinder.castView(ViewFinder.findView(source, R.id.exact, "field 'exact'"), R.id.exact, "field 'exact'", MaterialButton.class);

        target.submit = ViewFinder.castView(ViewFinder.findView(source, R.id.submit, "field 'submit'"), R.id.submit, "field 'submit'", MaterialButton.class);
    }
}
