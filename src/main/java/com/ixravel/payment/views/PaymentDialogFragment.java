/*
 * A dialog fragment that asks for an amount, prefills it from the checkout presenter and passes a
 * confirmed figure to an AmountConfirmListener. onCreateView inflates and binds the views, and
 * onViewCreated then runs setupViews, showProgress and setupTranslations in that order. The
 * presenter must therefore arrive through onData before that point, both for the prefill and for
 * the exact-amount button to work. A text watcher rewrites every edit with localized digits, and
 * submit normalizes the digits before parsing, rejecting values below the presenter's discount
 * figure. Many CheckoutView callbacks here have empty bodies.
 */
package com.ixravel.payment.views;

import fonts.FontUtils;
import dialogs.DialogWindowUtils;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import app.cart.AppCache;
import app.cart.PriceFormatter2;
import app.functions.SharedHelpers;
import app.ui2.BaseDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import checkout.CheckoutPresenter;
import checkout.CheckoutView;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PaymentDialogFragment extends BaseDialogFragment implements CheckoutView {
    @BindView(R.id.close)
    public ImageButton close;
    /**
     * The title is looked up by an id from the gosellapi library's R class, not the app's own R
     * class.
     */
    @BindView(company.tap.gosellapi.R.id.title)
    public TextView title;
    @BindView(R.id.amount)
    public EditText amount;
    @BindView(R.id.exact)
    public MaterialButton exact;
    @BindView(R.id.submit)
    public MaterialButton submit;

    /**
     * Must be set before submit is tapped; it receives the dialog and the accepted amount.
     */
    public AmountConfirmListener amountListener;
    /**
     * Arrives through onData. If onData is never called, the field stays null, so the prefill is
     * skipped and the exact button does nothing.
     */
    public CheckoutPresenter presenter;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full-screen window with a transparent background that pans for the soft keyboard
            DialogWindowUtils.setWindowLayout(dialog, -1, -1).setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setSoftInputMode(32);
            TypedValue value = new TypedValue();
            SharedHelpers.windowWithFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(value.data);
        }
    }

    @Override
    public void setupViews() {
        this.close.setOnClickListener(view -> dismiss());

        TextWatcher searchWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself while it rewrites the text, because setText would
                // otherwise call afterTextChanged again without end.
                amount.removeTextChangedListener(this);
                amount.setText(PriceFormatter2.localizeDigits(amount.getText().toString()));
                // Places the cursor after the last character so that typing continues at the end.
                amount.setSelection(amount.getText().length());
                amount.addTextChangedListener(this);
            }
        };
        amount.addTextChangedListener(searchWatcher);

        // Clearing first means the append below leaves only the prefilled figure in the field.
        amount.setText("");
        if (presenter != null) {
            double deliveryFees = presenter.getDeliveryFee();
            // When the delivery fee is exactly zero, the discount figure is shown instead. For
            // example, a fee of 0 with a discount of 45.5 prefills the formatted 45.5, while a fee
            // of 12 prefills the formatted 12.
            amount.append(PriceFormatter2.formatPrice(deliveryFees == 0 ? presenter.getDiscount() : presenter.getDeliveryFee()));
        }
        // Once the prefill is written, typed input goes through the digit key listener.
        amount.setKeyListener(new DigitsKeyListener());
        exact.setOnClickListener(view -> {
            if (presenter == null) return;
            // The key listener is switched to plain text for this write and set back to digits
            // afterwards.
            amount.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
            amount.setText("");
            amount.append(PriceFormatter2.formatPrice(presenter.getDiscount()));
            amount.setKeyListener(new DigitsKeyListener());
        });

        submit.setOnClickListener(view -> {
            try {
                // Digits are normalized and then parsed with the English number format, where a
                // comma groups thousands, so normalized text such as "1,250.5" parses to 1250.5.
                // Text that does not begin with a number makes parse throw and ends in the catch
                // below.
                double total = NumberFormat.getInstance(Locale.ENGLISH).parse(PriceFormatter2.normalizeDigits(amount.getText().toString().trim())).doubleValue();
                // Amounts below the presenter's discount figure are refused with a toast and the
                // dialog stays open. Equal or larger amounts go to the listener; for example, 50
                // against 45.5 is accepted.
                if (total < presenter.getDiscount()) {
                    Toast.makeText(getActivity(), AppCache.getInstance().getTranslation("amount_less_than_total"), Toast.LENGTH_SHORT).show();
                } else {
                    amountListener.onConfirm(getDialog(), total);
                }
            } catch (Exception e) {
                // Parse failures, and a null presenter or listener, all end here with the
                // invalid-amount message.
                e.printStackTrace();
                Toast.makeText(getActivity(), AppCache.getInstance().getTranslation("invalid_amount"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void showProgress() {
        // Applies the regular font to the four bound text views; onViewCreated calls this once.
        title.setTypeface(FontUtils.getRegularFont());
        amount.setTypeface(FontUtils.getRegularFont());
        exact.setTypeface(FontUtils.getRegularFont());
        submit.setTypeface(FontUtils.getRegularFont());
    }

    @Override
    public void setupTranslations() {
        SharedHelpers.showTranslation("amount_driver_message", title);
        SharedHelpers.showTranslation("exact_amount", exact);
        SharedHelpers.showTranslation("ok", submit);
    }

    @Override
    public void trackEvent(String event, HashMap<String, String> parameters, String isComplete, double time) {
        // Forwards the parameters and time under the fixed event name ItemPurchased with the key
        // Price. The host activity must be a BaseActivity for the cast to succeed.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).logAnalyticsEvent("ItemPurchased", parameters, "Price", time);
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void hideProgress2() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_payment, container, false);
        // Binding here fills the @BindView fields before onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        showProgress();
        setupTranslations();
    }

    @Override
    public void showPaymentTypes(Set<PaymentType> paymentTypes) {

    }

    @Override
    public void showErrorList(List<String> errorMessages) {

    }

    @Override
    public void setCouponText(boolean isApplied, CharSequence message) {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showWarning(String warningMessage) {

    }

    @Override
    public void showPrayerTime(PrayerTime prayerTime) {

    }

    @Override
    public void showPriceBreakdown(double total, double subTotal, double discount, double vat, double orderTotal, int paymentFees, ArrayList taxes) {

    }

    @Override
    public void showOnlinePayment(String paymentTypeDesc, double totalAmount) {

    }

    @Override
    public void showCashPayment(String paymentTypeDesc) {

    }

    @Override
    public void showCardPayment(String paymentTypeDesc) {

    }

    @Override
    public void showOrderConfirmation(String orderId) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showOrderId(String orderId) {

    }

    @Override
    public void showTotalPaid(String totalPaid) {
    }

    @Override
    public androidx.activity.result.ActivityResultLauncher<String> getPaymentResultLauncher() {
        return null;
    }

    @Override
    public void dismissDialogs() {

    }

    @Override
    public void showOrderPlaced() {

    }

    @Override
    public void onData(CheckoutPresenter object) {
        this.presenter = (CheckoutPresenter) object;
    }


    /**
     * Receives the dialog and the parsed amount. Submit calls it only when the amount is at least
     * the presenter's discount value.
     */
    public interface AmountConfirmListener {
        void onConfirm(Dialog dialog, double tip);
    }
}
