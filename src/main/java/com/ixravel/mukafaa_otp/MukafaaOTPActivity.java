/*
 * Screen where the user enters an OTP and an amount, handing both to an OtpPresenterImpl built
 * from the intent's number and cart extras. onCreate binds the views with Butter Knife and starts
 * the presenter. setupViews prefills the amount from the total and delivery_charge extras and adds
 * watchers that rewrite both fields in localized digits. It also wires resend to
 * presenter.authorize and submit to presenter.redeem. Before redeeming, both texts are converted
 * back with normalizeDigits and checked for emptiness.
 */
package com.ixravel.mukafaa_otp;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cart.AppCache;
import app.cart.PriceFormatter2;
import app.otp.OtpBackspaceListener;
import app.otp.OtpPresenter;
import app.otp.OtpPresenterImpl;
import app.otp.OtpView2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;

import translation.TranslationUtils;


import app.ui.listeners.DismissClickListener;

public class MukafaaOTPActivity extends BaseActivity implements OtpView2 {

    public static final int DEFAULT_STATE = 0;
    /**
     * Replaced in onCreate and again whenever onData is called; the resend and submit handlers use
     * whichever instance is current at click time.
     */
    public OtpPresenter presenter;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.cart)
    public ConstraintLayout cart;
    @BindView(company.tap.gosellapi.R.id.title)
    public TextView title;
    @BindView(R.id.otp_label)
    public TextView otpLabel;
    @BindView(R.id.otp)
    public EditText otp;
    @BindView(R.id.amount_label)
    public TextView amountLabel;
    @BindView(R.id.amount)
    public EditText amount;
    @BindView(R.id.sar_label)
    public TextView sarLabel;
    @BindView(R.id.submit)
    public Button submit;
    @BindView(R.id.resend_container)
    public LinearLayout resendContainer;
    @BindView(R.id.resend_message)
    public TextView resendMessage;
    @BindView(R.id.resend)
    public TextView resend;
    @BindView(R.id.count_container)
    public LinearLayout countContainer;
    @BindView(R.id.count_message)
    public TextView countMessage;
    @BindView(R.id.count)
    public TextView count;

    public TextWatcher amountWatcher;
    public TextWatcher otpWatcher;

    public InvalidOtpDialogFragment invalidOtpDialog;

    /**
     * Counts the characters typed since the last '.' in amount; -1 means no decimal point has been
     * typed yet.
     */
    public int decimalDigits = -1;
    public float total = 0f;
    public AlertDialog loadingDialog2;


    @Override
    public final void onData(OtpPresenter presenter) {
        this.presenter = (OtpPresenter) presenter;
    }

    @Override
    public final void showProgress() {

    }

    // Shows a non-cancelable loading dialog
    @Override
    public final void onPrimaryAction() {
        // onSecondaryAction runs before the new dialog is built. Each call overwrites
        // loadingDialog2, so hideLoading only reaches the latest dialog.
        onSecondaryAction();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        View v = getLayoutInflater().inflate(R.layout.loading, null);
        builder.setView(v);

        loadingDialog2 = builder.create();
        loadingDialog2.requestWindowFeature(1);
        loadingDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        loadingDialog2.show();

    }

    /**
     * Dismisses only when a loading dialog exists and is showing. Exceptions from dismiss are
     * printed rather than propagated.
     */
    public final void hideLoading() {
        try {
            Dialog dialog = loadingDialog2;
            if (dialog != null && dialog.isShowing()) loadingDialog2.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the translated invalid_otp text or its English default. isErrorCode decides whether
     * closing the dialog also finishes the activity.
     */
    public final void showInvalidOtp(boolean isErrorCode) {
        String message = AppCache.getInstance().getTranslationOrDefault("invalid_otp", "Sorry, you have entered an Invalid OTP. Please re-enter OTP.");
        showInvalidOtpDialog(message, isErrorCode);
    }

    public final void showInvalidOtpDialog(String message, boolean isErrorCode) {
        InvalidOtpDialogFragment dialogFragment = new InvalidOtpDialogFragment();
        // Dismisses through the invalidOtpDialog field, which at close time holds the most
        // recently shown dialog, then finishes the activity when isErrorCode is true.
        dialogFragment.listener = () -> {
            invalidOtpDialog.dismiss();
            if (isErrorCode) finish();
        };
        dialogFragment.message = message;
        invalidOtpDialog = dialogFragment;
        // Being cancelable lets a back press reach this listener through the dialog's onCancel.
        dialogFragment.setCancelable(true);
        // The tag is the class's toString, "class
        // com.ixravel.mukafaa_otp.InvalidOtpDialogFragment", so every instance shares one tag.
        invalidOtpDialog.show(getSupportFragmentManager(), InvalidOtpDialogFragment.class.toString());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mukafaa_otp);
        // ButterKnife.bind fills the @BindView fields from the layout just set, so it must follow
        // setContentView.
        ButterKnife.bind(this);

        // getStringExtra returns null for a missing extra, so number and cart reach the presenter
        // as null if the launching intent omitted them.
        presenter = new OtpPresenterImpl(this, getIntent().getStringExtra("number"), getIntent().getStringExtra("cart"));
        presenter.start();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void setupViews() {
        // The total extra is required, because Float.parseFloat throws on a missing or non-numeric
        // string. The amount is prefilled with total minus delivery_charge, e.g. 55.5 - 5.0 =
        // 50.5, shown as 50.50 in localized digits. When total is 0 or less the field stays empty.
        total = Float.parseFloat(getIntent().getStringExtra("total"));
        double deliveryCharge = getIntent().getDoubleExtra("delivery_charge", 0.0);
        double amountValue = total - deliveryCharge;
        if (total > 0f) amount.setText(PriceFormatter2.localizeDigits(String.format("%.2f", amountValue)));

        title.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new DismissClickListener(MukafaaOTPActivity.this, 7));

        cart.setVisibility(View.GONE);

        amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    String currentText = amount.getText().toString();

                    amount.setOnKeyListener(new OtpBackspaceListener(MukafaaOTPActivity.this));

                    // After a '.', allow at most two more characters
                    if (currentText.charAt(s.length() - 1) == '.') {
                        decimalDigits = 0;
                    }

                    // Trace for typing 12.50: at "12." the counter goes 0 then 1, and "12.5" makes
                    // it 2. At "12.50" it equals 2, so a LengthFilter of 5 locks the length and
                    // the counter moves to 3. Only a new trailing '.' sets it back to 0.
                    if (decimalDigits >= 0) {
                        if (decimalDigits == 2) {
                            InputFilter[] fArray = new InputFilter[1];
                            fArray[0] = new InputFilter.LengthFilter(s.length());
                            amount.setFilters(fArray);
                        }
                        decimalDigits++;
                    }
                }

                // The watcher detaches first because setText would call afterTextChanged again and
                // recurse. It is re-added after the try, so it stays attached even when the
                // rewrite throws.
                amount.removeTextChangedListener(this);
                try {
                    amount.setText(PriceFormatter2.localizeDigits(amount.getText().toString()));

                    // Puts the cursor at s.length(); any exception here, such as an index outside
                    // the new text, is dropped.
                    int selection = s.length();
                    amount.setSelection(selection);
                } catch (Exception e) {
                }

                amount.addTextChangedListener(this);
            }
        };

        amount.addTextChangedListener(amountWatcher);


        otpWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same detach, rewrite and reattach as for amount, but the OTP field gets no
                // decimal or length handling.
                otp.removeTextChangedListener(this);
                try {
                    otp.setText(PriceFormatter2.localizeDigits(otp.getText().toString()));

                    int selection = s.length();
                    otp.setSelection(selection);
                } catch (Exception e) {
                }

                otp.addTextChangedListener(this);
            }
        };

        otp.addTextChangedListener(otpWatcher);

        resend.setOnClickListener(view -> presenter.authorize());

        submit.setOnClickListener(view -> {
            // Both inputs are normalized back from localized digits before any check, and the
            // presenter receives these normalized strings.
            String otpText = PriceFormatter2.normalizeDigits(otp.getText().toString());
            String amountCap = PriceFormatter2.normalizeDigits(amount.getText().toString());

            Log.e(" StringUtil", amountCap);

            String errorMessage;
            // OTP is checked first, so with both fields empty only the OTP toast appears and focus
            // goes to the OTP field. redeem runs only when neither string is empty.
            if (otpText.isEmpty()) {
                otp.requestFocus();
                errorMessage = AppCache.getInstance().getTranslationOrDefault("otp_required", "OTP is required");
                onSecondaryAction();
                Toast.makeText(MukafaaOTPActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            } else if (amountCap.isEmpty()) {
                amount.requestFocus();
                errorMessage = AppCache.getInstance().getTranslationOrDefault("amount_required", "Amount is required");
                onSecondaryAction();
                Toast.makeText(MukafaaOTPActivity.this, errorMessage, Toast.LENGTH_SHORT).show();

            } else {
                presenter.redeem(otpText, amountCap);
            }
        });
    }

    @Override
    public final void setupTranslations() {
        TranslationUtils.setTranslatedText("otp_page_caps", "OTP Page", title);
        TranslationUtils.setTranslatedText("back", "Back", back);
        TranslationUtils.setTranslatedText("otp_caps", "OTP", otpLabel);
        TranslationUtils.setTranslatedText("amount", "Amount", amountLabel);
        TranslationUtils.setTranslatedText("sar", "SAR", sarLabel);
        TranslationUtils.setTranslatedText("resend_otp_message", "Didn’t receive OTP? Resend by clicking", resendMessage);
        TranslationUtils.setTranslatedText("resent_otp_here", "here", resend);
        TranslationUtils.setTranslatedText("you_can_resend_the_code", "You can resend the code in", countMessage);
        String sixtySeconds = PriceFormatter2.localizeDigits("60");
        // The "(x)" in resend_seconds is replaced by the localized 60, so the default text becomes
        // "60 seconds" in localized digits.
        String countSecond = AppCache.getInstance().getTranslationOrDefault("resend_seconds", "(x) seconds").replace("(x)", sixtySeconds);
        count.setText(countSecond);
        submit.setText(AppCache.getInstance().getTranslationOrDefault("submit_otp_caps", "SUBMIT OTP"));
    }
}
