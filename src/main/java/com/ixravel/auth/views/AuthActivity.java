/*
 * Hosts the sign-in and registration pages and, once a login succeeds, sends the user on to a
 * screen chosen from the flags the caller passed in. onCreate copies the caller's boolean extras
 * into fields and registers three result launchers. onResume rebuilds the Facebook, Google and
 * Twitter clients every time the screen returns. The presenter reports back through the LoginView
 * methods, which route field errors to the fragment on the current page and end the progress
 * started by onPrimaryAction by calling onSecondaryAction. Sign-up or verification opens a code
 * dialog and registers an SMS receiver, whose consent intent runs through smsLauncher to fill the
 * dialog's code.
 */
package com.ixravel.auth.views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.api.callback.PreferencesStore;
import app.auth.FacebookLoginCallback;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.cart.SlideAnimations;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.durratchina.android.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.tabs.TabLayout;
import com.ixravel.base.BaseActivity;
import com.ixravel.history.views.OrdersActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.verification.views.CodeDialogFragment;


import customer.login.SmsReceiver;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import login.AuthPagerAdapter;
import login.LoginContract;
import login.LoginPresenter;
import login.LoginView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

/**
 * Acts as the presenter's view and as the Facebook login callback, and receives events from the
 * sign-in fragment.
 */
