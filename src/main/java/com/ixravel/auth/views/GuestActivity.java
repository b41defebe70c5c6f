/*
 * Runs the guest sign-in screen: a name and phone form plus an optional Google button, each
 * sending its data to a LoginPresenter, which answers through the LoginView callbacks here. A
 * guest sign-up or a verification demand opens a CodeDialogFragment and registers an SMS receiver,
 * whose consent result puts the one-time code into that dialog. Once favorites load,
 * onFavoritesLoaded picks the next screen from boolean flags that onCreate reads from the
 * launching intent. Facebook results reach onActivityResult, are forwarded to the callback manager
 * and come back through onSuccess, onCancel or onError. The Google client and the Facebook
 * callback manager are rebuilt on every onResume, so the Google button depends on onResume having
 * run.
 */
package com.ixravel.auth.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.f_2;
import com.daimajia.androidanimations.library.Techniques;
import com.durratchina.android.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.ixravel.base.BaseActivity;
import com.ixravel.history.views.OrdersActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.verification.views.CodeDialogFragment;

import app.auth.GuestLoginCallback;
import app.cart.AppCache;
import app.cart.PriceFormatter2;
import app.functions.SharedHelpers;

import customer.login.SmsReceiver;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import login.LoginContract;
import login.LoginPresenter;
import login.LoginView;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;


import com.google.android.gms.auth.api.phone.SmsRetriever;

import com.google.android.gms.tasks.Task;


public class GuestActivity extends BaseActivity implements LoginView, FacebookCallback<LoginResult> {

    @BindView(R.id.back)
    public Button back;

    @BindView(R.id.guest)
    public Button guest;

    @BindView(R.id.google)
    public Button google;

    @BindView(R.id.first_name_container)
    public CardView firstNameContainer;

    @BindView(R.id.phone_number_container)
    public CardView phoneNumberContainer;

    @BindView(R.id.tvTitle)
    public TextView title;

    @BindView(R.id.first_name_label)
    public TextView firstNameLabel;

    @BindView(R.id.first_name)
    public EditText firstName;

    @BindView(R.id.first_name_error)
    public TextView firstNameError;

    @BindView(R.id.phone_number_label)
    public TextView phoneNumberLabel;

    @BindView(R.id.phone_number_prefix)
    public TextView phoneNumberPrefix;

    @BindView(R.id.phone_number)
    public EditText phoneNumber;

    @BindView(R.id.phone_number_error)
    public TextView phoneNumberError;

    @BindView(R.id.or)
    public TextView or;

    /**
     * Holds the dialog opened most recently by onSignUpSuccess or requireVerification, and the SMS
     * result handlers write the parsed code into it. It stays null until one of those methods
     * runs.
     */
    public CodeDialogFragment codeDialog;

    /**
     * Created in onCreate and can be replaced through setPresenter. onResume calls start on it
     * every time the screen comes back.
     */
    public LoginContract presenter;

    /**
     * Replaced with a new instance on every onResume. onActivityResult hands it every result that
     * does not match the two request codes handled there.
     */
    public CallbackManagerImpl callbackManager;

    // Flags
    public boolean openOrderHistory = false;

    public boolean openCart = false;

    public boolean openOrderType = false;

    public boolean openFavoriteHome = false;

    public boolean openFavoriteMenuItem = false;

    /**
     * When true, onFavoritesLoaded returns RESULT_OK to the caller, and no other flag is
     * consulted.
     */
    public boolean elvetro = false;

    public static final int DEFAULT_CODE = 0;

