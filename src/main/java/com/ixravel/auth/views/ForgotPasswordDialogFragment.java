/*
 * Full-screen dialog in which a user types a phone number to request a new password. Views are
 * bound in onCreateView, the presenter is created in onCreate and started once the view exists,
 * and setupViews wires the widgets. A text watcher localizes the typed digits and enables submit
 * only for a valid number, and submit normalizes the number and hands it to the parent
 * SignInFragment rather than to this fragment's presenter. The phone field is disabled while a
 * request is out, and setUsernameError or showError turn it back on. The backdrop, the close
 * button and the back key all go through onDismiss, which shrinks and fades the card before a
 * DismissAnimationListener takes over.
 */
package com.ixravel.auth.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cart.AppCache;
import app.cart.PriceFormatter2;
import app.functions.SharedHelpers;
import app.ui2.BaseDialogFragment;

import translation.TranslationUtils;
import dialogs.DialogWindowUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;

import java.util.HashMap;

import login.LoginContract;
import login.LoginPresenter;
import login.LoginView;

import org.jetbrains.annotations.NotNull;

public class ForgotPasswordDialogFragment extends BaseDialogFragment implements LoginView {

    @BindView(company.tap.gosellapi.R.id.container)
    public ConstraintLayout container;
    @BindView(company.tap.gosellapi.R.id.content)
    public ConstraintLayout content;
    @BindView(R.id.phone_number_success_container)
    public ConstraintLayout phoneNumberSuccessContainer;
    @BindView(R.id.card)
    public CardView card;
    @BindView(R.id.close)
    public ImageButton close;
    @BindView(company.tap.gosellapi.R.id.title)
    public TextView title;
    @BindView(R.id.subtitle)
    public TextView subtitle;
    @BindView(R.id.phone_number_error)
    public TextView phoneNumberError;
    @BindView(R.id.phone_number_success)
    public TextView phoneNumberSuccess;
    @BindView(R.id.phone_number)
    public EditText phoneNumber;
    @BindView(R.id.submit)
    public Button submit;

    /**
     * Created in onCreate and started in onViewCreated; the submit listener does not use it.
     */
    public LoginContract presenter;

    @Override
    public final void setupTranslations() {
        SharedHelpers.showTranslation("forgot_password", title);
        TranslationUtils.setTranslatedText("forgot_password_mobile_message", "We will send you a new password as soon as you submit your registered phone number.", subtitle);
        phoneNumber.setHint(AppCache.getInstance().getTranslationOrDefault("enter_phone_number", "Enter phone number"));
        TranslationUtils.setTranslatedText("we_sent_your_new_password", "We've sent your new password", phoneNumberSuccess);
        submit.setText(AppCache.getInstance().getTranslation("submit"));
    }

    @Override
    public final void trackEvent(String event_type, HashMap<String, String> attr, String eventName, double eventValue) {

    }

    @Override
    public final void setEmailError(String errorMessage) {

    }

    @Override
    public final void setUsernameError(String errorMessage) {
        // Re-enables the field that submit disabled and hides any earlier success message, whether
        // or not there is an error.
        phoneNumber.setEnabled(true);
        phoneNumberSuccessContainer.setVisibility(View.GONE);
        // errorMessage must not be null; an empty string only hides the error label.
        if (errorMessage.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
        } else {
            phoneNumberError.setText(errorMessage);
            phoneNumberError.setVisibility(View.VISIBLE);
            // dismissDialogs runs only on the error branch.
            dismissDialogs();
        }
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
        // Only re-enables the phone field so the user can try again; the message itself is not
        // shown here.
        phoneNumber.setEnabled(true);
    }

    @Override
    public final void showMessage(String message) {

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
        // Created before the view exists; onViewCreated starts it, by which time the views are
        // bound.
        presenter = new LoginPresenter(this);
    }

