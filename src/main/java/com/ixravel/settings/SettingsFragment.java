/*
 * Builds a settings screen: the fragment inflates a layout, gets its view fields filled by the
 * binding class, and answers the presenter callbacks that SettingsView declares. setupViews
 * attaches a click listener to each row and button, tints the icons and fills in the version text.
 * setupTranslations sets the label texts from translation keys. Whether the customer-only rows or
 * the sign-in buttons are shown is worked out again from AppPreferences on every resume and after
 * log-out. Most rows open another activity with the same slide transition, while log-out and
 * language change act in place, and the language change restarts MainActivity.
 */
package com.ixravel.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import translation.TranslationUtils;

import com.facebook.login.LoginManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.f_2;
import com.durratchina.android.R;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.button.MaterialButton;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.auth.views.GuestActivity;
import com.ixravel.branches.BranchesActivity;
import com.ixravel.browser.BrowserActivity;
import com.ixravel.concepts.views.ConceptsActivity;
import com.ixravel.favorites.FavoritesActivity;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.history.views.OrdersActivity;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.main.MainActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import java.util.HashMap;
import java.util.Locale;


import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.cart.PriceFormatter2;
import app.cart.SlideAnimations;
import app.cart.ThemeColors;
import app.functions.SharedHelpers;

import app.ui2.BaseFragment;

import xg.SettingsPresenter;
import xg.SettingsPresenterImpl;
import xg.SettingsView;

import app.api.callback.PreferencesStore;

/**
 * The host must be MainActivity, because trackLanguageChange casts the activity to it. The
 * listeners only need getActivity to be non-null at click time, which holds while the fragment is
 * attached.
 */
public class SettingsFragment extends BaseFragment implements SettingsView {

    @BindView(R.id.loyalty_container)
    public ConstraintLayout loyaltyContainer;

    @BindView(R.id.stores_container)
    public ConstraintLayout storesContainer;

    @BindView(R.id.language_container)
    public ConstraintLayout languageContainer;

    @BindView(R.id.change_store_container)
    public ConstraintLayout changeStoreContainer;

    @BindView(R.id.feedback_container)
    public ConstraintLayout feedbackContainer;

    @BindView(R.id.account_container)
    public ConstraintLayout accountContainer;

    @BindView(R.id.favorites_container)
    public ConstraintLayout favoritesContainer;

    @BindView(R.id.order_history_container)
    public ConstraintLayout orderHistoryContainer;

    @BindView(R.id.log_out_container)
    public ConstraintLayout logOutContainer;

    @BindView(R.id.version_build)
    public TextView versionBuild;

    @BindView(R.id.change_store_icon)
    public ImageView changeStoreIcon;

    @BindView(R.id.loyalty_icon)
    public ImageView loyaltyIcon;

    @BindView(R.id.stores_icon)
    public ImageView storesIcon;

    @BindView(R.id.feedback_icon)
    public ImageView feedbackIcon;

    @BindView(R.id.account_icon)
    public ImageView accountIcon;

    @BindView(R.id.favorites_icon)
    public ImageView favoritesIcon;

    @BindView(R.id.order_history_icon)
    public ImageView orderHistoryIcon;

    @BindView(R.id.log_out_icon)
    public ImageView logOutIcon;

    @BindView(R.id.language_icon)
    public ImageView languageIcon;

    @BindView(R.id.change_store_label)
    public TextView changeStoreLabel;

    @BindView(R.id.loyalty_label)
    public TextView loyaltyLabel;

    @BindView(R.id.stores_label)
    public TextView storesLabel;

    @BindView(R.id.feedback_label)
    public TextView feedbackLabel;

    @BindView(R.id.account_label)
    public TextView accountLabel;

    @BindView(R.id.favorites_label)
    public TextView favoritesLabel;

    @BindView(R.id.order_history_label)
    public TextView orderHistoryLabel;

    @BindView(R.id.log_out_label)
    public TextView logOutLabel;

    @BindView(R.id.language_label)
    public TextView languageLabel;