    /**
     * Stays null until the first onResume builds it with the ID-token and email options.
     */
    public GoogleSignInClient googleSignInClient;
    public ActivityResultLauncher<Intent> googleSignInLauncher;
    /**
     * At most one receiver is registered at a time: each verification path unregisters the old one
     * before it registers another, and onDestroy unregisters the last.
     */
    public SmsReceiver smsReceiver;
    public ActivityResultLauncher<Intent> smsConsentLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_guest);
        ButterKnife.bind(this);
        presenter = new LoginPresenter(this);

        // Each flag keeps its false default when there are no extras or its key is absent.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if (extras.containsKey("elvetro")) elvetro = extras.getBoolean("elvetro");
            if (extras.containsKey("order_history")) openOrderHistory = extras.getBoolean("order_history");
            if (extras.containsKey("cart")) openCart = extras.getBoolean("cart");
            if (extras.containsKey("order_type")) openOrderType = extras.getBoolean("order_type");
            if (extras.containsKey("favorite_home")) openFavoriteHome = extras.getBoolean("favorite_home");
            if (extras.containsKey("favorite_menu_item")) openFavoriteMenuItem = extras.getBoolean("favorite_menu_item");
        }

        // registerForActivityResult must be called before the activity reaches STARTED, so both
        // launchers are created here rather than in a click handler.
        googleSignInLauncher = registerForActivityResult(new StartActivityForResult(), result -> {
            // A null result or missing data (sign-in cancelled) only ends the progress that the
            // click started.
            if (result != null && result.getData() != null) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                try {
                    // getResult throws ApiException when sign-in failed. That path and a null
                    // account both end the pending action and show the translated "google_error"
                    // text.
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    if (account != null) {
                        onPrimaryAction();
                        // The account's email and ID token go to the presenter, and its answer
                        // arrives later through the LoginView callbacks.
                        presenter.loginWithGoogle(account.getEmail(), account.getIdToken());
                    } else {
                        onSecondaryAction();
                        Toast.makeText(this, AppCache.getInstance().getTranslation("google_error"), Toast.LENGTH_SHORT).show();
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                    onSecondaryAction();
                    Toast.makeText(this, AppCache.getInstance().getTranslation("google_error"), Toast.LENGTH_SHORT).show();
                }
            } else {
                onSecondaryAction();
            }
        });

        // Receives the result of the consent screen that SmsReceiver's onConsentIntent launches.
        smsConsentLauncher = registerForActivityResult(new StartActivityForResult(), result -> {
            if (result != null && result.getData() != null) {
                String message = result.getData().getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                if (message != null) {
                    String code = "";
                    // The digit count comes from the concept's OTP length. With a length of 4 the
                    // pattern becomes \b\d{4}\b, which matches only standalone runs of four
                    // digits.
                    Pattern pattern = Pattern.compile(String.format("\\b\\d{%s}\\b", String.valueOf(AppCache.getInstance().getConcept().getOtpLength())));
                    Matcher matcher = pattern.matcher(message);
                    // The loop keeps the last match: for "ref 1234, code 5678" with a length of 4,
                    // code ends as "5678". With no match, code stays "" and the dialog still
                    // receives it.
                    while (matcher.find()) { code = matcher.group(0); }
                    if (codeDialog != null) codeDialog.setCode(code);
                }
            }
        });
    }

    @Override
    public void setupViews() {

        // The "or" separator and the Google button are shown only when the concept's social login
        // options contain "google".
        if (AppCache.getInstance().getConcept().getSocialLoginOption().contains("google")) {
            or.setVisibility(View.VISIBLE);
            google.setVisibility(View.VISIBLE);
        } else {
            or.setVisibility(View.GONE);
            google.setVisibility(View.GONE);
        }

        // Playing animations
        playAnimation(Techniques.SlideInUp, 300, back, View.GONE);
        // Each later view starts with a larger delay, in steps of 50, so the form slides in from
        // top to bottom.
        playAnimation(Techniques.SlideInUp, 300, title, View.GONE);
        playAnimation(Techniques.SlideInUp, 350, firstNameLabel, View.GONE);
        playAnimation(Techniques.SlideInUp, 400, firstNameContainer, View.GONE);
        playAnimation(Techniques.SlideInUp, 450, phoneNumberLabel, View.GONE);
        playAnimation(Techniques.SlideInUp, 500, phoneNumberContainer, View.GONE);
        playAnimation(Techniques.SlideInUp, 550, guest, View.GONE);

        back.setOnClickListener(view -> onBackPressed());

        String phoneCode = AppCache.getInstance().getConcept().getDialingCode();
        // A "+" is added only when it is missing, so "971" and "+971" both display as "+971".
        phoneCode = phoneCode.contains("+") ? phoneCode : "+" + phoneCode;
        phoneNumberPrefix.setText(PriceFormatter2.localizeDigits(phoneCode));
        // The prefix digits and the number share a 13-character budget. For "+971" the "+" is
        // dropped, leaving 3 digits, so the field accepts at most 10 characters.
        phoneNumber.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(13 - phoneCode.replace("+", "").length())
        });
        TextWatcher phoneListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher removes itself before calling setText, because setText would fire
                // afterTextChanged again and recurse without end.
                phoneNumber.removeTextChangedListener(this);
                phoneNumber.setText(PriceFormatter2.localizeDigits(phoneNumber.getText().toString()));
                // Moves the cursor back to the end, since replacing the text would otherwise move
                // it away from where the user was typing.
                phoneNumber.setSelection(s.length());
                phoneNumber.addTextChangedListener(this);
            }
        };
        phoneNumber.addTextChangedListener(phoneListener);
        phoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Pressing Done submits the form as if the guest button were tapped, then hides
                // the keyboard. Returning true stops the default editor action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    guest.performClick();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(phoneNumber.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });

        guest.setOnClickListener(view -> {
            onPrimaryAction();
            // The shown prefix and the trimmed number are joined before normalizeDigits, so the
            // presenter gets one string with the dialing code, such as "+971" followed by
            // "501234567".
            presenter.signUpGuest(firstName.getText().toString().trim(), PriceFormatter2.normalizeDigits(phoneNumberPrefix.getText().toString() + phoneNumber.getText().toString().trim()));
        });

        google.setOnClickListener(v -> {
            // Signing out first makes the account chooser appear again instead of reusing the last
            // account. onPrimaryAction is matched by the onSecondaryAction calls in
            // googleSignInLauncher's callback.
            googleSignInClient.signOut();
            onPrimaryAction();
            Intent signInIntent = googleSignInClient.getSignInIntent();
            googleSignInLauncher.launch(signInIntent);
        });

    }

    @Override
    public void setupTranslations() {

        SharedHelpers.showTranslation("log_in_as_guest_caps", title);
        back.setText(AppCache.getInstance().getTranslation("back"));
        // Only the hint and the guest button use getTranslationOrDefault, so they show English
        // text when a translation is missing.
        firstName.setHint(AppCache.getInstance().getTranslationOrDefault("enter_your_firstname_and_lastname", "Enter your first name and last name"));
        SharedHelpers.showTranslation("full_name", firstNameLabel);
        SharedHelpers.showTranslation("phone_number", phoneNumberLabel);
        guest.setText(AppCache.getInstance().getTranslationOrDefault("sign_in_as_guest", "SIGN IN AS GUEST"));
        SharedHelpers.showTranslation("or", or);
        google.setText(AppCache.getInstance().getTranslation("sign_in_with_google"));

    }

    @Override
    public void onFavoritesLoaded() {
        // Closes any open code dialog and ends the pending action before leaving this screen.
        if (codeDialog != null) codeDialog.dismiss();
        onSecondaryAction();
        Toast.makeText(this, AppCache.getInstance().getTranslation("signed_in"), Toast.LENGTH_SHORT).show();
        // Enter app
        Intent intent = new Intent(this, MainActivity.class);

        // Elvetro takes precedence over the other flags: the result goes back to the screen that
        // asked for it, and nothing is started.
        if (elvetro) {
            setResult(RESULT_OK, new Intent());
            finish();
            return;
        } else {
            // After elvetro, the order of precedence is order_type, then order_history,
            // favorite_home and favorite_menu_item, and otherwise the home route.
            if (!openOrderType) {
                // This extra survives only on the home route, because the other branches replace
                // the intent. With cart and order_history both true, OrdersActivity starts with
                // CLEAR_TOP and without "cart".
                intent.putExtra("cart", openCart);
                if (openOrderHistory) {
                    intent = new Intent(GuestActivity.this, OrdersActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (openFavoriteHome) {
                    intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                } else if (openFavoriteMenuItem) {
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("menu", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                } else {
                    intent.putExtra("home", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            } else {
                intent = new Intent(this, OrderTypeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }
        }
        // Every route started here gets the "sign_in" extra.
        intent.putExtra("sign_in", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void initialize() {
    }

    @Override
    public void showError(String message) {
        // Errors go to onMessage with an empty title.
        onMessage("", message);
    }

    /**
     * This callback and the next three do nothing on this screen. Only name and phone errors are
     * shown.
     */
    @Override
    public void showMessage(String message) { }

    @Override
    public void setUsernameError(String message) { }

    @Override
    public void setEmailError(String message) {}

    @Override
    public void setPasswordError(String message) {}

    @Override
    public void setPhoneError(String message) {
        // An empty message hides the error. Any other text is shown and ends the pending action
        // that the guest click started.
        if (message.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
        } else {
            phoneNumberError.setText(message);
            phoneNumberError.setVisibility(View.VISIBLE);
            onSecondaryAction();
        }
    }

    @Override
    public void setNameError(String message) {
        // Same rule as setPhoneError, applied to the name field.
        if (message.isEmpty()) {
            firstNameError.setVisibility(View.GONE);
        } else {
            firstNameError.setText(message);
            firstNameError.setVisibility(View.VISIBLE);
            onSecondaryAction();
        }
    }

    @Override
    public void onSignUpSuccess(boolean isGuest, String customerId, String customerEmail, String customerPassword, String customerPhoneNumber) {
        // Show verification code dialog
        onSecondaryAction();

        // A dialog already on screen is refreshed instead of opening a new one
        if (codeDialog != null && codeDialog.getDialog() != null && codeDialog.getDialog().isShowing()) codeDialog.refresh();
        else {
            // The old receiver is unregistered first so that only one stays registered.
            if (smsReceiver != null) unregisterReceiver(smsReceiver);
            smsReceiver = new SmsReceiver();
            smsReceiver.listener = new SmsReceiver.SmsListener() {
                @Override
                public void onTimeout() {}

                @Override
                public void onConsentIntent(Intent intent) {
                    if (intent != null) {
                        try {
                            smsConsentLauncher.launch(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            // The permission argument means the broadcast is only accepted from senders that hold
            // it. A new receiver replaces the earlier one each time this branch runs.
            registerReceiver(smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), "com.google.android.gms.auth.api.phone.permission.SEND", null);
            // A null sender lets the consent prompt accept a code SMS from any number. The
            // receiver's onConsentIntent then launches smsConsentLauncher.
            Task<Void> task = SmsRetriever.getClient(this).startSmsUserConsent(null);
            task.addOnSuccessListener(result -> { });
            task.addOnFailureListener(e -> e.getMessage());

            // The routing flags are copied into the dialog, which receives the same extras that
            // onFavoritesLoaded reads.
            Bundle bundle = new Bundle();
            bundle.putBoolean("guest", isGuest);
            bundle.putBoolean("order_history", openOrderHistory);
            bundle.putBoolean("cart", openCart);
            bundle.putBoolean("order_type", openOrderType);
            bundle.putBoolean("favorite_home", openFavoriteHome);
            bundle.putBoolean("favorite_menu_item", openFavoriteMenuItem);
            bundle.putString("customer_id", customerId);
            bundle.putString("email", customerEmail);
            bundle.putString("password", customerPassword);
            bundle.putString("phone_number", customerPhoneNumber);

            // The new dialog replaces codeDialog, so later SMS results are written into it.
            codeDialog = new CodeDialogFragment();
            codeDialog.setArguments(bundle);
            codeDialog.show(getSupportFragmentManager(), "CodeDialogFragment");
        }

    }

    @Override
    public void requireVerification(String customerId, String customerEmail, String customerPassword) {
        // Show verification code dialog
        onSecondaryAction();

        // Dismiss previously opened dialog
        if (codeDialog != null) codeDialog.dismiss();

        // The receiver is set up as in onSignUpSuccess, but an open dialog is dismissed and
        // replaced rather than refreshed.
        if (smsReceiver != null) unregisterReceiver(smsReceiver);
        smsReceiver = new SmsReceiver();
        smsReceiver.listener = new SmsReceiver.SmsListener() {
            @Override
            public void onTimeout() {}

            @Override
            public void onConsentIntent(Intent intent) {
                if (intent != null) {
                    try {
                        smsConsentLauncher.launch(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        registerReceiver(smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), "com.google.android.gms.auth.api.phone.permission.SEND", null);
        Task<Void> task = SmsRetriever.getClient(this).startSmsUserConsent(null);
        task.addOnSuccessListener(result -> { });
        task.addOnFailureListener(e -> e.getMessage());

        Bundle bundle = new Bundle();
        // The dialog is always marked as non-guest and given an empty phone number, since this
        // callback receives only the id, email and password.
        bundle.putBoolean("guest", false);
        bundle.putBoolean("order_history", openOrderHistory);
        bundle.putBoolean("cart", openCart);
        bundle.putBoolean("order_type", openOrderType);
        bundle.putBoolean("favorite_home", openFavoriteHome);
        bundle.putBoolean("favorite_menu_item", openFavoriteMenuItem);
        bundle.putString("customer_id", customerId);
        bundle.putString("email", customerEmail);
        bundle.putString("password", customerPassword);
        bundle.putString("phone_number", "");

        codeDialog = new CodeDialogFragment();
        codeDialog.setArguments(bundle);
        codeDialog.show(getSupportFragmentManager(), "CodeDialogFragment");

    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException if the object is not a LoginContract.
        this.presenter = (LoginContract) presenter;
    }

    @Override
    public void trackEvent(String eventType, HashMap<String, String> data, String label, double value) {
        // Always logs under the name "Login" with the given data. eventType, label and value are
        // not passed on.
        logAnalyticsEvent("Login", data, null, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the last receiver that a verification path registered.
        if (smsReceiver != null) unregisterReceiver(smsReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on every resume, not only the first.
        presenter.start();

        // Register the Facebook login callback
        callbackManager = new CallbackManagerImpl();
        LoginManager.getInstance().registerCallback(callbackManager, this);

        // The ID token requested here is what loginWithGoogle later receives along with the email.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(f_2.getGoogleSignInClientId(this)).requestEmail().build();

        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With request code 6 and RESULT_OK, the message is parsed as in smsConsentLauncher, but
        // with a fixed six-digit pattern: "code 123456" yields "123456".
        if (requestCode == 6 && resultCode == RESULT_OK) {
            // SMS consent result
            String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            if (message != null) {
                String code = "";
                Pattern pattern = Pattern.compile("\\b\\d{6}\\b");
                Matcher matcher = pattern.matcher(message);
                while (matcher.find()) {
                    code = matcher.group(0);
                }
                if (codeDialog != null) codeDialog.setCode(code);
            }
        } else if (requestCode == 1) {
            // Google sign-in
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null) presenter.loginWithGoogle(account.getEmail(), account.getIdToken());
                else {
                    onMessage("", AppCache.getInstance().getTranslation("google_error"));
                }
            } catch (ApiException e) {
                e.printStackTrace();
                e.getMessage();
                onMessage("", AppCache.getInstance().getTranslation("google_error"));
            }
        } else {
            // Every other result goes to the Facebook callback manager, which in turn calls
            // onSuccess, onCancel or onError here.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Facebook login callback.
     */
    @Override
    public void onSuccess(LoginResult loginResult) {
        final String token = loginResult.getAccessToken().getToken();

        // The me request runs asynchronously, and its response is handled by GuestLoginCallback,
        // which is given this activity and the token.
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new GuestLoginCallback(this, token));
        Bundle parameters = new Bundle();
        // Only the email field is requested. The access token is handed to the callback
        // separately.
        parameters.putString("fields", "email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        // Both failure callbacks end the pending action before showing an error. A cancel shows
        // the translated "facebook_error" text, and an error shows the exception's message.
        onSecondaryAction();
        showError(AppCache.getInstance().getTranslation("facebook_error"));
    }

    @Override
    public void onError(FacebookException error) {
        onSecondaryAction();
        showError(error.getMessage());
    }

}
