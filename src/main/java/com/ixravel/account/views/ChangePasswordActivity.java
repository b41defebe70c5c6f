/*
 * Screen where a signed-in user changes their password: it reads three text fields, hands them
 * unchanged to a ProfilePresenter and shows what the presenter sends back. The presenter is
 * created in onCreate after ButterKnife has filled the view fields. It is started and asked for
 * the password state each time the activity resumes. Only the three password error callbacks,
 * showError and onPasswordChanged change the screen; the other profile callbacks, such as names,
 * addresses and progress, have empty bodies here. onPrimaryAction is called when a request is
 * sent, and onSecondaryAction when an answer arrives.
 */
package com.ixravel.account.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;
import java.util.HashMap;

import app.cart.AppCache;
import app.functions.SharedHelpers;

import account.profile.ProfilePresenter;
import account.profile.ProfilePresenterImpl;
import account.profile.ProfileView;

import listeners.CloseClickListener;
import translation.TranslationUtils;

public class ChangePasswordActivity extends BaseActivity implements ProfileView{

    /**
     * Created in onCreate and replaceable through onData; the confirm click and onResume both use
     * whichever instance is current.
     */
    public ProfilePresenter presenter;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.action)
    public MaterialButton action;
    @BindView(R.id.cart)
    public ConstraintLayout cart;
    @BindView(R.id.confirm)
    public MaterialButton confirm;
    @BindView(R.id.current_password_label)
    public TextView currentPasswordLabel;
    @BindView(R.id.new_password_label)
    public TextView newPasswordLabel;
    @BindView(R.id.confirm_new_password_label)
    public TextView confirmNewPasswordLabel;
    @BindView(R.id.confirm_new_password)
    public EditText confirmNewPassword;
    @BindView(R.id.new_password)
    public EditText newPassword;
    @BindView(R.id.current_password)
    public EditText currentPassword;
    @BindView(R.id.current_password_error)
    public TextView currentPasswordError;
    @BindView(R.id.new_password_error)
    public TextView newPasswordError;
    @BindView(R.id.confirm_new_password_error)
    public TextView confirmNewPasswordError;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must come after setContentView, because the views are looked up in the layout
        // just set; before it every @BindView field is null.
        ButterKnife.bind(this);
        // Built once per activity instance; onResume and the confirm click rely on it being
        // non-null.
        presenter = new ProfilePresenterImpl(this);


    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs before loadPasswordState on every resume, including the first one after
        // onCreate and each return from another screen.
        presenter.start();
        presenter.loadPasswordState();
    }

    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        action.setVisibility(View.GONE);

        back.setOnClickListener(new CloseClickListener(this, 2));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onPrimaryAction runs before the request; each answer path (the error callbacks,
                // showError and onPasswordChanged) calls onSecondaryAction.
                onPrimaryAction();
                // Raw field text is passed without trimming and with no local check; any
                // validation result arrives through the show...Error callbacks.
                presenter.changePassword(currentPassword.getText().toString(),
                        newPassword.getText().toString(),confirmNewPassword.getText().toString());
            }
        });

    }

    @Override
    public void setupTranslations() {
        SharedHelpers.showTranslation("back",back);
        // The title has no fallback text, while the confirm button and the three labels also pass
        // a default text, such as 'CONFIRM UPDATE', alongside the key.
        title.setText(AppCache.getInstance().getTranslation("change_password_caps").toUpperCase());
        confirm.setText(AppCache.getInstance().getTranslationOrDefault("confirm_update_caps","CONFIRM UPDATE").toUpperCase());
        TranslationUtils.setTranslatedText("confirm_new_password","CONFIRM NEW PASSWORD",confirmNewPasswordLabel);
        TranslationUtils.setTranslatedText("new_password","NEW PASSWORD",newPasswordLabel);
        TranslationUtils.setTranslatedText("current_password","CURRENT PASSWORD",currentPasswordLabel);
    }

    @Override
    public void trackEvent(String action, @Nullable HashMap<String, String> data, String label, double value) {
        // Every event is logged under the fixed name MyAccountView with only data forwarded;
        // action, label and value are not passed on.
        logAnalyticsEvent("MyAccountView",data,null,0);
    }

    @Override
    public void showCustomerInfo(String firstName, String lastName, String phoneNumber, String email) {

    }

    @Override
    public void onProfileSaved() {

    }

    @Override
    public void onProfileUpdated() {

    }

    public static final int DEFAULT_FLAG = 0;

    @Override
    public void setGuestVisible(boolean visible) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onData(ProfilePresenter presenter) {

        // Swaps in the presenter handed back, so later clicks and resumes use it instead of the
        // one built in onCreate.
        this.presenter = (ProfilePresenter) presenter;

    }
    @Override
    public void showPasswordError(String error) {
        try
        {
            // An empty string hides the message; any other text is shown after onSecondaryAction.
            // A null error throws inside the try and is only printed, leaving the view unchanged.
            if (error.isEmpty()) {
                newPasswordError.setVisibility(View.GONE);
            } else {
                onSecondaryAction();
                newPasswordError.setText(error);
                newPasswordError.setVisibility(View.VISIBLE);
            }
        }catch (NullPointerException e)
        {
            e.printStackTrace();

        }
    }

    @Override
    public void showFirstNameError(String error) {

    }

    @Override
    public void showLastNameError(String error) {

    }

    @Override
    public void showEmailError(String error) {

    }

    @Override
    public void showCurrentPasswordError(String error) {
        try
        {
            // Same rule as showPasswordError (empty hides, text shows), applied to the
            // current-password message.
            if (error.isEmpty()) {
                currentPasswordError.setVisibility(View.GONE);
            } else {
                onSecondaryAction();
                currentPasswordError.setText(error);
                currentPasswordError.setVisibility(View.VISIBLE);
            }
        }catch (NullPointerException e)
        {
            e.printStackTrace();

        }
    }

    @Override
    public void showPhoneError(String error) {

    }

    @Override
    public void showConfirmPasswordError(String error) {
        onSecondaryAction();
        try
        {
            // Empty hides confirmNewPasswordError; non-empty text is written into it and shown.
            if (error.isEmpty()) {
                confirmNewPasswordError.setVisibility(View.GONE);
            } else {
                onSecondaryAction();
                confirmNewPasswordError.setText(error);
                confirmNewPasswordError.setVisibility(View.VISIBLE);
            }
        }catch (NullPointerException e)
        {
            e.printStackTrace();

        }
    }

    @Override
    public void showError(String error) {
        // The general error goes to onMessage with an empty first argument, after
        // onSecondaryAction.
        onSecondaryAction();
        onMessage("",error);
    }

    @Override
    public void setPasswordSet(boolean passwordSet) {

    }

    @Override
    public void showAddresses(ArrayList<Address> addresses) {

    }

    @Override
    public void showEmptyAddresses() {

    }

    @Override
    public void onPasswordChanged() {
        onSecondaryAction();
        try
        {
            // The success message falls back to 'Password Updated' when no translation exists; the
            // screen is then left through onBackPressed and finish.
            Toast.makeText(this,AppCache.getInstance().getTranslationOrDefault("password_updated","Password Updated") ,Toast.LENGTH_SHORT).show();
            this.onBackPressed();
            finish();
        }catch (NullPointerException e)
        {
            e.printStackTrace();
        }


    }

    @Override
    public void refreshAddressList() {

    }
}
