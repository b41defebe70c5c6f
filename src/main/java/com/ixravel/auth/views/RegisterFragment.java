/*
 * Builds the registration screen: it binds the form views, fills labels from cached translations
 * and, on submit, passes the name, phone, optional email and password to the hosting
 * AuthActivity's presenter. Settings read from AppCache's concept decide what is shown: the email
 * row only for the EMAIL login option, the Google button only when the social options include
 * "google", and the language switch only when a secondary language is set. Phone and password
 * input is rewritten through PriceFormatter2.normalizeDigits as it is typed. The error setters and
 * callbacks called by the presenter either update the inline error labels or forward to
 * AuthActivity. The entrance animation runs once per fragment instance.
 */
package com.ixravel.auth.views;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.daimajia.androidanimations.library.Techniques;
import com.durratchina.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.LoginOption;

import java.util.HashMap;

import app.cart.AppCache;
import app.cart.PriceFormatter2;
import app.cart.LanguageManager;
import androidx.core.content.ContextCompat;
import login.LoginContract;
import login.LoginPresenter;
import login.LoginView;
import app.ui2.BaseFragment;

public class RegisterFragment extends BaseFragment implements LoginView {

    @BindView(R.id.container)
    public LinearLayout container;
    @BindView(R.id.full_name_label)
    public TextView fullNameLabel;
    @BindView(R.id.full_name_error)
    public TextView fullNameError;
    @BindView(R.id.phone_number_label)
    public TextView phoneNumberLabel;
    @BindView(R.id.phone_number_prefix)
    public TextView phoneNumberPrefix;
    @BindView(R.id.phone_number_error)
    public TextView phoneNumberError;
    @BindView(R.id.username_label)
    public TextView emailAddressLabel;
    @BindView(R.id.username_error)
    public TextView emailAddressError;
    @BindView(R.id.password_label)
    public TextView passwordLabel;
    @BindView(R.id.password_error)
    public TextView passwordError;
    @BindView(R.id.or)
    public TextView or;
    @BindView(R.id.full_name_container)
    public CardView fullNameContainer;
    @BindView(R.id.phone_number_container)
    public CardView phoneNumberContainer;
    @BindView(R.id.username_container)
    public CardView emailAddressContainer;
    @BindView(R.id.password_container)
    public CardView passwordContainer;
    @BindView(R.id.first_name)
    public EditText firstName;
    @BindView(R.id.phone_number)
    public EditText phoneNumber;
    @BindView(R.id.username)
    public EditText emailAddress;
    @BindView(R.id.password)
    public EditText password;
    @BindView(R.id.register)
    public Button register;
    @BindView(R.id.google)
    public Button google;
    @BindView(R.id.language_container)
    public ConstraintLayout languageContainer;
    @BindView(R.id.language_segmented)
    public SegmentedButtonGroup languageSegmented;

    /**
     * Created in onCreate and replaceable through setPresenter; the register button does not use
     * it and calls the presenter held by AuthActivity instead.
     */
    public LoginContract presenter;
    /**
     * Cleared on the first onResume so the slide-in animation plays once; because the instance is
     * retained, a configuration change does not play it again.
     */
    public boolean entranceAnimationPending = true;
    /**
     * Set in onViewCreated from the concept; until then it is null, so both EMAIL checks fail.
     */
    public LoginOption loginOption;

    @BindView(R.id.linearLayout2)
    public LinearLayout linearLayout2;
    @BindView(R.id.ivHidePassword)
    public ImageView ivHidePassword;
    /**
     * Matches the password field's transformation: true means masked, which is the field's
     * starting state, and each tap on the eye icon flips it.
     */
    public boolean passwordHidden=true;

