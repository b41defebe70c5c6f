/*
 * Screen where the user enters a phone verification code. onCreate binds views, creates the
 * presenter, registers an SmsReceiver for SMS-retrieved broadcasts, starts the SMS user-consent
 * request and reads origin flags and credentials from the extras. The consent intent from the
 * receiver is launched with request code 6, and onActivityResult copies a six-digit code from the
 * returned message into the code field. setupViews starts a resend countdown and wires verify,
 * which sends phone and code to the presenter, and resend, which reopens PhoneNumberActivity once
 * the countdown has ended.
 */
package com.ixravel.verification.views;

import fonts.FontUtils;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import translation.TranslationUtils;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.mukesh.OtpView;
import com.ixravel.base.BaseActivity;

import app.cart.AppCache;
import app.cart.PriceFormatter2;
import app.functions.SharedHelpers;

import customer.login.LoginPresenterImpl;
import customer.login.SmsPresenter;
import customer.login.SmsReceiver;
import customer.login.SmsView;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;

public class CodeActivity extends BaseActivity implements SmsPresenter {

    public static final int DEFAULT_STATE = 0;
    /**
     * Created in onCreate and replaceable through onData; onResume calls start on whichever
     * presenter is current.
     */
    public SmsView presenter;
    public CountDownTimer countDownTimer;
    public SmsReceiver smsReceiver;
    /**
     * Each flag stays false unless its extra is present, and most are forwarded to the next screen
     * on resend or after login.
     */
    public boolean fromOrderHistory = false, fromCart = false, fromOrderType = false, fromFavoriteHome = false, fromFavoriteMenuItem = false, isGuest = false;
    public String customerId = "", email = "", password = "", phone = "";
    /**
     * The timer starts from this value; onTick keeps it at the time remaining, and onFinish resets
     * it to 60000 ms.
     */
    public long remainingMillis = 60000;
    @BindView(R.id.back)
    public ImageButton back;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.enter)
    public TextView enter;
    @BindView(R.id.sent)
    public TextView sent;
    @BindView(R.id.phone_number)
    public TextView phoneNumber;
    @BindView(R.id.count_message)
    public TextView countMessage;
    @BindView(R.id.count)
    public TextView count;
    @BindView(R.id.resend_message)
    public TextView resendMessage;
    @BindView(R.id.resend)
    public TextView resend;
    @BindView(R.id.code)
    public OtpView code;
    @BindView(R.id.count_container)
    public LinearLayout countContainer;
    @BindView(R.id.verify)
    public MaterialButton verify;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        ButterKnife.bind(this);
        presenter = new LoginPresenterImpl(this);
        smsReceiver = new SmsReceiver();
        SmsReceiver.SmsListener listener = new SmsReceiver.SmsListener() {

            @Override
            public void onTimeout() {
            }

            @Override
            public void onConsentIntent(Intent consentIntent) {
                // Request code 6 ties this launch to the check in onActivityResult; a missing
                // handler for the consent intent is caught and printed instead of crashing the
                // screen.
                if (consentIntent != null) {
                    try {
                        startActivityForResult(consentIntent, 6);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        smsReceiver.listener = listener;
        // Passing the SEND permission as broadcastPermission means only senders holding that
        // permission can deliver to this receiver.
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        registerReceiver(smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
        // Listening starts here, so it is active before the extras are read.
        // The user-consent API: the receiver gets the consent intent that onActivityResult reads.
        Task<Void> task = SmsRetriever.getClient(this).startSmsUserConsent(null);
        task.addOnSuccessListener(result -> { });
        task.addOnFailureListener(e -> e.getMessage());
        // A key overwrites its default only when present: with no guest key, isGuest stays false
        // and verify takes the non-guest path.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("order_history"))
                fromOrderHistory = b.getBoolean("order_history");
            if (b.containsKey("cart"))
                fromCart = b.getBoolean("cart");
            if (b.containsKey("order_type"))
                fromOrderType = b.getBoolean("order_type");
            if (b.containsKey("favorite_home"))
                fromFavoriteHome = b.getBoolean("favorite_home");
            if (b.containsKey("favorite_menu_item"))
                fromFavoriteMenuItem = b.getBoolean("favorite_menu_item");
            if (b.containsKey("guest"))
                isGuest = b.getBoolean("guest");
            if (b.containsKey("customer_id"))
                customerId = b.getString("customer_id");
            if (b.containsKey("email"))
                email = b.getString("email");
            if (b.containsKey("password"))
                password = b.getString("password");
            if (b.containsKey("phone_number"))
                phone = b.getString("phone_number");
        }
    }

    @Override
    public final void setupViews() {
        back.setOnClickListener(v -> onBackPressed());
        phoneNumber.setText(PriceFormatter2.localizeDigits(phone));
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher removes itself before setText, because setText would otherwise call
                // afterTextChanged again and recurse. It puts the cursor at the end, then
                // re-attaches.
                code.removeTextChangedListener(this);
                code.setText(PriceFormatter2.localizeDigits(code.getText().toString()));
                code.setSelection(s.length());
                code.addTextChangedListener(this);
            }
        };
        code.addTextChangedListener(textWatcher);
        // Ticks every second; onTick shows whole seconds, so 45300 ms remaining fills the
        // template's (x) with the localized digits of 45.
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                count.setText(AppCache.getInstance().getTranslationOrDefault("resend_seconds", "(x) seconds").replace("(x)", PriceFormatter2.localizeDigits(String.valueOf(millisUntilFinished / 1000))));
            }

            @Override
            public void onFinish() {
                remainingMillis = 60000;
                // Hiding the container is the signal the resend click checks; resend also becomes
                // focusable and clickable only here.
                countContainer.setVisibility(View.GONE);
                resend.setTextColor(ContextCompat.getColor(CodeActivity.this, R.color.primary_text));
                resend.setFocusable(true);
                resend.setClickable(true);
            }
        }.start();
        countContainer.setVisibility(View.VISIBLE);
        // onPrimaryAction runs before the presenter call. The phone comes from the displayed text
        // with '+' removed, and both phone and code go through normalizeDigits, since the views
        // show localized digits.
        verify.setOnClickListener(v -> {
            onPrimaryAction();
            if (!isGuest) {
                presenter.showFormFields(customerId, email, password, PriceFormatter2.normalizeDigits(phoneNumber.getText().toString().trim().replace("+", "")), PriceFormatter2.normalizeDigits(code.getText().toString().trim()));
            } else {
                presenter.showPhoneAndCode(PriceFormatter2.normalizeDigits(phoneNumber.getText().toString().trim().replace("+", "")), PriceFormatter2.normalizeDigits(code.getText().toString().trim()));
            }
        });
        resend.setOnClickListener(v -> {
            // Clicks are ignored while the countdown container is visible, which lasts until
            // onFinish hides it.
            if (countContainer.getVisibility() == View.GONE) {
                Intent intent = new Intent(CodeActivity.this, PhoneNumberActivity.class);
                intent.putExtra("order_history", fromOrderHistory);
                intent.putExtra("cart", fromCart);
                intent.putExtra("order_type", fromOrderType);
                intent.putExtra("favorite_home", fromFavoriteHome);
                intent.putExtra("favorite_menu_item", fromFavoriteMenuItem);
                intent.putExtra("customer_id", customerId);
                intent.putExtra("phone_number", phone);
                intent.putExtra("email", email);
                intent.putExtra("password", password);
                startActivity(intent);
            }
        });
        resend.setFocusable(false);
        resend.setClickable(false);
    }

    @Override
    public final void setupTranslations() {
        SharedHelpers.showTranslation("phone_verification", title);
        SharedHelpers.showTranslation("enter_verification_code", enter);
        TranslationUtils.setTranslatedText("verification_code_sent", "A verification code is sent to your number", sent);
        SharedHelpers.showTranslation("verify_number", verify);
        TranslationUtils.setTranslatedText("you_can_resend_the_code", "You can resend the code in", countMessage);
        // The first count text always shows 60 seconds, whatever remainingMillis holds; later
        // ticks overwrite it.
        count.setText(AppCache.getInstance().getTranslationOrDefault("resend_seconds", "(x) seconds").replace("(x)", PriceFormatter2.localizeDigits("60")));
        TranslationUtils.setTranslatedText("resend_verification_code", "Didn't get the code?", resendMessage);
        TranslationUtils.setTranslatedText("resend", "Resend", resend);
    }

    @Override
    public final void showProgress() {
        // Despite its name, this method only applies the regular and bold fonts to the views.
        phoneNumber.setTypeface(FontUtils.getRegularFont());
        code.setTypeface(FontUtils.getRegularFont());
        countMessage.setTypeface(FontUtils.getRegularFont());
        count.setTypeface(FontUtils.getBoldFont());
        resendMessage.setTypeface(FontUtils.getRegularFont());
        resend.setTypeface(FontUtils.getBoldFont());
    }

    @Override
    public final void trackEvent(String eventKey, HashMap<String, String> attributes, String userId, double amount) {
        // The userId and amount arguments are dropped; null and 0 are always passed on.
        logAnalyticsEvent(eventKey, attributes, null, 0);
    }

    @Override
    public final void onSmsReceived(String code) {
    }

    @Override
    public final void onLoginCompleted() {
        Intent intent = new Intent(CodeActivity.this, VerifiedActivity.class);
        intent.putExtra("order_history", fromOrderHistory);
        intent.putExtra("cart", fromCart);
        intent.putExtra("order_type", fromOrderType);
        intent.putExtra("favorite_home", fromFavoriteHome);
        intent.putExtra("favorite_menu_item", fromFavoriteMenuItem);
        startActivity(intent);
        finish();
    }

    @Override
    public final void startSmsRetriever() {
        // Runs onSecondaryAction, then shows a short toast with the code-sent text.
        onSecondaryAction();
        Toast.makeText(this, AppCache.getInstance().getTranslationOrDefault("verification_code_sent", "A verification code is sent to your number"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void verifyCode(String code) {

    }

    @Override
    public final void sendCode(String number) {
        // Forwards the number to onMessage with an empty first argument.
        onMessage("", number);

    }

    @Override
    public final void onData(SmsView presenter) {
        // Later verify clicks and onResume use this replacement presenter.
        this.presenter = (SmsView) presenter;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6) {
            if (resultCode == RESULT_OK) {
                String messages = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                if (messages != null) {
                    // Matches exactly six digits standing alone between word boundaries. The loop
                    // keeps the last match, so "123456 ref 654321" yields 654321; with no match,
                    // the field is set to an empty string.
                    Pattern pattern = Pattern.compile("\\b\\d{6}\\b");
                    Matcher matcher = pattern.matcher(messages);
                    String verficationCode = "";
                    while (matcher.find()) {
                        verficationCode = matcher.group(0);
                    }
                    code.setText(verficationCode);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in onCreate.
        if (smsReceiver != null)
            unregisterReceiver(smsReceiver);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent for later calls; the extras were read only in onCreate, so the fields
        // keep their earlier values.
        setIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The countdown is cancelled on pause; onResume restarts only the presenter.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.start();
    }
}
