/*
 * Shows the signed-in customer's account screen: name, phone, e-mail, bookmarked addresses and
 * saved cards, with buttons to edit, change password, add an address and log out. onCreate binds
 * the views and creates a ProfilePresenterImpl. Each onResume asks that presenter to start and to
 * load the password state and cards, and the presenter answers through the ProfileView callbacks
 * implemented here. savedCards is one list shared with AccountSavedCardsAdapter, so
 * refreshAddressList updates it in place. Logging out clears the social sign-ins, cart, token and
 * stored customer, then leaves through onBackPressed, which opens MainActivity's menu and finishes
 * this screen.
 */
package com.ixravel.account.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.LoginManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.f_2;
import com.durratchina.android.R;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.button.MaterialButton;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.e;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.AddressActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import account.profile.AddressAdapter;
import account.profile.ProfilePresenter;
import account.profile.ProfilePresenterImpl;
import account.profile.ProfileView;

import translation.TranslationUtils;

import app.api.callback.PreferencesStore;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.PriceFormatter2;
import app.cart.SlideAnimations;
import app.functions.SharedHelpers;

import java.util.ArrayList;
import java.util.HashMap;


import com.google.android.gms.auth.api.signin.GoogleSignIn;

public class AccountActivity extends BaseActivity implements ProfileView {

    public static final int ZERO_VALUE = 0;

    /**
     * Created in onCreate and may be replaced through onData; lifecycle calls and the address
     * adapter both use whichever instance is current at the time.
     */
    public ProfilePresenter presenter;

    /**
     * Set only by the log-out button, just before onBackPressed reads it to decide whether to add
     * the isFromLogOut extra.
     */
    public boolean loggedOut = false;

    /**
     * This same list object is handed to savedCardsAdapter, so it must be cleared and refilled,
     * never reassigned, or the adapter would keep showing the old list.
     */
    public ArrayList<CustomerCard> savedCards = new ArrayList<>();

    public AccountSavedCardsAdapter savedCardsAdapter;

    @BindView(R.id.your_details_label)
    public TextView details;

    @BindView(R.id.full_name)
    public TextView fullName;

    @BindView(R.id.phone_number)
    public TextView phoneNumber;
    
    @BindView(R.id.email)
    public TextView email;

    @BindView(R.id.log_out)
    public MaterialButton logOut;

    @BindView(R.id.rv_bookmarked_addresses)
    public RecyclerView rvAddresses;

    @BindView(R.id.bookmarked_addresses_label)
    public TextView bookmarkedAddressesLabel;

    @BindView(R.id.add_address)
    public MaterialButton addAddress;

    @BindView(R.id.saved_cards_label)
    public TextView savedCardsLabel;