    /**
     * Logs every event under the fixed name "Login" with only attrs; event, ownerID and position
     * are ignored, and any failure, including a host that is not an AuthActivity, is printed
     * rather than thrown.
     */
    @Override
    public void trackEvent(String event, HashMap<String, String> attrs, String ownerID, double position) {
        try {
            AuthActivity baseActivity = (AuthActivity) getActivity();
            if (baseActivity != null) {
                baseActivity.logAnalyticsEvent("Login", attrs, null, 0.0);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void setupTranslations() {
        // The hint, full-name label and register text fall back to English defaults when no
        // translation exists; the other labels use getTranslation with no default.
        firstName.setHint(AppCache.getInstance().getTranslationOrDefault("enter_your_firstname_and_lastname", "Enter your first name and last name"));
        fullNameLabel.setText(AppCache.getInstance().getTranslationOrDefault("full_name", "FULL NAME"));
        phoneNumberLabel.setText(AppCache.getInstance().getTranslation("phone_number"));
        emailAddressLabel.setText(AppCache.getInstance().getTranslation("email_address"));
        passwordLabel.setText(AppCache.getInstance().getTranslation("password"));
        password.setHint(AppCache.getInstance().getTranslationOrDefault("please_type_your_password_here", "Please type your password here"));
        register.setText(AppCache.getInstance().getTranslationOrDefault("register", "REGISTER"));
        or.setText(AppCache.getInstance().getTranslation("or"));
        google.setText(AppCache.getInstance().getTranslation("sign_in_with_google"));
    }

    @Override
    public void setupViews() {
        String sk = AppCache.getInstance().getConcept().getSecondaryLanguage();
        // INVISIBLE rather than GONE, so the switch keeps its space in the layout while hidden.
        if (sk == null || sk.isEmpty()) {
            languageContainer.setVisibility(View.INVISIBLE);
        }
        // Only shows the Google row here; onResume hides it again when the social option list is
        // empty or lacks "google".
        if(AppCache.getInstance().getConcept().getSocialLoginOption().contains("google")){
            or.setVisibility(View.VISIBLE);
            google.setVisibility(View.VISIBLE);
        }
        if(loginOption== LoginOption.EMAIL){
            emailAddressContainer.setVisibility(View.VISIBLE);
            emailAddressLabel.setVisibility(View.VISIBLE);
        }else{
            emailAddressContainer.setVisibility(View.GONE);
            emailAddressLabel.setVisibility(View.GONE);
        }
        AppCache.getInstance().getApplication();
        String dial = AppCache.getInstance().getConcept().getDialingCode();
        // A code stored without "+" gets one, so "44" and "+44" both display as "+44".
        if(!dial.contains("+")) dial = "+"+dial;
        phoneNumberPrefix.setText(PriceFormatter2.normalizeDigits(dial));
        // The digit budget is 13 minus the dial code's digits, so a two-digit code such as "+44"
        // gives LengthFilter(11) for the local number.
        phoneNumber.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(13 - dial.replace("+","").length())
        });

        TextWatcher phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The listener is detached before setText because setText would call this watcher
                // again and loop without end.
                phoneNumber.removeTextChangedListener(this);
                String rawPhoneNumber = phoneNumber.getText().toString();
                String normalized = PriceFormatter2.normalizeDigits(rawPhoneNumber);
                // Set the text and move the cursor
                phoneNumber.setText(normalized);
                // Places the cursor at the end of the edited text after the normalized text is
                // set.
                phoneNumber.setSelection(editable.length());

                // Reattached so that later edits are normalized too.
                phoneNumber.addTextChangedListener(this);
            }
        };
        TextWatcher passwordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The eye icon and its container are shown only while the password has text, and
                // they disappear once it is cleared.
                int v;
                if (s.toString().isEmpty()) {
                    v = View.GONE;
                } else {
                    v = View.VISIBLE;
                }
                linearLayout2.setVisibility(v);
                ivHidePassword.setVisibility(v);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same detach, rewrite and reattach sequence as the phone watcher, so the
                // password's digits are normalized too.
                password.removeTextChangedListener(this);
                String rawPassword = password.getText().toString();
                String normalized = PriceFormatter2.normalizeDigits(rawPassword);
                // Set the text and move the cursor
                password.setText(normalized);
                password.setSelection(editable.length());

