/*
 * Runs a full-screen phone verification dialog in two stages: first the user enters a phone
 * number, then the code sent to it, and inCodeStage decides which request the confirm button sends
 * through presenter. The presenter answers through the SmsPresenter callbacks here.
 * startSmsRetriever animates into the code stage and starts the resend countdown, the message
 * callbacks end the loading state and show errors, and onLoginCompleted leaves for a screen chosen
 * from the argument flags. onCreate must read the arguments before setupViews runs, because the
 * phone argument decides the starting stage. ResendTimer shares remainingMillis and the count
 * views with the fragment and controls when resend works.
 */
package com.ixravel.verification.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.history.views.OrdersActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.OrderTypeActivity;

import company.tap.gosellapi.R;

import app.cart.AppCache;
import app.cart.PriceFormatter2;
import app.cart.SlideAnimations;
import app.functions.SharedHelpers;
import app.ui2.BaseDialogFragment;
import translation.TranslationUtils;
import dialogs.DialogWindowUtils;
import customer.login.LoginPresenterImpl;
import customer.login.SmsPresenter;
import customer.login.SmsView;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import listeners.CloseClickListener;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

public class CodeDialogFragment extends BaseDialogFragment implements SmsPresenter {

    /**
     * True while the dialog expects a code rather than a phone number. onCreate sets it from
     * whether a phone argument arrived, and the confirm button branches on it.
     */
    public boolean inCodeStage = false;
    /**
     * Origin flags read from the arguments. onLoginCompleted checks them in a fixed order to pick
     * the next screen, and guest drops the customer credentials from the confirm request.
     */
    public boolean fromOrderHistory = false, fromCart = false, fromOrderType = false, fromFavoriteHome = false,
            fromFavoriteMenuItem = false, guest = false;

    /**
     * Default to empty strings. onCreate may overwrite them from the arguments, and the
     * phone-stage confirm rebuilds phone from the typed number.
     */
    public String customerId = "", email = "", password = "", phone = "";

