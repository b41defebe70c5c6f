/*
 * Screen where a user enters an email address to ask for a password reset, acting as the view side
 * of a LoginPresenter. onCreate inflates the layout, binds the widgets and creates the presenter,
 * and onResume starts the presenter again on every resume. Tapping submit, or pressing done on the
 * keyboard, calls onPrimaryAction and then sends the trimmed email to the presenter.
 * setEmailError, showError and showMessage are the callbacks that change the screen, and both
 * dialogs close it when OK is pressed; several other LoginView callbacks are left empty.
 */
package com.ixravel.auth.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import app.cart.AppCache;
import app.functions.SharedHelpers;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixravel.base.BaseActivity;

import java.util.HashMap;

import login.LoginContract;
import login.LoginPresenter;
import login.LoginView;

public class ForgotPasswordActivity extends BaseActivity implements LoginView {

    @BindView(R.id.back)
    public ImageButton back;
    @BindView(company.tap.gosellapi.R.id.message)
    public TextView message;
    @BindView(R.id.email_error)
    public TextView emailError;
    @BindView(company.tap.gosellapi.R.id.email)
    public TextInputEditText email;
    @BindView(R.id.submit)
    public MaterialButton submit;

    /**
     * Set in onCreate and replaceable through setPresenter; onResume and the submit listener use
     * whichever instance is current at the time.
     */
    public LoginContract presenter;

    @Override
    public final void setupTranslations() {
        SharedHelpers.showTranslation("forgot_password_message", message);
        email.setHint(AppCache.getInstance().getTranslation("enter_email"));
        SharedHelpers.showTranslation("submit", submit);
    }

    @Override
    public final void trackEvent(String event_type, HashMap<String, String> attr, String eventName, double eventValue) {
        // Logs under the fixed event name "Login" with the given attributes; the event type, name
        // and value passed in are not forwarded.
        logAnalyticsEvent("Login", attr, null, 0);
    }

    @Override
    public final void setEmailError(String errorMessage) {
        // errorMessage must not be null, since isEmpty on null throws; an empty string only hides
        // the error label.
        if (errorMessage.isEmpty()) {
            emailError.setVisibility(View.GONE);
        } else {
            emailError.setText(errorMessage);
            emailError.setVisibility(View.VISIBLE);
            // Called only on the error branch; the submit listener calls onPrimaryAction before
            // sending.
            onSecondaryAction();
        }
    }

    @Override
    public final void setUsernameError(String errorMessage) {

    }

    @Override
    public final void setPasswordError(String errorMessage) {

    }

    @Override
    public final void setPhoneError(String errorMessage) {

    }

    @Override
    public final void setNameError(String message) {

    }

    @Override
    public final void setPresenter(Object presenter) {
        // The cast throws ClassCastException if the object is not a LoginContract.
        this.presenter = (LoginContract) presenter;
    }

    @Override
    public final void initialize() {

    }

    @Override
    public final void onSignUpSuccess(boolean success, String errorUsernameMessage, String errorPasswordMessage, String message, String tapUserId) {

    }

    @Override
    public final void showError(String message) {
        showSingleButtonDialog(message, AppCache.getInstance().getTranslation("ok"), (dialog, which) -> {
            // Pressing OK runs the same back-then-finish sequence as the back button, so the
            // screen closes after the error.
            onBackPressed();
            finish();
        });
    }

    @Override
    public final void showMessage(String message) {
        // onSecondaryAction runs before the dialog appears; showError does not call it.
        onSecondaryAction();
        showSingleButtonDialog(message, AppCache.getInstance().getTranslation("ok"), (dialog, which) -> {
            onBackPressed();
            finish();
        });
    }

    @Override
    public final void requireVerification(String email, String password, String tapId) {

    }

    @Override
    public final void onFavoritesLoaded() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binding must come after setContentView so the ids can be found in the inflated layout.
        ButterKnife.bind(this);
        presenter = new LoginPresenter(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to the screen starts the
        // presenter again.
        presenter.start();
    }

    @Override
    public final void setupViews() {
        back.setOnClickListener(v -> {
            onBackPressed();
            finish();
        });

        // Done on the keyboard acts like a tap on submit and then hides the keyboard; returning
        // true consumes the action, and any other action returns false for default handling.
        email.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit.performClick();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(email.getWindowToken(), 0);
                return true;
            }
            return false;
        });

        submit.setOnClickListener(v -> {
            onPrimaryAction();
            presenter.sendPasswordReset(email.getText().toString().trim());
        });
    }

}