    /**
     * These three auth buttons are shown exactly when the four customer-only rows are hidden, and
     * hidden when those rows are shown; updateAuthVisibility keeps the two groups opposite.
     */
    @BindView(R.id.sign_in)
    public MaterialButton signIn;

    @BindView(R.id.sign_up)
    public MaterialButton signUp;

    @BindView(R.id.guest)
    public MaterialButton guest;

    /**
     * Created in onCreate and kept across configuration changes because the instance is retained.
     * setPresenter casts whatever object it gets, so anything that is not a SettingsPresenter
     * throws ClassCastException.
     */
    public SettingsPresenter presenter;

    @Override
    public void setPresenter(Object presenter) {
        this.presenter=(SettingsPresenter)presenter;
    }

    @Override
    public void onViewDetached() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance skips onCreate when it is recreated, so the presenter built below
        // survives rotation instead of being built again.
        setRetainInstance(true);

        // The presenter is handed this fragment as its SettingsView.
        presenter=new SettingsPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Fills every @BindView field from the inflated view. setupViews and the listeners use
        // those fields without null checks, so binding has to come first.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on every resume, not just once, so its work repeats whenever the user comes
        // back to this screen. The visibility pass follows it so the rows match the customer
        // present at that moment, for example after returning from AuthActivity.
        presenter.start();