    /**
     * Created in onCreate as a LoginPresenterImpl wired to this fragment. onData can replace it,
     * and the click handlers in setupViews always call whichever instance is current.
     */
    public SmsView presenter;
    /**
     * Milliseconds left on the resend countdown. It is updated on each tick and reset to 60000 on
     * finish, and its value when setupViews runs sets the timer's length.
     */
    public long remainingMillis = 1000 * 60;
    /**
     * Snapshot of the content constraints, taken in setupViews before the delayed phone-stage
     * changes. startSmsRetriever applies it to return to that layout.
     */
    public ConstraintSet constraintSet;
    /**
     * Built once in setupViews, and both stages restart this same instance.
     */
    public ResendTimer resendTimer;

    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.content)
    public ConstraintLayout content;
    @BindView(com.durratchina.android.R.id.card)
    public CardView card;
    @BindView(com.durratchina.android.R.id.code_container)
    public CardView codeContainer;
    @BindView(com.durratchina.android.R.id.close)
    public ImageButton close;
    @BindView(R.id.title)
    public TextView title;
    @BindView(com.durratchina.android.R.id.code_error)
    public TextView codeError;
    @BindView(com.durratchina.android.R.id.count_message)
    public TextView countMessage;
    @BindView(com.durratchina.android.R.id.count)
    public TextView count;
    @BindView(com.durratchina.android.R.id.resend_message)
    public TextView resendMessage;
    @BindView(com.durratchina.android.R.id.resend)
    public TextView resend;
    @BindView(com.durratchina.android.R.id.phone_number)
    public TextView phoneNumber;
    @BindView(com.durratchina.android.R.id.code)
    public EditText code;
    @BindView(com.durratchina.android.R.id.back)
    public Button back;
    @BindView(com.durratchina.android.R.id.send_confirm)
    public Button sendConfirm;
    @BindView(com.durratchina.android.R.id.count_container)
    public LinearLayout countContainer;
    @BindView(com.durratchina.android.R.id.resend_container)
    public LinearLayout resendContainer;
    @BindView(com.durratchina.android.R.id.label)
    public TextView label;

    /**
     * Called once a code has been sent. It clears earlier input, ends the loading state and shows
     * a toast. It then animates content back to the constraints saved in setupViews and switches
     * the views to the code stage when the transition ends.
     */
    @Override
    public void startSmsRetriever() {

        code.setText("");
        dismissDialogs();

        // If the toast fails, the error is only logged, so the stage switch below still runs.
        try {
            FragmentActivity context = getActivity();
            if (context != null) {
                Toast.makeText(context, AppCache.getInstance().getTranslationOrDefault("verification_code_sent", "A verification code is sent to your number"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        TransitionSet set = new AutoTransition();
        set.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionEnd(Transition transition) {
                label.setVisibility(View.GONE);
                inCodeStage = true;
                TranslationUtils.setTranslatedText("verify_phone_number_caps", "VERIFY PHONE NUMBER", title);
                sendConfirm.setText(AppCache.getInstance().getTranslationOrDefault("confirm_caps", "CONFIRM"));
                code.requestLayout();
                remainingMillis = 1000 * 60;
                // The close button is both hidden and unhooked. In the code stage the dialog is
                // left through back, the outside area or the back key instead.
                close.setVisibility(View.INVISIBLE);
                close.setOnClickListener(null);
                countMessage.setVisibility(View.VISIBLE);
                countContainer.setVisibility(View.VISIBLE);
                resendContainer.setVisibility(View.GONE);
                // start restarts the countdown from its full length even if it is already running.
                // The count views made visible above are the ones onTick updates.
                resendTimer.start();
                back.setVisibility(View.VISIBLE);
                code.setHint(AppCache.getInstance().getTranslationOrDefault("enter_code_here", "Enter code here"));
                code.setGravity(Gravity.CENTER);
                phoneNumber.setVisibility(View.GONE);
                // Codes are capped at 6 characters, against 15 in the phone stage.
                code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }

            @Override
            public void onTransitionStart(Transition transition) {

            }
        });
        // beginDelayedTransition must be called before applyTo so that the constraint change is
        // animated rather than applied at once.
        TransitionManager.beginDelayedTransition(content, set);
        constraintSet.applyTo(content);
    }

    @Override
    public void onData(SmsView presenter) {
        this.presenter = (SmsView) presenter;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        // showProgress does nothing here. Loading is started by loadDialog in the click handlers
        // and ended through dismissDialogs.
        dismissDialogs();
    }

    // The host sent a new code while this dialog shows: only the loading state ends.
    public void refresh() {
        dismissDialogs();
    }

    /**
     * Setting the text also runs the digit-localising watcher once setupViews has added it.
     */
    public void setCode(String text) {
        this.code.setText(text);
    }

    @Override
    public void sendCode(String message) {
        // Ends the loading state, then shows the message in an alert with an empty title.
        dismissDialogs();
        showAlertDialog("", message);
    }

    @Override
    public void verifyCode(String message) {
        dismissDialogs();
        // An empty message hides the error line, and any other text is shown in it.
        if (message.isEmpty()) {
            codeError.setVisibility(View.GONE);
        } else {
            codeError.setText(message);
            codeError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSmsReceived(String s) {
        dismissDialogs();
        // Same handling as verifyCode: the received string is shown as an error unless it is
        // empty.
        if (s.isEmpty()) {
            codeError.setVisibility(View.GONE);
        } else {
            codeError.setText(s);
            codeError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void trackEvent(String action, HashMap<String, String> params, String event, double value) {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the arguments are read, so it exists before any view is
        // built.
        this.presenter = new LoginPresenterImpl(this);

        Bundle args = getArguments();
        // Only keys that are present are read, so missing keys keep the field defaults.
        if (args != null) {
            if (args.containsKey("order_history"))
                this.fromOrderHistory = args.getBoolean("order_history");
            if (args.containsKey("cart"))
                this.fromCart = args.getBoolean("cart");
            if (args.containsKey("order_type"))
                this.fromOrderType = args.getBoolean("order_type");
            if (args.containsKey("favorite_home"))
                this.fromFavoriteHome = args.getBoolean("favorite_home");
            if (args.containsKey("favorite_menu_item"))
                this.fromFavoriteMenuItem = args.getBoolean("favorite_menu_item");
            if (args.containsKey("guest"))
                this.guest = args.getBoolean("guest");
            if (args.containsKey("customer_id"))
                this.customerId = args.getString("customer_id");
            if (args.containsKey("email"))
                this.email = args.getString("email");
            if (args.containsKey("password"))
                this.password = args.getString("password");
            if (args.containsKey("phone_number"))
                this.phone = args.getString("phone_number");
        }

        // Example: with phone_number "+447700900123" the dialog starts in the code stage. Without
        // that key, phone stays empty and inCodeStage is false.
        inCodeStage = phone != null && !phone.isEmpty();

    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // The back key goes through onDismiss, so it plays the same shrink-and-fade as the
                // other exits instead of closing at once.
                onDismiss(getDialog());
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window fills the screen and its background is made transparent, so only the
            // layout and card are painted.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            DialogWindowUtils.setWindowLayout(dialog, width, height)
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TypedValue typedValue = new TypedValue();
            // Integer.MIN_VALUE is the flag for drawing the system bar backgrounds
            SharedHelpers.windowWithFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields from the inflated view through the generated
        // binding class. It must run before onViewCreated uses any of them.
        View v = inflater.inflate(com.durratchina.android.R.layout.fragment_dialog_code, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Defers the real dismissal: the card shrinks to its centre and fades out over 300 ms. Only
     * when the fade ends is the dialog dismissed and the base onDismiss run.
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        AnimationSet set = new AnimationSet(true);
        Animation scale = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setFillBefore(true);
        // setFillAfter keeps the card at zero scale and alpha until the dialog is gone, so it does
        // not flash back.
        scale.setFillAfter(true);
        set.addAnimation(scale);
        Animation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(300);
        alpha.setFillBefore(true);
        alpha.setFillAfter(true);
        set.addAnimation(alpha);
        // Both animations last 300 ms, so listening on the fade alone marks the end of the whole
        // set.
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                dialog.dismiss();
                CodeDialogFragment.super.onDismiss(dialog);
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        card.startAnimation(set);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupTranslations runs after setupViews and fills in the code-stage texts. The delayed
        // phone-stage runnable in setupViews then replaces some of them 100 ms later.
        setupViews();
        setupTranslations();
    }

    @Override
    public void setupTranslations() {

        final String dialingCode = AppCache.getInstance().getConcept().getDialingCode();
        // A + is added only when missing: 44 becomes +44, while +44 stays as it is. This label is
        // the prefix that the phone-stage confirm joins with the typed number.
        this.phoneNumber.setText(PriceFormatter2.localizeDigits(dialingCode.contains("+") ? dialingCode : "+" + dialingCode));
        TranslationUtils.setTranslatedText("verify_phone_number_caps", "VERIFY PHONE NUMBER", title);
        this.code.setHint(AppCache.getInstance().getTranslationOrDefault("enter_code_here", "Enter code here"));
        this.back.setText(AppCache.getInstance().getTranslationOrDefault("cancel", "CANCEL"));
        this.sendConfirm.setText(AppCache.getInstance().getTranslationOrDefault("confirm_caps", "CONFIRM"));

        TranslationUtils.setTranslatedText("you_can_resend_the_code", "You can resend the code in", countMessage);
        // The count starts at 60 to match the 60000 ms countdown, and onTick fills (x) the same
        // way.
        count.setText(AppCache.getInstance().getTranslationOrDefault("resend_seconds", "(x) seconds").replace("(x)", PriceFormatter2.localizeDigits("60")));
        TranslationUtils.setTranslatedText("resend_verification_code", "Didn't get the code?", resendMessage);
        TranslationUtils.setTranslatedText("resend", "Resend", resend);
        TranslationUtils.setTranslatedText("we_will_send_code_message", "We will send a code to your number. We need your mobile number to verify your identity and to help use contact you in case of an order query. Standard data charge may apply.", label);
    }

    @Override
    public void setupViews() {

        // Tapping the area outside the card closes the dialog with the animation.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDismiss(getDialog());
            }
        });

        // Grows the card from its centre and fades it in over 300 ms, the reverse of onDismiss.
        AnimationSet set = new AnimationSet(true);
        Animation scale = new ScaleAnimation(0, 1.0f, 0, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setFillBefore(true);
        scale.setFillAfter(true);
        set.addAnimation(scale);
        Animation alpha = new AlphaAnimation(0, 1.0f);
        alpha.setDuration(300);
        alpha.setFillBefore(true);
        alpha.setFillAfter(true);
        set.addAnimation(alpha);
        card.startAnimation(set);

        // Re-formats the digits of the input while typing
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher removes itself around setText, because setText would otherwise call
                // afterTextChanged again without end.
                code.removeTextChangedListener(this);
                code.setText(PriceFormatter2.localizeDigits(code.getText().toString()));
                // Puts the cursor back at the end after the text is replaced.
                code.setSelection(editable.length());
                code.addTextChangedListener(this);
            }
        };

        this.code.addTextChangedListener(watcher);
        this.code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handled = false;
                // Only the Done action is consumed: it presses confirm and hides the keyboard.
                // Other actions return false and get the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    sendConfirm.performClick();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(code.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });

        constraintSet = new ConstraintSet();
        // Cloned now, before the delayed phone-stage changes, so it holds the layout as inflated.
        constraintSet.clone(content);

        // Alternative layout with the guideline moved; it is built but not applied
        ConstraintSet set1 = new ConstraintSet();
        set1.clone(content);
        set1.setGuidelinePercent(R.id.guideline, 0f);
        set1.connect(com.durratchina.android.R.id.code_container, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set1.connect(com.durratchina.android.R.id.code_container, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set1.connect(com.durratchina.android.R.id.back, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set1.connect(com.durratchina.android.R.id.back, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set1.connect(com.durratchina.android.R.id.send_confirm, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set1.connect(com.durratchina.android.R.id.send_confirm, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the dialog through the same animated path as the other exits.
                onDismiss(getDialog());
            }
        });

        sendConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The loading state started here is ended by whichever presenter callback answers.
                loadDialog();

                // In the code stage a signed-up user sends the customer id, email and password
                // along with the phone and code, while a guest sends only the phone and code. Both
                // paths strip + and normalise the digits, so +447700900123 is sent as
                // 447700900123.
                if (inCodeStage) {
                    if (!guest)
                        presenter.showFormFields(customerId, email, password, PriceFormatter2.normalizeDigits(phone.trim().replace("+", "")), PriceFormatter2.normalizeDigits(code.getText().toString().trim()));
                    else
                        presenter.showPhoneAndCode(PriceFormatter2.normalizeDigits(phone.trim().replace("+", "")), PriceFormatter2.normalizeDigits(code.getText().toString().trim()));
                } else {
                    // In the phone stage the visible prefix and the typed number are joined and
                    // saved to phone, so +44 and 7700900123 give 447700900123. Resend and the
                    // later confirm reuse this value.
                    phone = (phoneNumber.getText().toString() + code.getText().toString()).trim().replace("+", "");
                    presenter.showPhoneNumber(customerId, PriceFormatter2.normalizeDigits(phone.trim().replace("+", "")));
                }
            }
        });

        // The length comes from remainingMillis at this moment, which is 60000 unless something
        // changed it before setupViews.
        resendTimer = new ResendTimer(remainingMillis, 1000);
        {
            // In the code stage the countdown starts at once. Otherwise the phone-stage layout is
            // set 100 ms later, and for guests the runnable changes nothing, so the inflated
            // layout stays.
            if (inCodeStage)
                resendTimer.start();
            else
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (!guest) {
                            if (resendTimer != null)
                                resendTimer.cancel();
                            inCodeStage = false;
                            SharedHelpers.showTranslation("enter_phone_number_caps", title);
                            label.setVisibility(View.VISIBLE);
                            sendConfirm.setText(AppCache.getInstance().getTranslationOrDefault("send_code_caps", "SEND CODE"));
                            back.setVisibility(View.GONE);
                            close.setVisibility(View.VISIBLE);
                            ConstraintLayout container = getView().findViewById(R.id.content);
                            // This local set only centres the confirm button across the parent. It
                            // leaves the constraintSet field untouched.
                            ConstraintSet constraintSet = new ConstraintSet();
                            constraintSet.clone(container);
                            constraintSet.connect(com.durratchina.android.R.id.send_confirm, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                            constraintSet.connect(com.durratchina.android.R.id.send_confirm, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                            constraintSet.applyTo(container);
                            code.setHint(AppCache.getInstance().getTranslationOrDefault("enter_number_here", "Enter number here"));
                            code.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                            countMessage.setVisibility(View.GONE);
                            phoneNumber.setVisibility(View.VISIBLE);
                            // Phone numbers are capped at 15 characters.
                            code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                            countContainer.setVisibility(View.GONE);
                            resendContainer.setVisibility(View.GONE);
                            // The close button becomes active only in the phone stage.
                            close.setOnClickListener(new CloseClickListener(CodeDialogFragment.this, 11));
                        }
                    }
                }, 100);
        }

        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend acts only once the count container is hidden, which onFinish does when
                // the timer ends. A success comes back through startSmsRetriever, which restarts
                // the countdown.
                if (countContainer.getVisibility() == View.GONE) {
                    loadDialog();
                    // The stored phone is normalised the same way as on the confirm path.
                    presenter.showPhoneNumber(customerId, PriceFormatter2.normalizeDigits(phone.trim().replace("+", "")));
                }
            }
        });
    }

    @Override
    public void onLoginCompleted() {
        // Starts the closing animation first, then opens the next screen with sign_in set and
        // finishes the host activity with a slide transition.
        onDismiss(getDialog());
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // fromOrderType takes priority over every other flag, then order history, favourite home
        // and favourite menu item are checked in that order. The cart extra goes on the first
        // intent, so it survives only in the last branch, the one branch that keeps that intent.
        if (!fromOrderType) {
            intent.putExtra("cart", fromCart);
            if (fromOrderHistory) {
                intent = new Intent(getActivity(), OrdersActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else if (fromFavoriteHome) {
                intent = new Intent(getActivity(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else if (fromFavoriteMenuItem) {
                intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("menu", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else {
                intent.putExtra("home", true);
                intent.putExtra("menu", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        } else {
            intent = new Intent(getActivity(), OrderTypeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        intent.putExtra("sign_in", true);
        startActivity(intent);
        getActivity().finish();
        getActivity().overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
    }

    /**
     * An inner class, so it can update the fragment's views and remainingMillis. It ticks every
     * 1000 ms, as built in setupViews.
     */
    private class ResendTimer extends CountDownTimer {

        ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Resets to a full minute, then swaps the countdown for the resend link, which is what
            // makes resend work.
            remainingMillis = 1000 * 60;
            countContainer.setVisibility(View.GONE);
            resendContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            remainingMillis = millisUntilFinished;
            // Shows whole seconds by integer division: 59400 ms shows 59.
            count.setText(AppCache.getInstance().getTranslationOrDefault("resend_seconds", "(x) seconds").replace("(x)", PriceFormatter2.localizeDigits(String.valueOf(millisUntilFinished / 1000))));
        }
    }
}