                password.addTextChangedListener(this);
            }
        };
        phoneNumber.addTextChangedListener(phoneWatcher);
        password.addTextChangedListener(passwordWatcher);

        ivHidePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between the plain and masked transformation and swaps the icon to match
                // the new state.
                if(passwordHidden){
                    passwordHidden=false;
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivHidePassword.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                            R.drawable.ic_eye));
                }else{
                    passwordHidden=true;
                    ivHidePassword.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                            R.drawable.ic_eye_hidden));
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email stays "" unless the EMAIL option is active, because that row is hidden
                // in every other case.
                String email = "";
                if(loginOption==LoginOption.EMAIL) email = emailAddress.getText().toString();
                AuthActivity authActivity = (AuthActivity) requireActivity();
                String fullName = firstName.getText().toString();
                // Only the ends of the typed number are trimmed before it is joined to the prefix:
                // "+44" and " 7700900123 " become "+447700900123", and the result is then
                // normalized.
                String f  = phoneNumberPrefix.getText().toString()+phoneNumber.getText().toString().trim();
                String phone = PriceFormatter2.normalizeDigits(f);
                String pwrd = password.getText().toString();

                // The activity is notified first, and then the trimmed name and password go to its
                // presenter; validation errors come back through the set*Error methods.
                authActivity.onPrimaryAction();
                authActivity.presenter.registerCustomer(fullName.trim(), phone,
                         email, pwrd.trim());
            }
        });

        google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AuthActivity)getActivity()).onGuestSignIn();
            }
        });

        // Position 0 stands for the non-English language and 1 for English; the listener is
        // attached after this call, so setting the start position cannot reach it.
        languageSegmented.setPosition(!LanguageManager.getInstance().isEnglish() ? 0 : 1, true);
        languageSegmented.setOnPositionChangedListener(new SegmentedButtonGroup.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(int position) {
                switch (position) {
                    case 0: {
                        // Each case calls onLanguageSelected only when the choice differs from the
                        // current language, so picking the active segment does nothing.
                        if (LanguageManager.getInstance().isEnglish()) {
                            ((AuthActivity)getActivity()).onLanguageSelected("ar");
                        }
                        break;
                    }
                    case 1: {
                        if (LanguageManager.getInstance().isEnglish()) {
                        } else {
                            ((AuthActivity)getActivity()).onLanguageSelected("en");
                        }
                        break;
                    }
                }
            }
        });
    }


    @Override
    public void onSignUpSuccess(boolean success, String assessmentTitles, String firstName, String lastName, String phoneNumber) {
        ((AuthActivity) getActivity()).onSignUpSuccess(success, assessmentTitles, firstName, lastName, phoneNumber);
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast fails unless the object is a LoginContract.
        this.presenter = (LoginContract) presenter;
    }

    @Override
    public void setEmailError(String error) {
        // An empty message hides the label and any other text shows it; a null message throws in
        // isEmpty, and that exception is swallowed, so the label keeps its current state.
        try {
            if (error.isEmpty()) emailAddressError.setVisibility(View.GONE);
            else {
                emailAddressError.setText(error);
                emailAddressError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void showError(String username) {

    }

    @Override
    public void requireVerification(String username, String password, String email) {
        ((AuthActivity) getActivity()).requireVerification(username, password, email);
    }

    @Override
    public void setPasswordError(String warning) {
        try {
            if (warning.isEmpty()) passwordError.setVisibility(View.GONE);
            else {
                passwordError.setText(warning);
                passwordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void setUsernameError(String error) {
        try {
            // Writes to the same label as setEmailError, so username and email errors replace each
            // other.
            if (error.isEmpty()) emailAddressError.setVisibility(View.GONE);
            else {
                emailAddressError.setText(error);
                emailAddressError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void showMessage(String facebookToken) {
    }

    @Override
    public void setPhoneError(String error) {
        try {
            // Works like the email setter but for the phone error label.
            if (error.isEmpty()) phoneNumberError.setVisibility(View.GONE);
            else {
                phoneNumberError.setText(error);
                phoneNumberError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void setNameError(String error) {
        try {
            // Works like the email setter but for the full-name error label.
            if (error.isEmpty()) fullNameError.setVisibility(View.GONE);
            else {
                fullNameError.setText(error);
                fullNameError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onFavoritesLoaded() {
        ((AuthActivity) getActivity()).onComplete();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so entranceAnimationPending and
        // passwordHidden keep their values.
        setRetainInstance(true);
        this.presenter = new LoginPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // Fills every @BindView field from the inflated view; none of them can be used before this
        // runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the container and animates each row from top to bottom, with values rising from
        // 300 to 1000; the email rows take part only for the EMAIL option.
        if (entranceAnimationPending) {
            entranceAnimationPending = false;
            container.setVisibility(View.VISIBLE);
            ((BaseActivity) getActivity()).playAnimation(Techniques.SlideInUp, 300, fullNameLabel, View.GONE);
            ((BaseActivity) getActivity()).playAnimation(Techniques.SlideInUp, 350, fullNameContainer, View.GONE);
            ((BaseActivity) getActivity()).playAnimation(Techniques.SlideInUp, 400, phoneNumberLabel, View.GONE);
            ((BaseActivity) getActivity()).playAnimation(Techniques.SlideInUp, 450, phoneNumberContainer, View.GONE);
            AppCache.getInstance().getConceptKey();
            if(loginOption==LoginOption.EMAIL) {
                ((BaseActivity) getActivity()).playAnimation(Techniques.SlideInUp, 500, emailAddressLabel, View.GONE);
                ((BaseActivity) getActivity()).playAnimation(Techniques.SlideInUp, 550, emailAddressContainer, View.GONE);
            }
            ((BaseActivity) getActivity()).playAnimation(Techniques.SlideInUp, 600, passwordLabel, View.GONE);
            ((BaseActivity) getActivity()).playAnimation(Techniques.SlideInUp, 650, passwordContainer, View.GONE);
            ((BaseActivity) getActivity()).playAnimation(Techniques.SlideInUp, 750, register, View.GONE);
            ((BaseActivity) getActivity()).playAnimation(Techniques.SlideInUp, 900, languageContainer, View.GONE);

            // Hides the social row when the option list is empty, and also when it is not empty
            // but lacks "google"; otherwise the row is animated in.
            if (AppCache.getInstance().getConcept().getSocialLoginOption().isEmpty()) {
                or.setVisibility(View.GONE);
                google.setVisibility(View.GONE);
            } else {
                if(AppCache.getInstance().getConcept().getSocialLoginOption().contains("google")){
                    ((BaseActivity) getActivity()).playAnimation(Techniques.SlideInUp, 950, or, View.GONE);
                    ((BaseActivity) getActivity()).playAnimation(Techniques.SlideInUp, 1000, google, View.GONE);

                }else {
                    or.setVisibility(View.GONE);
                    google.setVisibility(View.GONE);
                }
            }



        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before presenter.start() and before onResume, so the register handler and the
        // entrance animation see the configured login option.
        loginOption = AppCache.getInstance().getConcept().getLoginOption();
        presenter.start();
    }
}