    @BindView(R.id.rv_saved_cards)
    public RecyclerView rvSavedCards;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.back)
    public MaterialButton back;

    @BindView(R.id.cart)
    public ConstraintLayout cart;

    @BindView(R.id.action)
    public MaterialButton action;

    @BindView(R.id.change_password)
    public MaterialButton changePassword;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        // Created only after ButterKnife.bind, so any view callback the presenter triggers finds
        // the bound fields already set.
        presenter = new ProfilePresenterImpl(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from ChangePasswordActivity or AddressActivity
        // reloads the profile, password state and cards.
        onPrimaryAction();
        presenter.start();
        presenter.loadPasswordState();
        presenter.loadCards();
    }

    @Override
    public final void setupViews() {

        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        action.setVisibility(View.VISIBLE);

        back.setOnClickListener(new e(this, 1));

        action.setOnClickListener(new com.nguyenhoanglam.imagepicker.ui.imagepicker.d_2(this, 1));

        // Order matters: sessions and caches are cleared and loggedOut is set before
        // onBackPressed, which reads loggedOut while building its intent. The Task returned by the
        // Google signOut is not awaited, so navigation does not wait for it.
        logOut.setOnClickListener(v -> {
            LoginManager.getInstance().logOut();
            // A Google sign-in client with default sign-in, an ID token request and an e-mail
            // request is built here solely so signOut can be called on it.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(f_2.getGoogleSignInClientId(this))
                    .requestEmail()
                    .build();
            GoogleSignIn.getClient(this, gso).signOut();
            presenter.syncSession();
            AppCache.getInstance().clearCartAndOrder();
            PreferencesStore.instance.clearLegacyToken();
            AppPreferences.instance.setCustomer(null);
            loggedOut = true;
            onBackPressed();
        });

        changePassword.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChangePasswordActivity.class);
            startActivity(intent);
            overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
        });

        addAddress.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddressActivity.class);
            // The launch carries a fromAccount extra of true for AddressActivity to read.
            intent.putExtra("fromAccount", true);
            startActivity(intent);
            overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
        });

        // The null check keeps one adapter per activity instance even if setupViews runs again.
        // refreshAddressList depends on this field being set before it is called.
        if (savedCardsAdapter == null) {
            savedCardsAdapter = new AccountSavedCardsAdapter(savedCards);
        }
        rvSavedCards.setAdapter(savedCardsAdapter);

    }

    @Override
    public final void setupTranslations() {
        SharedHelpers.showTranslation("back", back);
        SharedHelpers.showTranslation("account", title);
        SharedHelpers.showTranslation("edit_caps", action);
        // Unlike the other labels, the change-password text is looked up directly and upper-cased
        // after lookup, so a lowercase translation still shows in capitals.
        changePassword.setText(AppCache.getInstance().getTranslationOrDefault("change_password_caps", "CHANGE PASSWORD").toUpperCase());
        TranslationUtils.setTranslatedText("your_details_caps", "YOUR DETAILS", details);
        SharedHelpers.showTranslation("logout_caps", logOut);
        TranslationUtils.setTranslatedText("bookmarked_addresses_caps", "BOOKMARKED ADDRESSES", bookmarkedAddressesLabel);
        TranslationUtils.setTranslatedText("add_an_address_caps", "ADD AN ADDRESS", addAddress);
        TranslationUtils.setTranslatedText("saved_cards", "SAVED CARDS", savedCardsLabel);
    }

    @Override
    public final void onBackPressed() {
        // MainActivity is asked to open on its menu, with home, cart and settings all false.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("home", false);
        intent.putExtra("menu", true);
        intent.putExtra("cart", false);
        intent.putExtra("settings", false);
        if (loggedOut) {
            intent.putExtra("isFromLogOut", true);
        }
        // REORDER_TO_FRONT brings an existing MainActivity instance forward instead of stacking a
        // new one, and finish then drops this screen from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        overridePendingTransition(SlideAnimations.getSystemForwardAnimation(), SlideAnimations.getReverseBackwardAnimation());
        finish();
    }

    @Override
    public final void onProfileSaved() {

    }

    @Override
    public final void onPasswordChanged() {

    }

    @Override
    public final void showFirstNameError(String error) {

    }

    @Override
    public final void showLastNameError(String error) {

    }

    @Override
    public final void showPhoneError(String error) {

    }

    @Override
    public final void showEmailError(String error) {

    }

    @Override
    public final void showPasswordError(String error) {

    }

    @Override
    public final void showCurrentPasswordError(String error) {

    }

    @Override
    public final void showConfirmPasswordError(String error) {

    }

    @Override
    public final void showProgress() {

    }

    @Override
    public final void showMessage(String message) {
        onSecondaryAction();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showError(String error) {
        onMessage("", error);
    }

    @Override
    public final void onProfileUpdated() {

    }

    @Override
    public final void trackEvent(String eventType, HashMap<String, String> eventParams, String eventCategory, double eventValue) {
        // Logs under the fixed name MyAccountView with eventParams only. eventType, eventCategory
        // and eventValue are not passed on; null and 0.0 go in their place.
        logAnalyticsEvent("MyAccountView", eventParams, null, 0.0);
    }

    @Override
    public final void showCustomerInfo(String firstName, String lastName, String phoneNumber, String email) {
        // With "Ana" and "Li" this shows "Ana Li". A null part appears as the text null, because
        // of Java string concatenation.
        fullName.setText(firstName + " " + lastName);

        // For this concept the leading digit is replaced by the dialing code and the e-mail is hidden
        if(f_2.getApplicationKey().equalsIgnoreCase("SeBwUS2G9SEnkwty")){
            // For example, dialing code "+44" and "07700900123" give "+447700900123". An empty
            // number would throw from substring(1), and a null one would throw a
            // NullPointerException.
            phoneNumber = AppCache.getInstance().getConcept().getDialingCode() + phoneNumber.substring(1);
            this.email.setVisibility(View.GONE);
        }

        // The parameter shadows the field of the same name, so this. is needed to reach the
        // TextView. The e-mail text is still set even when that view has just been hidden.
        this.phoneNumber.setText(PriceFormatter2.localizeDigits(phoneNumber));
        this.email.setText(email);
    }

    @Override
    public final void setGuestVisible(boolean visible) {
        // visible true with any other key gives VISIBLE. visible true with the matching key, or
        // visible false, gives GONE.
        email.setVisibility(visible && !f_2.getApplicationKey().equalsIgnoreCase("SeBwUS2G9SEnkwty") ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setPasswordSet(boolean set) {
        changePassword.setVisibility(set ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showAddresses(ArrayList<Address> addresses) {

        // A null list would throw here. A non-empty list gets a fresh AddressAdapter built from
        // the presenter and false. An empty list only hides the RecyclerView and leaves any
        // earlier adapter attached.
        if (addresses.size() > 0) {
            AddressAdapter addressAdapter = new AddressAdapter(presenter, false);
            rvAddresses.setAdapter(addressAdapter);
            rvAddresses.setVisibility(View.VISIBLE);
        } else {
            rvAddresses.setVisibility(View.GONE);
        }

        onSecondaryAction();
    }

    @Override
    public final void showEmptyAddresses() {

    }

    /**
     * Replaces the presenter, so later onResume calls go to whatever object is passed in.
     */
    @Override
    public final void onData(ProfilePresenter data) {
        presenter = (ProfilePresenter) data;
    }

    @Override
    public final void refreshAddressList() {
        // Reloads the saved cards, not addresses, from AppCache into the shared list. It must run
        // after setupViews has created savedCardsAdapter, or notifyDataSetChanged fails on null.
        // The label hides when no cards remain.
        savedCards.clear();
        savedCards.addAll(AppCache.getInstance().getCustomerCards());
        savedCardsLabel.setVisibility(savedCards.isEmpty() ? View.GONE : View.VISIBLE);
        savedCardsAdapter.notifyDataSetChanged();
    }
}
