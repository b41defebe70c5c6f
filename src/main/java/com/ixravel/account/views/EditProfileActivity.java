/*
 * Account screen where the user edits name and phone, sets a new password, reviews saved addresses
 * and cards, and can reach account deletion. A ProfilePresenter built in onCreate is started on
 * each resume and given the password state request and the 'locations' JSON from the launching
 * intent. It answers through the ProfileView callbacks below, which fill fields, show per-field
 * errors or close the screen. The update button checks locally that the two password fields match
 * before sending anything. One specific concept key changes which of email and phone can be edited
 * and hides the email section.
 */
package com.ixravel.account.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.e;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.PriceFormatter2;
import app.functions.SharedHelpers;

import app.payment.dialogs.DeleteCardDialog;

import translation.TranslationUtils;


import account.profile.ProfilePresenter;
import account.profile.ProfilePresenterImpl;
import account.profile.ProfileView;
import account.profile.AddressAdapter;

import le.PhoneTextWatcher;
import le.DeleteAccountClickListener;

public class EditProfileActivity extends BaseActivity implements ProfileView {

    /**
     * Created once in setupViews and kept across later calls; it is given the savedCards list, and
     * setupViews refills that list before notifyDataSetChanged.
     */
    public AccountDeleteSavedCardsAdapter savedCardsAdapter;
    public static final int DEFAULT_FLAG = 0;
    public DeleteCardDialog deleteCardDialog;
    public ProfilePresenter presenter;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.cart)
    public ConstraintLayout cart;
    @BindView(R.id.firstName)
    public EditText firstName;
    @BindView(R.id.lastName)
    public EditText lastName;
    @BindView(R.id.email)
    public EditText email;
    @BindView(R.id.phoneNumber)
    public EditText phoneNumber;
    @BindView(R.id.newPassword)
    public EditText newPassword;
    @BindView(R.id.confirmPassword)
    public EditText confirmPassword;
    /**
     * Reused for every refill from the customer cards in AppCache; it is cleared first, so
     * repeated setupViews calls do not duplicate cards.
     */
    public ArrayList savedCards = new ArrayList<>();
    @BindView(R.id.update)
    public MaterialButton update;
    @BindView(R.id.addressLabel)
    public TextView addressLabel;
    @BindView(R.id.firstNameLabel)
    public TextView firstNameLabel;
    @BindView(R.id.lastNameLabel)
    public TextView lastNameLabel;
    @BindView(R.id.emailAddressLabel)
    public TextView emailAddressLabel;
    @BindView(R.id.phoneNumberLabel)
    public TextView phoneNumberLabel;
    @BindView(R.id.rvAddresses)
    public RecyclerView rvAddresses;
    @BindView(R.id.rvSavedCards)
    public RecyclerView rvSavedCards;
    @BindView(R.id.savedCardsLabel)
    public TextView savedCardsLabel;
    @BindView(R.id.firstNameError)
    public TextView firstNameError;
    @BindView(R.id.lastNameError)
    public TextView lastNameError;
    @BindView(R.id.phoneNumberError)
    public TextView phoneNumberError;
    @BindView(R.id.newPasswordError)
    public TextView newPasswordError;
    @BindView(R.id.confirmPasswordError)
    public TextView confirmPasswordError;
    @BindView(R.id.passwordContainer)
    public LinearLayout passwordContainer;
    @BindView(R.id.emailContainer)
    public CardView emailContainer;
    @BindView(R.id.delete)
    public MaterialButton delete;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        presenter = new ProfilePresenterImpl(this);


    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
        presenter.loadPasswordState();

        // The 'locations' extra defaults to an empty string when the key is missing; getExtras is
        // dereferenced directly, so the launching intent has to carry extras.
        presenter.loadAddressesFromJson(getIntent().getExtras().getString("locations",""));
    }

    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);

        back.setOnClickListener(new e(this, 2));
        // For this one concept key the email label and field container are hidden;
        // showCustomerInfo checks the same key.
        if (AppCache.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
            emailAddressLabel.setVisibility(View.GONE);
            emailContainer.setVisibility(View.GONE);
        }
        confirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard of the last field runs the same path as tapping update,
                // then hides the keyboard; returning true consumes the action, and any other
                // action falls through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    update.performClick();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(confirmPassword.getWindowToken(), 0);

                    return true;
                }
                return false;
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm text must match the new password; its value is never sent to the
                // presenter.
                String confirm = Objects.requireNonNull(confirmPassword.getText().toString());
                // Both sides are trimmed before comparing, so ' abc' and 'abc ' count as equal; on
                // a mismatch the error is shown and nothing is sent.
                if (!confirm.trim().equals(newPassword.getText().toString().trim())) {
                    TranslationUtils.setTranslatedText("passwords_do_not_match", "Passwords do not match", confirmPasswordError);
                    confirmPasswordError.setVisibility(View.VISIBLE);
                    return;
                }
                // Hides any earlier mismatch message before a valid attempt; onPrimaryAction then
                // runs before the presenter call.
                confirmPasswordError.setVisibility(View.GONE);
                onPrimaryAction();
                // The phone is trimmed, every '+' is removed and the result goes through
                // normalizeDigits; for example ' +20 555 ' becomes '20 555' before normalizing.
                // The email comes from the stored customer, not from the email field, so text
                // typed there is not sent. The new password is trimmed as well.
                presenter.saveProfile(firstName.getText().toString().trim(),
                        lastName.getText().toString().trim(),
                        PriceFormatter2.normalizeDigits(phoneNumber.getText().toString().trim().replace("+", "")),
                        AppPreferences.instance.getCustomer().getAttributes().getEmail(),
                        newPassword.getText().toString().trim());
            }
        });

        // Guarded so the adapter and its listener are built only once per activity instance, even
        // if setupViews runs again.
        if (savedCardsAdapter == null) {
            savedCardsAdapter = new AccountDeleteSavedCardsAdapter(savedCards, new AccountDeleteSavedCardsAdapter.OnDeleteCardListener() {
                @Override
                public void onCardClicked(int position) {

                }
            });
        }
        rvSavedCards.setAdapter(savedCardsAdapter);
        // Clear then addAll from the cache keeps the list equal to the cache contents; the label
        // shows only when at least one card exists.
        savedCards.clear();
        savedCards.addAll(AppCache.getInstance().getCustomerCards());
        if (savedCards.isEmpty())
            savedCardsLabel.setVisibility(View.GONE);
        else savedCardsLabel.setVisibility(View.VISIBLE);
        // Notify after refilling so the adapter redraws from the updated list.
        savedCardsAdapter.notifyDataSetChanged();

    }

    @Override
    public void setupTranslations() {
        SharedHelpers.showTranslation("back", back);
        SharedHelpers.showTranslation("account", title);
        SharedHelpers.showTranslation("first_name", firstNameLabel);
        TranslationUtils.setTranslatedText("last_name", "LAST NAME", lastNameLabel);
        SharedHelpers.showTranslation("email_address", emailAddressLabel);
        SharedHelpers.showTranslation("phone_number", phoneNumberLabel);
        // Hints come from getTranslation with no fallback text, while the last name, update,
        // delete and saved-cards labels also pass a default text.
        firstName.setHint(AppCache.getInstance().getTranslation("enter_first_name"));
        lastName.setHint(AppCache.getInstance().getTranslation("enter_last_name"));
        phoneNumber.setHint(AppCache.getInstance().getTranslation("enter_phone_number_caps"));
        email.setHint(AppCache.getInstance().getTranslation("enter_email"));
        newPassword.setHint(AppCache.getInstance().getTranslation("enter_new_password"));
        confirmPassword.setHint(AppCache.getInstance().getTranslation("confirm_new_password"));
        SharedHelpers.showTranslation("bookmarked_addresses_caps", addressLabel);
        TranslationUtils.setTranslatedText("update_account_caps", "UPDATE", update);
        TranslationUtils.setTranslatedText("delete_account_caps", "DELETE ACCOUNT", delete);
        TranslationUtils.setTranslatedText("saved_cards","SAVED CARDS",savedCardsLabel);
    }

    @Override
    public void trackEvent(String action, @Nullable HashMap<String, String> data, String label, double value) {
        // Logged under the fixed name MyAccountView; only data is forwarded.
        logAnalyticsEvent("MyAccountView", data, null, 0);
    }

    @Override
    public void showCustomerInfo(String firstName, String lastName, String phoneNumber, String email) {
        // append adds to any text already in the fields rather than replacing it.
        this.firstName.append(firstName);
        this.lastName.append(lastName);
        if (AppCache.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
            // Drops the first character and prefixes the concept's dialing code: with code '+20',
            // '0555123' becomes '+20555123'. phoneNumber must be non-empty here, or substring(1)
            // throws. In this branch email is editable and phone is locked; otherwise only email
            // is locked.
            phoneNumber = AppCache.getInstance().getConcept().getDialingCode() + phoneNumber.substring(1);
            this.email.setEnabled(true);
            this.phoneNumber.setEnabled(false);
        } else {
            this.email.setEnabled(false);
        }

        // localizeDigits is applied to the displayed text only; the update click passes this field
        // through normalizeDigits before saving.
        this.phoneNumber.append(PriceFormatter2.localizeDigits(phoneNumber));
        this.email.append(email);
        // The watcher is attached after the initial append, so filling the field here does not
        // reach it; only later edits do.
        PhoneTextWatcher phoneTextWatcher = new PhoneTextWatcher(this);
        this.phoneNumber.addTextChangedListener(phoneTextWatcher);

        // user deletion
        String account_type = AppPreferences.instance.getCustomer().getAttributes().getAccountType();
        // Delete is offered only for the account type 'full', compared ignoring case; any other
        // type hides the button.
        delete.setVisibility(account_type.equalsIgnoreCase("full") ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new DeleteAccountClickListener(this));
    }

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

        // Replaces the presenter used by later clicks, resumes and the address adapter created in
        // showAddresses.
        this.presenter = (ProfilePresenter) presenter;

    }

    @Override
    public void showPasswordError(String error) {
        // An empty error hides the message; other text is shown and onSecondaryAction is called.
        // The first name, last name and phone error methods below follow the same pattern.
        if (error.isEmpty()) {
            newPasswordError.setVisibility(View.GONE);
        } else {
            newPasswordError.setText(error);
            newPasswordError.setVisibility(View.VISIBLE);
            onSecondaryAction();
        }
    }

    @Override
    public void showFirstNameError(String error) {
        if (error.isEmpty()) {
            firstNameError.setVisibility(View.GONE);
        } else {
            firstNameError.setText(error);
            firstNameError.setVisibility(View.VISIBLE);
            onSecondaryAction();
        }
    }

    @Override
    public void showLastNameError(String error) {
        if (error.isEmpty()) {
            lastNameError.setVisibility(View.GONE);
        } else {
            lastNameError.setText(error);
            lastNameError.setVisibility(View.VISIBLE);
            onSecondaryAction();
        }
    }

    @Override
    public void showEmailError(String error) {

    }

    @Override
    public void showCurrentPasswordError(String error) {
        // The current-password message is written into confirmPasswordError, the same view the
        // update click uses for the mismatch message.
        if (error.isEmpty()) {
            confirmPasswordError.setVisibility(View.GONE);
        } else {
            confirmPasswordError.setText(error);
            confirmPasswordError.setVisibility(View.VISIBLE);
            onSecondaryAction();
        }
    }

    @Override
    public void showPhoneError(String error) {
        if (error.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
        } else {
            phoneNumberError.setText(error);
            phoneNumberError.setVisibility(View.VISIBLE);
            onSecondaryAction();
        }
    }

    @Override
    public void showConfirmPasswordError(String error) {

    }

    @Override
    public void showError(String error) {
        // Unlike the other error paths here, no onSecondaryAction call comes before onMessage.
        onMessage("", error);
    }

    @Override
    public void setPasswordSet(boolean passwordSet) {
    }

    @Override
    public void showAddresses(ArrayList<Address> addresses) {
        // The label and list show only when at least one address arrives; the adapter is built
        // from the presenter rather than from this list, and onSecondaryAction runs in both cases.
        if (addresses.size() > 0) {
            addressLabel.setVisibility(View.VISIBLE);
            AddressAdapter addressAdapter = new AddressAdapter(presenter, true);
            rvAddresses.setAdapter(addressAdapter);
        } else addressLabel.setVisibility(View.GONE);
        rvAddresses.setVisibility(addresses.size() > 0 ? View.VISIBLE : View.GONE);
        onSecondaryAction();
    }

    @Override
    public void showEmptyAddresses() {
        // Hides both the list and its label without calling onSecondaryAction.
        rvAddresses.setVisibility(View.GONE);
        addressLabel.setVisibility(View.GONE);
    }

    @Override
    public void onProfileSaved() {
        // Shows the confirmation dialog, then posts finish 2300 ms later on the looper of the
        // calling thread, so the dialog stays visible briefly before the screen closes.
        onSecondaryAction();
        AccountDialogFragment fragment = new AccountDialogFragment();
        fragment.show(getSupportFragmentManager(), "AccountDialogFragment");
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPasswordChanged() {
    }

    @Override
    public void refreshAddressList() {

    }

    @Override
    public void onProfileUpdated() {
        // Shows the translated 'profile_updated' message and leaves through onBackPressed, then
        // finish; a NullPointerException inside is caught and dropped without any output.
        try {
            onSecondaryAction();
            Toast.makeText(this, AppCache.getInstance().getTranslation("profile_updated"), Toast.LENGTH_SHORT).show();
            this.onBackPressed();
            finish();
        } catch (NullPointerException e) {

        }

    }
}
