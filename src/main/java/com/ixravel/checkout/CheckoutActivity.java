/*
 * Shows the order-placed screen with translated texts and bold fonts, and lets the user open the
 * order's status or leave. On every resume it starts the presenter, then copies the payment flag
 * and order id from the current intent's extras into fields. The "view" button passes those two
 * values on to OrderActivity, and back navigation depends on the payment flag. onNewIntent
 * replaces the stored intent, so the next onResume reads the newer extras.
 */
package com.ixravel.checkout;

import fonts.FontUtils;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import translation.TranslationUtils;

import app.cart.AppCache;
import app.functions.SharedHelpers;

import bf.CheckoutPresenter;
import bf.CheckoutPresenterImpl;
import bf.CheckoutView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.history.views.OrderActivity;
import com.ixravel.main.MainActivity;

public class CheckoutActivity extends BaseActivity implements CheckoutView {

    @BindView(company.tap.gosellapi.R.id.container)
    public ConstraintLayout container;

    @BindView(R.id.back)
    public ImageButton back;

    @BindView(company.tap.gosellapi.R.id.title)
    public TextView title;

    @BindView(company.tap.gosellapi.R.id.message)
    public TextView message;

    @BindView(R.id.thank_you)
    public TextView thankYou;

    @BindView(R.id.cancel)
    public TextView cancel;

    @BindView(R.id.view)
    public Button view;

    @BindView(R.id.thank_you_container)
    public LinearLayout thankYouContainer;

    /**
     * Built in onCreate; setPresenter replaces it and throws ClassCastException for any object
     * that is not a CheckoutPresenter.
     */
    public CheckoutPresenter presenter;

    /**
     * Stays false until onResume finds both extras. When true, back goes to MainActivity instead
     * of the default back behaviour.
     */
    public boolean paymentSucceeded = false;

    /**
     * Starts empty and is set only from the "order" extra. Bundle.getString yields null if that
     * key holds a non-String value.
     */
    public String orderId = "";

    @Override
    public final void setupTranslations() {
        SharedHelpers.showTranslation("order_placed", title);
        SharedHelpers.showTranslation("order_placed_message", message);
        TranslationUtils.setTranslatedText("thank_you_for_your_order", "Thank you for your order!", thankYou);
        TranslationUtils.setTranslatedText("cancel_order_not_allowed","We appreciate wonderful customers like you. Kindly take note that we don't allow order cancellation at this time.", cancel);

        // Unlike the texts above, this one has no fallback text passed alongside the key.
        view.setText(AppCache.getInstance().getTranslation("view_order_status"));
    }

    @Override
    public final void setPresenter(Object presenter) {
        this.presenter = (CheckoutPresenter) presenter;
    }

    @Override
    public final void setupViews() {
        back.setOnClickListener(v -> onBackPressed());


        // the thank-you block is shown for one concept only
        boolean showThankYou = AppCache.getInstance().getConceptKey().equals("CGqbTzpyKa9");

        // GONE rather than INVISIBLE, so the hidden block also gives up its layout space.
        thankYouContainer.setVisibility((showThankYou) ? View.VISIBLE : View.GONE);

        // Forwards the same "payment" and "order" keys that onResume reads, so OrderActivity
        // receives the values this screen last took from its extras.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(CheckoutActivity.this, OrderActivity.class);
            intent.putExtra("payment", paymentSucceeded);
            intent.putExtra("order", orderId);
            startActivity(intent);
            // Finishing removes the checkout screen, so back from the order screen does not land
            // here again.
            finish();
        });
    }

    @Override
    public final void applyTypefaces() {
        message.setTypeface(FontUtils.getBoldFont());
        thankYou.setTypeface(FontUtils.getBoldFont());
        cancel.setTypeface(FontUtils.getBoldFont());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        // Views must be bound before any setup hook touches the fields, or they are still null.
        ButterKnife.bind(this);

        presenter = new CheckoutPresenterImpl(this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume follows onNewIntent, and getIntent would otherwise still return the first
        // launch intent, so its stale extras would be read.
        setIntent(intent);
    }

    @Override
    public final void onBackPressed() {

        if (paymentSucceeded) {
            // go to home after payment
            Intent intent = new Intent(this, MainActivity.class);
            // Finishing after starting home keeps back from home from reopening this screen once
            // payment has gone through.
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        // The presenter is started before the extras are read, so anything it triggers during
        // start sees the values from the previous resume.
        presenter.start();

        Bundle extras = getIntent().getExtras();
        // With no extras at all, both fields keep their earlier values, false and "" on the first
        // resume.
        if (extras!= null) {

            // Both keys are needed: an intent carrying only "payment" leaves the flag and the id
            // unchanged.
            if (extras.containsKey("payment") && extras.containsKey("order")) {
                paymentSucceeded = extras.getBoolean("payment");
                orderId = extras.getString("order");
            }

        }
    }
}