    @NotNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the fragment's theme, and back is sent to the animated onDismiss instead of closing
        // the dialog directly.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public final void onBackPressed() {
                onDismiss(getDialog());
            }
        };
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceBundle) {
        View view = inflater.inflate(R.layout.fragment_dialog_forgot_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog can return null when the fragment is not shown as a dialog, so the window is
        // adjusted only when one exists.
        Dialog d = getDialog();
        if (d != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window fills the screen and gets a transparent background, so only the layout's
            // own backdrop and card are drawn.
            DialogWindowUtils.setWindowLayout(d, width, height).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TypedValue statusBarColor = new TypedValue();
            SharedHelpers.windowWithFlags(d, Integer.MIN_VALUE).setStatusBarColor(statusBarColor.data);
        }
    }

    @Override
    public final void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the fields, so the presenter starts with every view in
        // place.
        presenter.start();
    }

    @Override
    public final void setupViews() {
        // A tap on the area around the card closes the dialog through the animated onDismiss.
        container.setOnClickListener(v -> onDismiss(getDialog()));

        // AnimationSet(true) makes both animations share one interpolator; the scale from 0 to 1
        // about the card's centre (pivot 0.5 of its own size) and the fade from 0 to 1 both last
        // 300 ms, so the card grows and fades in together.
        AnimationSet openSet = new AnimationSet(true);
        Animation openAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        openAnimation.setDuration(300);
        // Filling before and after holds the start state until the run begins and the end state
        // once it is over.
        openAnimation.setFillBefore(true);
        openAnimation.setFillAfter(true);
        openSet.addAnimation(openAnimation);
        Animation openAlphaAnimation = new AlphaAnimation(0f, 1f);
        openAlphaAnimation.setDuration(300);
        openAlphaAnimation.setFillBefore(true);
        openAlphaAnimation.setFillAfter(true);
        openSet.addAnimation(openAlphaAnimation);
        card.startAnimation(openSet);

        close.setOnClickListener(v -> onDismiss(getDialog()));

        TextWatcher phoneNumberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //remove itself
                phoneNumber.removeTextChangedListener(this);

                // The watcher was removed just above so that this setText does not fire
                // afterTextChanged again and recurse; it is added back below.
                phoneNumber.setText(PriceFormatter2.localizeDigits(phoneNumber.getText().toString()));
                // Moves the cursor to the end instead of leaving it where setText puts it.
                phoneNumber.setSelection(s.length());

                //reset itself
                phoneNumber.addTextChangedListener(this);

                // Spaces and a leading plus are dropped, so " +123 " is checked as "123"; "+"
                // alone becomes empty and disables submit.
                String pNumber = phoneNumber.getText().toString().trim().replace("+", "");
                // The check runs on the normalized digits, the same form that submit sends.
                if (pNumber.isEmpty() || !PriceFormatter2.isValidPhone(PriceFormatter2.normalizeDigits(pNumber.trim().replace("+", "")))) {
                    AppCache.getInstance().getTranslationOrDefault("phone_number_invalid", "The phone number you entered is invalid");
                    // Empty or invalid input greys out submit and disables it; valid input
                    // restores the main color and enables it.
                    submit.setBackgroundColor(Color.parseColor("#C2C2C2"));
                    submit.setEnabled(false);
                } else {
                    submit.setBackgroundColor(Color.parseColor(AppCache.getInstance().getColorMain()));
                    submit.setEnabled(true);
                }
            }
        };
        phoneNumber.addTextChangedListener(phoneNumberWatcher);

        // Done on the keyboard acts like a tap on submit and hides the keyboard; other actions
        // return false for default handling.
        phoneNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit.performClick();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(phoneNumber.getWindowToken(), 0);
                return true;
            }
            return false;
        });

        submit.setOnClickListener(v -> {
            // The field stays disabled until setUsernameError or showError enable it again.
            phoneNumber.setEnabled(false);
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(phoneNumber.getWindowToken(), 0);
            // The number loses its plus and spaces and is normalized before it goes to the parent,
            // which must be a SignInFragment, or the cast throws ClassCastException.
            String pNumber = phoneNumber.getText().toString().trim().replace("+", "");
            ((SignInFragment) getParentFragment()).sendPasswordReset(PriceFormatter2.normalizeDigits(pNumber.trim().replace("+", "")));
        });
    }

    /**
     * Plays the reverse of the open animation, scaling from 1 to 0 and fading from 1 to 0 over 300
     * ms.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        AnimationSet closeSet = new AnimationSet(true);
        Animation closeAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        closeAnimation.setDuration(300);
        closeAnimation.setFillBefore(true);
        closeAnimation.setFillAfter(true);
        closeSet.addAnimation(closeAnimation);
        Animation closeAlphaAnimation = new AlphaAnimation(1f, 0f);
        closeAlphaAnimation.setDuration(300);
        closeAlphaAnimation.setFillBefore(true);
        closeAlphaAnimation.setFillAfter(true);
        closeSet.addAnimation(closeAlphaAnimation);
        // The listener sits on the alpha animation, which lasts as long as the scale, so its
        // callbacks mark the end of the whole close.
        closeAlphaAnimation.setAnimationListener(new DismissAnimationListener(dialog));
        card.startAnimation(closeSet);
    }

}
