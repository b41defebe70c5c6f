/*
 * Lets the user check or change the phone number before another verification code is sent.
 * onCreate binds the views, reads customer_id and creates a LoginPresenterImpl. The send button
 * passes the normalized number to the presenter, which reports back through verifyCode, sendCode
 * and startSmsRetriever. An invalid number shows its reason under the field, and success opens
 * CodeActivity with this screen's extras and the new number.
 */
package com.ixravel.verification.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;

import app.cart.PriceFormatter2;

import customer.login.LoginPresenterImpl;
import customer.login.SmsPresenter;
import customer.login.SmsView;

import translation.TranslationUtils;

/**
 * Opened by CodeActivity's resend: the user confirms or corrects the number, a new code is sent
 * to it and a fresh CodeActivity takes over with the same extras.
 */
public class PhoneNumberActivity extends BaseActivity implements SmsPresenter {

    /**
     * Replaced by whatever presenter onData hands in, so later clicks go to that one.
     */
    public SmsView presenter;
    public ImageButton back;
    public TextView title, error;
    public EditText phoneNumber;
    public MaterialButton send;
    /**
     * Stays empty when the intent has no customer_id extra, and is then sent as it is.
     */
    public String customerId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        error = findViewById(R.id.error);
        phoneNumber = findViewById(R.id.phone_number);
        send = findViewById(R.id.send);
        if (getIntent().hasExtra("customer_id"))
            customerId = getIntent().getStringExtra("customer_id");
        // The views and customerId are already set when the presenter is made, since its callbacks
        // and the send click rely on both.
        presenter = new LoginPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void setupViews() {
        back.setOnClickListener(v -> onBackPressed());
        // Prefills the number CodeActivity used; a missing extra leaves the field empty.
        phoneNumber.setText(getIntent().getStringExtra("phone_number"));
        send.setOnClickListener(v -> {
            // onPrimaryAction comes before the request, and both the invalid-number path in
            // verifyCode and startSmsRetriever call onSecondaryAction to end it.
            onPrimaryAction();
            // The presenter checks the number and asks the server to send a new code to it.
            presenter.showPhoneNumber(customerId, number());
        });
    }

    @Override
    public void setupTranslations() {
        TranslationUtils.setTranslatedText("phone_number", "Phone number", title);
        TranslationUtils.setTranslatedText("resend", "Resend", send);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onData(SmsView presenter) {
        this.presenter = presenter;
    }

    // Number as CodeActivity sends it: plain digits, no plus sign.
    private String number() {
        // Trims, drops every plus sign and normalizes the digits, so " +12345 " becomes "12345".
        // Spaces inside the number stay.
        return PriceFormatter2.normalizeDigits(phoneNumber.getText().toString().trim().replace("+", ""));
    }

    @Override
    public void verifyCode(String message) {
        // Empty when the number is valid; otherwise the reason it is not.
        if (message.isEmpty()) {
            error.setVisibility(View.GONE);
        } else {
            onSecondaryAction();
            error.setText(message);
            error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void sendCode(String message) {
        // Shows the presenter's message with an empty title.
        onMessage("", message);
    }

    @Override
    public void startSmsRetriever() {
        onSecondaryAction();
        // CLEAR_TOP closes the old CodeActivity and this screen; the new one reads the number in
        // onCreate and starts a full countdown.
        Intent intent = new Intent(this, CodeActivity.class);
        intent.putExtras(getIntent());
        // Put after putExtras so that it replaces the old phone_number copied from this intent.
        intent.putExtra("phone_number", number());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onSmsReceived(String message) {
    }

    @Override
    public void onLoginCompleted() {
    }
}