public class AuthActivity
        extends BaseActivity
        implements LoginView, FacebookCallback<LoginResult>, SignInFragment.Listener {
    public static final int DEFAULT_CODE;
    @BindView(R.id.close)
    public ImageButton close;
    /**
     * The code dialog shown most recently; the SMS callbacks write the extracted code into it, and
     * it stays null until a dialog is first shown.
     */
    public CodeDialogFragment codeDialog;
    /**
     * Recreated in every onResume, so Facebook results reaching onActivityResult go to the manager
     * registered last.
     */
    public CallbackManager callbackManager;
    /**
     * These booleans come from the caller's extras in onCreate; onComplete and onBackPressed use
     * them to choose where to go, and they are passed on to GuestActivity and the code dialog.
     */
    public boolean cart = false;
    public boolean fromDelete = false;
    public GoogleSignInClient googleSignInClient;
    public ActivityResultLauncher<Intent> googleSignInLauncher;
    public ActivityResultLauncher<Intent> smsLauncher;
    /**
     * At most one receiver is kept registered: it is replaced in onSignUpSuccess and
     * requireVerification and unregistered in onDestroy.
     */
    public SmsReceiver smsReceiver;
    @BindView(R.id.main_layout)
    public ConstraintLayout mainLayout;
    public AuthPagerAdapter pagerAdapter;
    public LoginContract presenter;
    /**
     * True opens page 0 in setupViews and false opens page 1.
     */
    public boolean signIn = true;
    public boolean orderHistory = false;
    public boolean orderType = false;
    public boolean favoriteMenuItem = false;
    public boolean elvetro = false;
    public boolean fromNormal = false;
    public ActivityResultLauncher<Intent> guestLauncher;
    /**
     * Created in onResume; onActivityResult requires it to be non-null, so a result arriving
     * before the first onResume throws NullPointerException.
     */
    public TwitterAuthClient twitterAuthHandler;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    public boolean favoriteHome = false;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_auth);
        ButterKnife.bind(this);
        this.presenter = new LoginPresenter(this);
        this.tabLayout.setBackgroundResource(R.color.page_background_color);
        // getExtras returns null when the intent has no extras; each key is checked with
        // containsKey, so an absent key leaves its field at the default above.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("elvetro")) {
                this.elvetro = extras.getBoolean("elvetro");
            }
            if (extras.containsKey("fromNormal")) {
                this.fromNormal = extras.getBoolean("fromNormal");
            }
            if (extras.containsKey("sign_in")) {
                this.signIn = extras.getBoolean("sign_in");
            }
            if (extras.containsKey("order_history")) {
                this.orderHistory = extras.getBoolean("order_history");
            }
            if (extras.containsKey("cart")) {
                this.cart = extras.getBoolean("cart");
            }
            if (extras.containsKey("order_type")) {
                this.orderType = extras.getBoolean("order_type");
            }
            if (extras.containsKey("favorite_home")) {
                this.favoriteHome = extras.getBoolean("favorite_home");
            }
            if (extras.containsKey("favorite_menu_item")) {
                this.favoriteMenuItem = extras.getBoolean("favorite_menu_item");
            }
            if (extras.containsKey("from_delete")) {
                this.fromDelete = extras.getBoolean("from_delete");
            }
        }
        // The Activity Result API requires launchers to be registered before the activity is
        // started, which is why all three are registered here and not when they are used.
        this.googleSignInLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {

            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null) {
                    Intent data = result.getData();
                    if (data != null) {
                        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                        try {
                            // getResult with ApiException.class rethrows a failed Google sign-in
                            // as that exception, which the catch below turns into a toast.
                            GoogleSignInAccount account = task.getResult(ApiException.class);
                            if (account != null) {
                                // Shows progress before the presenter call; the presenter's later
                                // success or error callback ends it through onSecondaryAction.
                                AuthActivity.this.onPrimaryAction();
                                AuthActivity.this.presenter.loginWithGoogle(account.getEmail(), account.getIdToken());
                            } else {
                                AuthActivity.this.showToast(AppCache.getInstance().getTranslation("google_error"));
                            }
                        } catch (ApiException exception) {
                            exception.printStackTrace();
                            AuthActivity.this.showToast(AppCache.getInstance().getTranslation("google_error"));
                        }
                    } else {
                        // Sign-in cancelled: the progress that the click started ends.
                        AuthActivity.this.onSecondaryAction();
                    }
                }
            }
        });
        this.smsLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {

            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null) {
                    Intent data = result.getData();
                    if (data != null) {
                        // This key is the value of SmsRetriever.EXTRA_SMS_MESSAGE, holding the SMS
                        // text the user agreed to share.
                        String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                        if (message != null) {
                            // Keeps the last standalone number of OTP length found in the SMS text
                            Matcher matcher = Pattern.compile(String.format("\\b\\d{%s}\\b",
                                    String.valueOf(AppCache.getInstance().getConcept().getOtpLength()))).matcher(message);
                            String code = "";
                            // With an OTP length of 4 and the text "Code 1234 ref 5678", the loop
                            // sees 1234 and then 5678 and keeps "5678"; a run such as 12345 does
                            // not match because of the word boundaries; with no match, code stays
                            // "".
                            while (matcher.find()) {
                                code = matcher.group(0);
                            }
                            CodeDialogFragment dialog = AuthActivity.this.codeDialog;
                            if (dialog != null) {
                                dialog.setCode(code);
                            }
                        }
                    }
                }
            }
        });
        // Used only by the elvetro branch of onForgotPasswordRequested.
        this.guestLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {

            @Override
            public void onActivityResult(ActivityResult result) {
                // -1 is RESULT_OK. Only the elvetro flow passes the guest result back to the
                // caller; otherwise this activity stays open.
                if (result.getResultCode() == -1 && AuthActivity.this.elvetro) {
                    AuthActivity.this.setResult(-1, new Intent());
                    AuthActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void setUsernameError(String message) {
        ((LoginView) this.pagerAdapter.getItem(this.viewPager.getCurrentItem())).setUsernameError(message);
        // An empty message clears the field error and leaves progress running; a non-empty message
        // also ends the progress.
        if (!message.isEmpty()) {
            this.onSecondaryAction();
        }
    }

    @Override
    public void showMessage(String message) {
        this.onMessage("", message);
    }

    /**
     * Handles results from activities started with request codes instead of launchers: code 6
     * brings back an SMS consent result, code 1 a Google sign-in, and every other code goes to the
     * Facebook and Twitter handlers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK; an SMS result with any other result code falls through to the final
        // branch.
        if (requestCode == 6 && resultCode == -1) {
            String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            if (message != null) {
                Matcher matcher = Pattern.compile(String.format("\\b\\d{%s}\\b",
                        String.valueOf(AppCache.getInstance().getConcept().getOtpLength()))).matcher(message);
                String code = "";
                while (matcher.find()) {
                    code = matcher.group(0);
                }
                CodeDialogFragment dialog = this.codeDialog;
                if (dialog != null) {
                    dialog.setCode(code);
                }
            }
        } else if (requestCode == 1) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null) {
                    this.onPrimaryAction();
                    this.presenter.loginWithGoogle(account.getEmail(), account.getIdToken());
                } else {
                    this.showToast(AppCache.getInstance().getTranslation("google_error"));
                }
            } catch (ApiException exception) {
                exception.printStackTrace();
                this.showToast(AppCache.getInstance().getTranslation("google_error"));
            }
        } else {
            // Both handlers receive every result whose code is neither 1 nor a successful 6.
            this.callbackManager.onActivityResult(requestCode, resultCode, data);
            TwitterAuthClient authHandler = this.twitterAuthHandler;
            Objects.requireNonNull(authHandler);
            authHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (this.fromDelete) {
            Intent intent = new Intent(this, MainActivity.class);
            // 268468224 is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TASK, so
            // MainActivity starts in a fresh task with the back stack cleared.
            intent.setFlags(268468224);
            this.startActivity(intent);
            this.overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
        } else {
            // Clears the favorite category and item held in AppCache, so they are not left set
            // once the user backs out of sign-in.
            AppCache.getInstance().setFavoriteMenuCategory(null);
            AppCache.getInstance().setFavoriteMenuItem(null);
            // Order-type and elvetro callers get RESULT_OK even on back, so they proceed rather
            // than treat the close as a cancel.
            if (this.orderType || this.elvetro) {
                this.setResult(-1, new Intent());
            } else {
                super.onBackPressed();
            }
        }
        this.finish();
    }

    @Override
    public void onFavoritesLoaded() {
        // Once favorites have loaded, the login finishes by the same route as any other completed
        // login.
        onComplete();
    }

    /**
     * Branches run in this order: elvetro, then fromNormal, then orderType, then orderHistory,
     * favoriteHome and favoriteMenuItem. The first flag that is set wins; for example, with both
     * orderHistory and favoriteHome set, the user goes to OrdersActivity.
     */
    @Override
    public void onComplete() {
        this.onSecondaryAction();
        Intent intent = new Intent(this, MainActivity.class);
        if (this.elvetro) {
            // The elvetro caller gets RESULT_OK and no new activity is started; the finish at the
            // end closes this screen.
            this.setResult(-1, new Intent());
        } else {
            if (this.fromNormal) {
                intent.putExtra("home", true);
                this.startActivity(intent);
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so the new MainActivity is left; the return skips the final
                // finish.
                this.finishAffinity();
                return;
            }
            if (!this.orderType) {
                intent.putExtra("cart", this.cart);
                if (this.orderHistory) {
                    intent = new Intent(this, OrdersActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (this.favoriteHome) {
                    intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                } else if (this.favoriteMenuItem) {
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("menu", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                } else {
                    intent.putExtra("home", true);
                    intent.putExtra("menu", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            } else {
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("order_type", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }
            // Every destination except the elvetro and fromNormal ones gets sign_in set to true.
            intent.putExtra("sign_in", true);
            this.startActivity(intent);
        }
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is registered only once a code dialog is shown, hence the null check; each
        // new dialog unregisters the one before, so only the last is left to unregister here.
        if (this.smsReceiver != null) {
            this.unregisterReceiver(this.smsReceiver);
        }
    }

    @Override
    public void onCancel() {
        this.onSecondaryAction();
        this.showToast(AppCache.getInstance().getTranslation("facebook_error"));
    }

    @Override
    public void onForgotPasswordRequested() {
        Customer customer = AppPreferences.instance.getCustomer();
        // With no stored customer this is false, and the && keeps getAttributes from being called;
        // a stored account whose type is anything but "full", in any case, counts as partial.
        boolean partialAccount = AppPreferences.instance.hasCustomer()
                && !customer.getAttributes().getAccountType().equalsIgnoreCase("full");
        if (!partialAccount) {
            // The new screen gets the same routing flags this activity received.
            Intent intent = new Intent(this, GuestActivity.class);
            intent.putExtra("elvetro", this.elvetro);
            intent.putExtra("order_history", this.orderHistory);
            intent.putExtra("cart", this.cart);
            intent.putExtra("order_type", this.orderType);
            intent.putExtra("favorite_home", this.favoriteHome);
            intent.putExtra("favorite_menu_item", this.favoriteMenuItem);
            if (!this.elvetro) {
                this.startActivity(intent);
                this.overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
            } else {
                // Elvetro goes through the launcher so that guestLauncher can forward RESULT_OK
                // and close this screen.
                this.guestLauncher.launch(intent);
            }
        } else {
            // For a partial account this just leaves the screen; onBackPressed also finishes the
            // activity.
            this.onBackPressed();
        }
    }

    @Override
    public void onGuestSignIn() {
        this.onPrimaryAction();
        // Signing out first clears the Google account chosen earlier, so the sign-in intent asks
        // for an account again instead of reusing it.
        this.googleSignInClient.signOut();
        this.onPrimaryAction();
        Intent intent = this.googleSignInClient.getSignInIntent();
        // The result arrives in googleSignInLauncher's callback, and a cancel there ends the
        // progress started here.
        this.googleSignInLauncher.launch(intent);
    }

    @Override
    public void onError(FacebookException exception) {
        this.onSecondaryAction();
        this.showToast(exception.getMessage());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls return the new intent, but the flags are read only in onCreate, so
        // they are not reloaded from it.
        this.setIntent(intent);
    }

    @Override
    public void showError(String message) {
        this.onMessage("", message);
    }

    @Override
    public void onLanguageSelected(String language) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        LanguageManager.getInstance().setLanguageSetting(language);
        // The value is upper-cased, so "en" is logged as "EN".
        hashMap.put("ChangeLanguage", language.toUpperCase());
        this.logAnalyticsEvent("ChangeLanguage", hashMap, null, 0.0);
        LanguageManager.getInstance().applyLocale(this);
        Configuration configuration = new Configuration();
        configuration.locale = new Locale(language);
        this.getResources().updateConfiguration(configuration, this.getResources().getDisplayMetrics());
        PreferencesStore.instance.saveLanguage(LanguageManager.getInstance().isEnglish() ? "en-us" : "ar-sa");
        this.presenter.syncPendingData();
        this.startActivity(new Intent(this, AuthActivity.class));
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.start();
        // A new manager is registered with LoginManager on every resume, replacing the previous
        // callback registration.
        this.callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(this.callbackManager, this);
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // An ID token is given only when requestIdToken is called; without it, getIdToken in the
        // Google result would return null and loginWithGoogle would get no token.
        builder.requestIdToken(com.bumptech.glide.f_2.getGoogleSignInClientId(this));
        builder.requestEmail();
        GoogleSignInOptions options = builder.build();
        this.googleSignInClient = GoogleSignIn.getClient(this, options);
        TwitterAuthConfig authConfig = new TwitterAuthConfig(this.getString(R.string.twitter_api_key), this.getString(R.string.twitter_secret_key));
        // 3 is Log.DEBUG.
        TwitterConfig config = new TwitterConfig.Builder(this).logger(new DefaultLogger(3)).twitterAuthConfig(authConfig).debug(true).build();
        Twitter.initialize(config);
        // Signs out any Twitter session left from an earlier visit.
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
        // Created after Twitter.initialize, because TwitterAuthClient relies on the Twitter SDK
        // having been initialized.
        this.twitterAuthHandler = new TwitterAuthClient();
    }

    @Override
    public void onSuccess(LoginResult result) {
        AccessToken accessToken = result.getAccessToken();
        String token = accessToken.getToken();
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new FacebookLoginCallback(this, token));
        Bundle bundle = new Bundle();
        bundle.putString("fields", "email");
        request.setParameters(bundle);
        request.executeAsync();
    }

    @Override
    public void setPresenter(Object object) {
        this.presenter = (LoginContract) object;
    }

    @Override
    public void setupTranslations() {
    }

    @Override
    public void setupViews() {
        this.playAnimation(Techniques.SlideInUp, 250L, this.tabLayout, 8);
        this.pagerAdapter = new AuthPagerAdapter(this.getSupportFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Depends on signIn having been set in onCreate, so that a sign_in false extra opens page
        // 1.
        this.viewPager.setCurrentItem(!this.signIn ? 1 : 0);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // On every page change the adapter is told its data changed, so the pager
                // refreshes its pages.
                AuthActivity.this.pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }
        });
        this.close.setOnClickListener(new com.nguyenhoanglam.imagepicker.ui.imagepicker.d_2(this, 2));
    }

    @Override
    public void onSignUpSuccess(boolean guest, String customerId, String email, String password, String phoneNumber) {
        this.onSecondaryAction();
        if (this.codeDialog != null && this.codeDialog.getDialog() != null && this.codeDialog.getDialog().isShowing()) {
            this.codeDialog.refresh();
            return;
        }
        // The old receiver is unregistered before its reference is replaced, since it could not be
        // unregistered once the reference is lost.
        if (this.smsReceiver != null) this.unregisterReceiver(this.smsReceiver);
        this.smsReceiver = new SmsReceiver();
        this.smsReceiver.listener = new SmsReceiver.SmsListener() {

            @Override
            public void onConsentIntent(Intent intent) {
                // Launching the consent intent shows the system prompt; if the user allows it, the
                // SMS text comes back to smsLauncher's callback.
                if (intent != null) {
                    try {
                        AuthActivity.this.smsLauncher.launch(intent);
                    } catch (ActivityNotFoundException activityNotFoundException) {
                        activityNotFoundException.printStackTrace();
                    }
                }
            }

            @Override
            public void onTimeout() {
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // The permission argument means only broadcasters that hold Play services' SEND permission
        // can reach this receiver.
        this.registerReceiver(this.smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
        // A null sender means messages from any phone number can trigger the consent prompt; the
        // receiver is registered first so it is ready for the SMS_RETRIEVED broadcast.
        Task<Void> task = SmsRetriever.getClient(this).startSmsUserConsent(null);
        task.addOnSuccessListener(result -> { });
        task.addOnFailureListener(e -> e.getMessage());
        Bundle bundle = new Bundle();
        bundle.putBoolean("guest", guest);
        bundle.putBoolean("order_history", this.orderHistory);
        bundle.putBoolean("cart", this.cart);
        bundle.putBoolean("order_type", this.orderType);
        bundle.putBoolean("favorite_home", this.favoriteHome);
        bundle.putBoolean("favorite_menu_item", this.favoriteMenuItem);
        bundle.putString("customer_id", customerId);
        bundle.putString("email", email);
        bundle.putString("password", password);
        bundle.putString("phone_number", phoneNumber);
        // The field is reassigned, so smsLauncher's callback fills this newest dialog.
        this.codeDialog = new CodeDialogFragment();
        this.codeDialog.setArguments(bundle);
        this.codeDialog.show(this.getSupportFragmentManager(), "CodeDialogFragment");
    }

    @Override
    public void setPhoneError(String message) {
        Fragment fragment = this.pagerAdapter.getItem(this.viewPager.getCurrentItem());
        if (fragment instanceof RegisterFragment) {
            ((RegisterFragment) fragment).setPhoneError(message);
        } else if (fragment instanceof SignInFragment) {
            ((SignInFragment) fragment).setPhoneError(message);
        }
        if (!message.isEmpty()) {
            this.onSecondaryAction();
        }
    }

    @Override
    public void setEmailError(String message) {
        Fragment fragment = this.pagerAdapter.getItem(this.viewPager.getCurrentItem());
        if (fragment instanceof SignInFragment) {
            Objects.requireNonNull((SignInFragment) fragment);
        } else if (fragment instanceof RegisterFragment) {
            ((RegisterFragment) fragment).setEmailError(message);
        }
        if (!message.isEmpty()) {
            this.onSecondaryAction();
        }
    }

    @Override
    public void setNameError(String message) {
        Fragment fragment = this.pagerAdapter.getItem(this.viewPager.getCurrentItem());
        // Only the registration page is given a name error; on any other page the message is not
        // shown, but it still ends the progress.
        if (fragment instanceof RegisterFragment) {
            ((RegisterFragment) fragment).setNameError(message);
        }
        if (!message.isEmpty()) {
            this.onSecondaryAction();
        }
    }

    @Override
    public void initialize() {
    }

    /**
     * Ends the progress before showing the toast, so every error that reaches this method also
     * stops the progress.
     */
    public void showToast(String message) {
        this.onSecondaryAction();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPasswordError(String message) {
        Fragment fragment = this.pagerAdapter.getItem(this.viewPager.getCurrentItem());
        if (fragment instanceof SignInFragment) {
            ((SignInFragment) fragment).setPasswordError(message);
        } else if (fragment instanceof RegisterFragment) {
            ((RegisterFragment) fragment).setPasswordError(message);
        }
        if (!message.isEmpty()) {
            this.onSecondaryAction();
        }
    }

    @Override
    public void requireVerification(String customerId, String email, String password) {
        this.onSecondaryAction();
        if (this.codeDialog != null) {
            this.codeDialog.dismiss();
        }
        if (this.smsReceiver != null) this.unregisterReceiver(this.smsReceiver);
        this.smsReceiver = new SmsReceiver();
        this.smsReceiver.listener = new SmsReceiver.SmsListener() {

            @Override
            public void onConsentIntent(Intent intent) {
                if (intent != null) {
                    try {
                        AuthActivity.this.smsLauncher.launch(intent);
                    } catch (ActivityNotFoundException activityNotFoundException) {
                        activityNotFoundException.printStackTrace();
                    }
                }
            }

            @Override
            public void onTimeout() {
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        this.registerReceiver(this.smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
        Task<Void> task = SmsRetriever.getClient(this).startSmsUserConsent(null);
        task.addOnSuccessListener(result -> { });
        task.addOnFailureListener(e -> e.getMessage());
        Bundle bundle = new Bundle();
        bundle.putBoolean("guest", false);
        bundle.putBoolean("order_history", this.orderHistory);
        bundle.putBoolean("cart", this.cart);
        bundle.putBoolean("order_type", this.orderType);
        bundle.putBoolean("favorite_home", this.favoriteHome);
        bundle.putBoolean("favorite_menu_item", this.favoriteMenuItem);
        bundle.putString("customer_id", customerId);
        bundle.putString("email", email);
        bundle.putString("password", password);
        bundle.putString("phone_number", "");
        this.codeDialog = new CodeDialogFragment();
        this.codeDialog.setArguments(bundle);
        this.codeDialog.show(this.getSupportFragmentManager(), "CodeDialogFragment");
    }

    @Override
    public void signInWithToken(String login, String password) {
        this.onPrimaryAction();
        this.presenter.loginCustomer2(login, password);
    }

    @Override
    public void trackEvent(String event, HashMap<String, String> hashMap, String currency, double value) {
        // Logs the given map under the fixed event name "Login", with no currency and a value of
        // zero.
        this.logAnalyticsEvent("Login", hashMap, null, 0.0);
    }
}