        updateAuthVisibility();
    }

    /**
     * Sets two groups to opposite visibility. With no customer, the account, favorites, order
     * history and log-out rows are GONE and sign-in, sign-up and guest are VISIBLE; with a
     * customer it is the reverse. Each view is null-checked, so a call made before binding changes
     * nothing.
     */
    public void updateAuthVisibility() {
        if (!AppPreferences.instance.hasCustomer()) {
            if (accountContainer != null)
                accountContainer.setVisibility(View.GONE);
            if (favoritesContainer != null)
                favoritesContainer.setVisibility(View.GONE);
            if (orderHistoryContainer != null)
                orderHistoryContainer.setVisibility(View.GONE);
            if (logOutContainer != null)
                logOutContainer.setVisibility(View.GONE);

            //show sign in buttons container
            if (signIn != null)
                signIn.setVisibility(View.VISIBLE);
            if (signUp != null)
                signUp.setVisibility(View.VISIBLE);
            if (guest != null)
                guest.setVisibility(View.VISIBLE);
        } else {
            if (accountContainer != null)
                accountContainer.setVisibility(View.VISIBLE);
            if (favoritesContainer != null)
                favoritesContainer.setVisibility(View.VISIBLE);
            if (orderHistoryContainer != null)
                orderHistoryContainer.setVisibility(View.VISIBLE);
            if (logOutContainer != null)
                logOutContainer.setVisibility(View.VISIBLE);


            if (signIn != null)
                signIn.setVisibility(View.GONE);
            if (signUp != null)
                signUp.setVisibility(View.GONE);
            if (guest != null)
                guest.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupViews() {
        // The change-store row is hidden on every setup pass, whatever visibility the layout
        // declares.
        changeStoreContainer.setVisibility(View.GONE);

        // Plain navigation rows follow one pattern: start the target activity from the host, then
        // give that transition the forward and backward slide animations from SlideAnimations.
        loyaltyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), LoyaltyActivity.class));
                getActivity().overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
            }
        });
        storesContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), BranchesActivity.class));
                getActivity().overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
            }
        });

        changeStoreContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(new Intent(getActivity(), ConceptsActivity.class));
                getActivity().overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
            }
        });

        feedbackContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As on the home screen; the concept read next comes fresh from storage.
                AppCache.getInstance().getConceptKey();

                Intent feedbackIntent;
                // The target depends on the concept's feedback redirect value. Null or empty opens
                // the in-app FeedbackActivity. A value that isValidEmail accepts opens an
                // ACTION_SEND email intent addressed to it. Anything else is loaded as a URL in
                // BrowserActivity, titled with the feedback translation.
                String feedbackRedirectUrl = AppCache.getInstance().getConcept().getFeedbackRedirectUrl();

                if (feedbackRedirectUrl == null || feedbackRedirectUrl.isEmpty()) {
                    feedbackIntent = new Intent(getActivity(), FeedbackActivity.class);
                } else {
                    if (PriceFormatter2.isValidEmail(feedbackRedirectUrl)) {
                        feedbackIntent = new Intent(Intent.ACTION_SEND);
                        // EXTRA_EMAIL expects a String array, so the single address is wrapped in
                        // a one-element array.
                        feedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{feedbackRedirectUrl});
                        feedbackIntent.setType("text/plain");
                    } else {
                        feedbackIntent = new Intent(getActivity(), BrowserActivity.class);
                        feedbackIntent.putExtra("title", AppCache.getInstance().getTranslation("feedback"));
                        feedbackIntent.putExtra("url", feedbackRedirectUrl);
                    }
                }

                // The email case goes through a chooser so the user picks the mail app. The null
                // test runs first so isValidEmail is never handed null. The other two cases start
                // the intent directly from the fragment.
                if (feedbackRedirectUrl != null && PriceFormatter2.isValidEmail(feedbackRedirectUrl))
                    startActivity(Intent.createChooser(feedbackIntent, "Select your Email app"));
                else
                    startActivity(feedbackIntent);
                getActivity().overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
            }
        });

        orderHistoryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(new Intent(getActivity(), OrdersActivity.class));
                getActivity().overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());

            }
        });

        accountContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(new Intent(getActivity(), AccountActivity.class));
                getActivity().overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
            }
        });

        favoritesContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(new Intent(getActivity(), FavoritesActivity.class));
                getActivity().overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
            }
        });

        logOutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-out order: end the Facebook session, then the Google account, then clear cart,
                // stored token and customer, and only then re-run the presenter and visibility so
                // the screen shows the signed-out state.
                LoginManager.getInstance().logOut();
                // The Google client used for sign-out is built from the default sign-in options
                // plus ID-token and email requests. The task that signOut returns is not awaited,
                // so the local clearing below runs at once.
                GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                builder.requestIdToken(f_2.getGoogleSignInClientId(requireActivity()));
                builder.requestEmail();
                GoogleSignInOptions gso = builder.build();

                GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
                googleSignInClient.signOut();

                // Clearing the cart, token and customer before the presenter restart and the
                // visibility pass lets both see the signed-out state within the same click.
                AppCache.getInstance().clearCartAndOrder();
                PreferencesStore.instance.clearLegacyToken();
                AppPreferences.instance.setCustomer(null);
                presenter.start();
                updateAuthVisibility();
            }
        });

        languageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> params = new HashMap<>();

                String languageCode;
                // Toggles between the two languages. If English is active, the setting becomes ar
                // and the analytics value AR; otherwise it becomes en and EN. For example,
                // switching from English logs ChangeLanguage=AR.
                if (LanguageManager.getInstance().isEnglish()) {
                    LanguageManager.getInstance().setLanguageSetting("ar");
                    languageCode = "AR";
                } else {
                    LanguageManager.getInstance().setLanguageSetting("en");
                    languageCode = "EN";
                }

                params.put("ChangeLanguage", languageCode);
                trackLanguageChange("ChangeLanguage", params, null, 0);

                // The new locale is applied to the activity, and the fragment's resources also get
                // a fresh Configuration, so strings resolved before the restart already use it.
                LanguageManager.getInstance().applyLocale(getActivity());

                Configuration config = new Configuration();
                // isEnglish is read again after the setting changed, so this locale and the stored
                // language code follow the new value. Switching from English yields ar here and
                // ar-sa below.
                config.locale = new Locale(LanguageManager.getInstance().isEnglish()?"en":"ar");
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());

                PreferencesStore.instance.saveLanguage(LanguageManager.getInstance().isEnglish() ? "en-us" : "ar-sa");

                // The presenter hears of the change before the restart. MainActivity then starts
                // with NEW_TASK and CLEAR_TASK, so the whole back stack is dropped and rebuilt
                // under the new locale with settings set to true, and the current activity
                // finishes.
                presenter.onLanguageChanged();
                Intent relaunch = new Intent(getActivity(), MainActivity.class);
                relaunch.putExtra("settings", true);
                relaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getActivity().startActivity(relaunch);
                getActivity().finish();
            }
        });

        // Every icon is tinted with the theme's primary color, and this is redone on each setup
        // pass.
        changeStoreIcon.setColorFilter(ThemeColors.getPrimaryColor(getActivity()));
        loyaltyIcon.setColorFilter(ThemeColors.getPrimaryColor(getActivity()));
        storesIcon.setColorFilter(ThemeColors.getPrimaryColor(getActivity()));
        feedbackIcon.setColorFilter(ThemeColors.getPrimaryColor(getActivity()));
        accountIcon.setColorFilter(ThemeColors.getPrimaryColor(getActivity()));
        favoritesIcon.setColorFilter(ThemeColors.getPrimaryColor(getActivity()));
        orderHistoryIcon.setColorFilter(ThemeColors.getPrimaryColor(getActivity()));
        logOutIcon.setColorFilter(ThemeColors.getPrimaryColor(getActivity()));
        languageIcon.setColorFilter(ThemeColors.getPrimaryColor(getActivity()));

        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-in and sign-up both open AuthActivity with settings set to true. Only
                // sign-up also passes sign_in as false.
                Intent intent = new Intent(getActivity(), AuthActivity.class);
                intent.putExtra("settings", true);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
            }
        });

        signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AuthActivity.class);
                intent.putExtra("sign_in", false);
                intent.putExtra("settings", true);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
            }
        });

        guest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guest button opens GuestActivity, which is also flagged as coming from
                // settings.
                Intent branchesActivity = new Intent(getActivity(), GuestActivity.class);
                branchesActivity.putExtra("settings", true);
                getActivity().startActivity(branchesActivity);
                getActivity().overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
            }
        });


        try {
            // The version text comes from this package's own info. The version_build translation
            // has (x) replaced by versionName and (y) by versionCode, each with its digits
            // localized. For example, versionName 2.3 and versionCode 45 put 2.3 in place of (x)
            // and 45 in place of (y).
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = pInfo.versionName;
            String build = String.valueOf(pInfo.versionCode);
            versionBuild.setText(AppCache.getInstance().getTranslation("version_build").replace("(x)", PriceFormatter2.localizeDigits(version)).replace("(y)", PriceFormatter2.localizeDigits(build)));
            // The label is made visible only when the lookup succeeds. On NameNotFoundException it
            // keeps whatever visibility the layout gave it.
            versionBuild.setVisibility(View.VISIBLE);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets each label from a translation key. The loyalty and guest texts go through
     * TranslationUtils, which is also given an English default text. The rest use
     * SharedHelpers.showTranslation with the key alone.
     */
    @Override
    public void setupTranslations() {
        SharedHelpers.showTranslation("franchise", changeStoreLabel);
        TranslationUtils.setTranslatedText("loyalty_page_caps", "Loyalty", loyaltyLabel);
        SharedHelpers.showTranslation("our_branches", storesLabel);
        SharedHelpers.showTranslation("leave_review", feedbackLabel);
        SharedHelpers.showTranslation("account", accountLabel);
        SharedHelpers.showTranslation("my_favorites", favoritesLabel);
        SharedHelpers.showTranslation("order_history", orderHistoryLabel);
        SharedHelpers.showTranslation("log_out", logOutLabel);
        SharedHelpers.showTranslation("switch_language", languageLabel);
        SharedHelpers.showTranslation("sign_in", signIn);
        SharedHelpers.showTranslation("sign_up", signUp);
        TranslationUtils.setTranslatedText("continue_guest", "Continue as Guest", guest);

    }

    /**
     * Logs the params map through MainActivity's analytics under the name ChangeLanguage, with
     * null and 0 as the last two arguments. Nothing is logged while detached, and any other host
     * activity makes the cast throw ClassCastException.
     */
    @Override
    public void trackLanguageChange(String event, HashMap<String, String> params, String type, double data) {
        if (getActivity() != null)
            ((MainActivity) getActivity()).logAnalyticsEvent("ChangeLanguage", params, null, 0);
    }
}
