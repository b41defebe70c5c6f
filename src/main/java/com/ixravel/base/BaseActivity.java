/*
 * Base screen that other activities extend. On creation it applies a theme built from a stored
 * color, colors the status bar, sets an English or Arabic locale and restarts the shared Pinpoint
 * session; on destroy it stops that session and submits queued events. The static resumedActivity
 * and lastActivity fields track the screen in front, so review prompts, chat messages and
 * order-expiry handling act on it. onPause arms an abandoned-cart reminder alarm that onResume
 * cancels, so the reminder fires only while the app stays in the background. Subclasses share one
 * set of dialog fields, and onSecondaryAction closes most of them before a new one opens.
 */
package com.ixravel.base;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.pinpoint.analytics.SessionClient;
import com.daimajia.androidanimations.library.Techniques;
import com.durratchina.android.R;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.ixravel.cart.receivers.CartExpiryBroadcastReceiver;
import com.ixravel.cart.receivers.CartNotificationBroadcastReceiver;
import com.ixravel.chat.ChatDialogFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.mukafaa_otp.MukafaaOTPActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.summary.OrderSummaryActivity;
import com.ixravel.upsell.UpsellActivity;

import app.cart.AppCache;
import app.cart.LanguageManager;
import app.cart.ReviewPrompter;
import app.cart.ThemeColors;
import app.ui2.AltDialogButtonsStyler;
import app.ui2.AnimationRunner;
import app.ui2.ConnectionStateObserver;
import app.ui2.DialogButtonsStyler;
import app.ui2.MainDialogButtonsStyler;
import app.ui2.DialogPositiveStyler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import android.app.Dialog;

import app.connection.ConnectionDialogFragment;

import app.cart2.EmptyApiCallback;

import app.remote.ApiClient2;

import translation.TranslationUtils;

import androidx.core.content.ContextCompat;

import dates.DateFormatter;

import app.network.ConnectionLiveData;

import runnables.ChatMessageRunnable;

import config.ApiConfig;

public class BaseActivity extends AppCompatActivity implements AnimationRunner {
    /**
     * Each show method stores its dialog in one of these fields so it can be dismissed later;
     * mainDialog is reused by onMessage and both button dialogs, so opening one replaces the
     * previous one.
     */
    public AlertDialog secondaryDialog, mainDialog, loadingDialog, confirmDialog, messageDialog;
    public ConnectionDialogFragment progressHelper;
    public ChatDialogFragment chatDialog;
    public Dialog extraDialog;
    public String chatTitle;
    public boolean sessionFlag;
    /**
     * isRootScreen ends up true only for MainActivity, because applyThemeAndLocale clears it for
     * every other subclass.
     */
    public boolean isRootScreen = true, isPendingDismiss = false;
    /**
     * An incoming chat message equal to chatKey is not posted, so with the empty default only an
     * empty message is skipped.
     */
    public String chatKey = "";
    /**
     * Created lazily by getPinpointManager and shared by all screens, so the analytics session and
     * event queue outlive any one activity.
     */
    public static PinpointManager pinpointManager;
    /**
     * resumedActivity is set in onResume and cleared in onPause, so it is null between screens;
     * lastActivity is also set in onResume but is not cleared here, so it keeps the latest screen.
     */
    public static BaseActivity lastActivity, resumedActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme only affects views inflated afterwards, so a subclass should set its content
        // view after this call returns.
        applyThemeAndLocale();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared first so that review prompts and order-expiry handling see no screen in front
        // while this one is paused.
        resumedActivity = null;
        // Closes the main, secondary, loading and extra dialogs so none is left showing while the
        // screen is paused.
        onSecondaryAction();

        //Schedule the abandoned cart reminder alarm
        if (AppCache.getInstance().getConcept() != null) {
            // The reminder is armed only when the concept sets a positive delay and the cart holds
            // items.
            int minutes = AppCache.getInstance().getConcept().getAbandonedCartAlert();
            if (minutes > 0 && AppCache.getInstance().getCartItemCount() != 0) {
                // Request code 0 and the CartNotificationBroadcastReceiver intent identify this
                // alarm; onResume builds the same PendingIntent to cancel it, and
                // FLAG_UPDATE_CURRENT reuses any existing one.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, CartNotificationBroadcastReceiver.class), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

                if (alarmManager != null) {
                    // Cancelling first means repeated pauses restart the countdown instead of
                    // stacking alarms.
                    alarmManager.cancel(pendingIntent);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Type 0 is RTC_WAKEUP, a wall-clock time that wakes the device, and
                        // setExactAndAllowWhileIdle still fires in Doze on API 23 and up; for
                        // example, 30 minutes gives now plus 1,800,000 ms.
                        alarmManager.setExactAndAllowWhileIdle(0, System.currentTimeMillis() + (minutes * 60 * 1000), pendingIntent);
                    } else {
                        alarmManager.setExact(0, System.currentTimeMillis() + (minutes * 60 * 1000), pendingIntent);
                    }
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the shared session while holding its lock, the same lock that applyThemeAndLocale
        // takes when it restarts the session.
        SessionClient sessionClient = BaseActivity.getPinpointManager(BaseActivity.this).getSessionClient();
        synchronized (sessionClient) {
            sessionClient.stopSession();
        }

        AnalyticsClient pinpointAnalyticsClien = BaseActivity.getPinpointManager(BaseActivity.this).getAnalyticsClient();
        // Sends the events that logAnalyticsEvent queued through recordEvent.
        pinpointAnalyticsClien.submitEvents();

    }

    @Override
    public void onResume() {
        super.onResume();
        resumedActivity = this;
        lastActivity = this;

        Concept concept = AppCache.getInstance().getConcept();
        // The review prompt runs only when the concept enables it and the AppReview flag is set;
        // requestAppReview clears the flag, so the prompt appears once per setting.
        if (concept != null && concept.getPromptRatingSeconds() > 0 && AppCache.getInstance().prefs.getBoolean("AppReview", false))
            requestAppReview();

        final Intent intent = new Intent(this, CartNotificationBroadcastReceiver.class);
        // Same request code and intent as in onPause, so returning to any screen cancels a pending
        // abandoned-cart reminder.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null)
            alarmManager.cancel(pendingIntent);

        ImageView conceptImage = findViewById(R.id.concept_image);
        if(conceptImage != null) {
            // The header image is set first and then replaced by one of two drawables, chosen by
            // comparing the application key with two fixed keys; layouts without concept_image
            // skip this step.
            conceptImage.setImageResource(R.drawable.header);
            String concenptId = com.bumptech.glide.f_2.getApplicationKey();
            conceptImage.setImageResource((concenptId.equalsIgnoreCase("UKFQD1wwUBev4PRP") || concenptId.equalsIgnoreCase("dYJux5BNAwTbEwEE")) ? R.drawable.notification_large : R.drawable.splash);
        }
        // For one fixed application key the title texts are hidden and the top logo is shown
        // instead; each view is null-checked because not every layout has it.
        if(com.bumptech.glide.f_2.getApplicationKey().equalsIgnoreCase("7r5YQwmSgZCtM0ux")){
            TextView brushLogoText = findViewById(company.tap.gosellapi.R.id.title);
            if(brushLogoText != null)
                brushLogoText.setVisibility(View.GONE);

            TextView brushLogoText2 = findViewById(R.id.mainTitleText);
            if(brushLogoText2 != null)
                brushLogoText2.setVisibility(View.GONE);

            ImageView actionBarTitle = findViewById(R.id.topLogo);
            if(actionBarTitle != null)
                actionBarTitle.setVisibility(View.VISIBLE);
        }



    }

    // Log events to AWS Pinpoint and to a Firebase performance trace
    public final void logAnalyticsEvent(String title, HashMap<String, String> attributes, String metricsName, double metricValue) {

        // The trace starts and stops within this call, so it times only the building of the event
        // and carries the same attributes.
        final Trace myTrace = FirebasePerformance.getInstance().newTrace(title);
        myTrace.start();

        AnalyticsEvent evtCustom = getPinpointManager(BaseActivity.this).getAnalyticsClient().createEvent(title);

        // A null map is treated as empty, so only the concept ID is attached.
        if (attributes == null)
            attributes = new HashMap<>();

        // Expects AppCache to hold a concept, because its ID is read without a null check.
        myTrace.putAttribute("ConceptID", AppCache.getInstance().getConcept().getId());
        evtCustom.addAttribute("Concept ID", AppCache.getInstance().getConcept().getId());

        for (String key : attributes.keySet()) {
            String value = attributes.get(key);
            if (value != null) {
                // Spaces are removed from trace attribute names but kept for Pinpoint; entries
                // with null values are skipped for both.
                myTrace.putAttribute(key.replace(" ", ""), value);
                evtCustom.addAttribute(key, value);
            }
        }

        // With no metric name, metricValue is ignored.
        if (metricsName != null) {
            myTrace.putAttribute(metricsName, String.valueOf(metricValue));
            evtCustom.addMetric(metricsName, metricValue);
        }

        myTrace.stop();
        // Recording only queues the event; onDestroy submits the queue.
        getPinpointManager(BaseActivity.this).getAnalyticsClient().recordEvent(evtCustom);
    }

    // ScreenView's event call, for screens that log through logAnalyticsEvent as it is
    public void trackEvent(String title, HashMap<String, String> attributes, String metricsName, double metricValue) {
        logAnalyticsEvent(title, attributes, metricsName, metricValue);
    }

    /**
     * Shows the loading dialog after closing the other dialogs; it is not cancelable, so it stays
     * up until onSecondaryAction or another dialog method dismisses it.
     */
    public void onPrimaryAction() {
        try {
            onSecondaryAction();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false)
                    .setView(getLayoutInflater().inflate(R.layout.loading, null));
            loadingDialog = builder.create();
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = loadingDialog.getWindow();
            // The transparent window background leaves only the inflated loading layout visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.show();
        } catch (Exception e) {
            // Any failure is printed and swallowed, so the caller gets neither a dialog nor an
            // exception.
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable dialog after closing the previous one held in messageDialog, leaving
     * other dialogs open. A button is added only when its text is non-empty, and both texts must
     * be non-null because equals is called on them.
     */
    public final void replaceMessageDialog(String messageText, String positiveBtnText, DialogInterface.OnClickListener positiveBtnListener, String negativeBtnText, DialogInterface.OnClickListener negBtnListener) {
        try {
            if (messageDialog != null && messageDialog.isShowing())
                messageDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false)
                .setTitle("")
                .setMessage(messageText);

        messageDialog = builder.create();
        if (!positiveBtnText.equals(""))
            messageDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveBtnText, positiveBtnListener);

        if (!negativeBtnText.equals(""))
            messageDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeBtnText, negBtnListener);

        // AltDialogButtonsStyler styles the buttons when the dialog shows; replaceConfirmDialog
        // uses DialogButtonsStyler and the confirmDialog field instead.
        messageDialog.setOnShowListener(new AltDialogButtonsStyler(this, positiveBtnText, negativeBtnText));

        messageDialog.show();
    }

    /**
     * Same flow as replaceMessageDialog, but the dialog is kept in confirmDialog, so a message
     * dialog and a confirm dialog can be open at the same time.
     */
    public final void replaceConfirmDialog(String messageText, String positiveBtnText, DialogInterface.OnClickListener positiveBtnListener, String negativeBtnText, DialogInterface.OnClickListener negBtnListener) {
        try {
            if (confirmDialog != null && confirmDialog.isShowing())
                confirmDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false)
                .setTitle("")
                .setMessage(messageText);

        confirmDialog = builder.create();
        if (!positiveBtnText.equals(""))
            confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveBtnText, positiveBtnListener);

        if (!negativeBtnText.equals(""))
            confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeBtnText, negBtnListener);

        confirmDialog.setOnShowListener(new DialogButtonsStyler(this, positiveBtnText, negativeBtnText));

        confirmDialog.show();
    }

    //Main Dialog
    public final void onMessage(String title, String message) {
        try {
            // Closes the other dialogs first because mainDialog is about to be replaced.
            onSecondaryAction();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true)
                    .setTitle(title)
                    .setMessage(message);

            mainDialog = builder.create();
            // The OK label comes from the ok translation, and pressing it only dismisses the
            // dialog.
            mainDialog.setButton(DialogInterface.BUTTON_POSITIVE, AppCache.getInstance().getTranslation("ok"), new DismissClickListener());
            mainDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface dialog) {
                    mainDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                    // When the main color is exactly #FFFFFF, the button uses the primary_text
                    // color resource instead of the theme primary color.
                    if (!AppCache.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF"))
                        mainDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeColors.getPrimaryColor(BaseActivity.this));
                    else
                        mainDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.primary_text));
                }
            });

            mainDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelable dialog with one button, stored in mainDialog; unlike showTwoButtonDialog, the
     * button is always added and errors are printed instead of thrown.
     */
    public final void showSingleButtonDialog(String messageText, String positiveBtnText, DialogInterface.OnClickListener positiveBtnListener) {
        try {
            onSecondaryAction();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true)
                    .setTitle("")
                    .setMessage(messageText);

            mainDialog = builder.create();
            mainDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveBtnText, positiveBtnListener);
            mainDialog.setOnShowListener(new DialogPositiveStyler(BaseActivity.this));
            mainDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no try block, so an exception while building or showing the dialog reaches the caller; a
     * button whose text is empty is left out.
     */
    public final void showTwoButtonDialog(String messageText, String positiveBtnText, DialogInterface.OnClickListener positiveBtnListener, String negativeBtnText, DialogInterface.OnClickListener negativeBtnListener) {
        onSecondaryAction();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true)
                .setTitle("")
                .setMessage(messageText);

        mainDialog = builder.create();

        if (!positiveBtnText.equals(""))
            mainDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveBtnText, positiveBtnListener);

        if (!negativeBtnText.equals(""))
            mainDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeBtnText, negativeBtnListener);

        mainDialog.setOnShowListener(new MainDialogButtonsStyler(this, positiveBtnText, negativeBtnText));

        mainDialog.show();
    }

    public final void onChatMessageReceived(String message, String title) {
        try {
            // Chat is skipped while the chat screen is in front, or when no screen has been
            // resumed yet.
            if (lastActivity != null && !DateFormatter.chatActive) {
                try {
                    // The title is stored even when the message is then dropped for matching
                    // chatKey.
                    chatTitle = title;
                    if (!chatKey.equals(message)) {
                        // Posted to the UI thread of the most recently resumed screen, while this
                        // screen is the one handed to the runnable.
                        lastActivity.runOnUiThread(new ChatMessageRunnable(BaseActivity.this, message));
                    }
                } catch (Exception e) {
                    Log.e("ChatError", "AA:", e);
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the main, secondary, loading and extra dialogs if they are showing, and leaves
     * message and confirm dialogs untouched; it runs in onPause and before each new main or
     * loading dialog, so the new dialog does not open over an old one.
     */
    public final void onSecondaryAction() {
        try {
            if (mainDialog != null && mainDialog.isShowing())
                mainDialog.dismiss();

            if (secondaryDialog != null && secondaryDialog.isShowing())
                secondaryDialog.dismiss();

            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();

            if (extraDialog != null && extraDialog.isShowing())
                extraDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View olderView = activity.getCurrentFocus();
        // When no view has focus, a new detached View supplies the window token, so the call never
        // dereferences null.
        View view = olderView != null ? olderView : new View(activity);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Called from onCreate, and the order of steps matters: the theme is set before its
     * colorPrimaryDark is resolved, and the rounded color is saved only after the theme has been
     * chosen, so it affects the next screen created.
     */
    public final void applyThemeAndLocale() {
        if (!(this instanceof MainActivity)) isRootScreen = false;

        ConnectionLiveData connectionMonitor = new ConnectionLiveData(getApplicationContext());
        // Observed with this activity as lifecycle owner, so updates stop once the screen is
        // destroyed.
        connectionMonitor.observe(this, new ConnectionStateObserver(this));

        //Set theme
        SharedPreferences darkPrefs = getSharedPreferences("DynamicTheme", MODE_PRIVATE);
        String defaultColor = "F26224";
        // The stored color is six hex digits without a #; the rounded value saved further down is
        // read back here when the next screen is created.
        String mainColor = darkPrefs.getString("color", defaultColor);

        //Check color contrast relative to black
        int mainColorPxl = Color.parseColor("#" + mainColor);

        //Calculate brightness
        boolean mainColorIsLight = (Color.red(mainColorPxl) + Color.green(mainColorPxl) + Color.blue(mainColorPxl)) / 3 > 210;
        if (mainColorIsLight)
            setTheme(R.style.AppTheme);

        // The color style is looked up by a name built from T_ and the stored hex digits, so each
        // stored color needs a style resource with that name.
        int resId = getResources().getIdentifier(TranslationUtils.concat("T_", mainColor), "style", getPackageName());
        setTheme(resId);

        //Resolve the primary dark color
        TypedValue typedValue = new TypedValue();
        // The resolved colorPrimaryDark of the chosen style becomes the status bar color.
        getTheme().resolveAttribute(company.tap.gosellapi.R.attr.colorPrimaryDark, typedValue, true);

        //Conditionally Modify Status Bar Text color
        final int API = Build.VERSION.SDK_INT;
        Window window = getWindow();
        int colorOrange = typedValue.data;

        //Set Statusbar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(colorOrange);

        //Check color contrast for status bar
        double lum1 = (0.299 * Color.red(colorOrange)) + (0.587 * Color.green(colorOrange)) + (0.114 * Color.blue(colorOrange));
        // contrast1 below 0.5 means weighted luminance above 127.5; white gives 255 and a contrast
        // of 0, so the light status bar flag, which needs API 23, turns the status bar icons dark.
        double contrast1 = 1.0 - (lum1 / 255);
        boolean orangeIsLight = contrast1 < 0.5;
        if (orangeIsLight && API >= 23)
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        //Round the main color to steps of 15 and store it
        int red = Integer.valueOf(AppCache.getInstance().getColorMain().substring(1, 3), 16);
        int green = Integer.valueOf(AppCache.getInstance().getColorMain().substring(3, 5), 16);
        int blue = Integer.parseInt(AppCache.getInstance().getColorMain().substring(5, 7), 16);

        // red / 15 is integer division, so Math.round receives a whole number and the value rounds
        // down: 242 gives 16, and then 240.
        int roundedRed = Math.round(red / 15) * 15;
        int roundedGreen = Math.round(green / 15) * 15;
        int roundedBlue = Math.round(blue / 15) * 15;

        int roundedColorAsInt = Color.rgb(roundedRed, roundedGreen, roundedBlue);
        // Color.rgb sets alpha to ff, so toHexString yields eight digits and substring(2) drops
        // the alpha, leaving the six-digit form that is read back at the top of this method.
        String roundedHex = Integer.toHexString(roundedColorAsInt).substring(2);

        SharedPreferences colorPreferences = getSharedPreferences("DynamicTheme", MODE_PRIVATE);
        SharedPreferences.Editor colorEditor = colorPreferences.edit();
        colorEditor.putString("color", roundedHex);
        colorEditor.apply();

        SessionClient pinpointSession = BaseActivity.getPinpointManager(BaseActivity.this).getSessionClient();
        // Every screen created restarts the shared session, under the same lock that onDestroy
        // uses.
        synchronized (pinpointSession) {
            pinpointSession.stopSession();
            pinpointSession.startSession();
        }

        LanguageManager.getInstance().applyLocale(this);

        // Any language other than English falls back to Arabic for both the default locale and the
        // resource configuration.
        Locale locale = LanguageManager.getInstance().isEnglish() ? new Locale("en") : new Locale("ar");
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;

        // Applies the chosen locale to this activity's resources so that later string lookups use
        // it.
        this.getResources().updateConfiguration(config, null);

        ThemeColors.applyTheme(findViewById(android.R.id.content));
    }

    /**
     * Builds the shared PinpointManager from the AWS configuration on the first call; later calls
     * return the same instance whatever context is passed.
     */
    public static PinpointManager getPinpointManager(final Context applicationContext) {
        if (pinpointManager == null) {
            final AWSConfiguration awsConfig = new AWSConfiguration(applicationContext);

            // The initialize callback only prints errors, and the Pinpoint configuration is built
            // as soon as this call returns.
            AWSMobileClient.getInstance().initialize(applicationContext, awsConfig, new Callback<UserStateDetails>() {
                @Override
                public void onResult(UserStateDetails details) {
                    details.getUserState().toString();
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }
            });

            final PinpointConfiguration pinpointConfig = new PinpointConfiguration(applicationContext, AWSMobileClient.getInstance(), awsConfig);
            pinpointManager = new PinpointManager(pinpointConfig);
        }

        return pinpointManager;
    }

    public final void requestAppReview() {
        try {
            if (resumedActivity != null) {
                // The flag is cleared before the prompt is requested, so a prompt that fails is
                // not retried on the next resume; the prompt is tied to the screen in front, which
                // need not be this one.
                AppCache.getInstance().prefs.edit().putBoolean("AppReview", false).apply();
                new ReviewPrompter(BaseActivity.resumedActivity).requestReview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleOrderSessionExpired() {
        // Does nothing while no screen is resumed.
        if (resumedActivity == null) return;
        // On the four checkout screens listed, the cart is only marked expired and left intact.
        if (resumedActivity instanceof UpsellActivity || resumedActivity instanceof PaymentActivity || resumedActivity instanceof OrderSummaryActivity || resumedActivity instanceof MukafaaOTPActivity) {
            AppCache.getInstance().setCartExpired(true);
            return;
        }
        String transactionId = AppCache.getInstance().getMukafaaTransactionId();
        // A stored redemption transaction ID is cleared and removeRedemption is sent, with a
        // callback that ignores the result.
        if (transactionId != null && !transactionId.isEmpty()) {
            AppCache.getInstance().clearMukafaaTransaction();
            ApiClient2.getInstance().removeRedemption(transactionId, new EmptyApiCallback());
        }
        // Empties the cart, drops every coupon and promotion, and sets the upsell2 flag.
        AppCache.getInstance().setCartMenuItems(new ArrayList<>());
        AppCache.getInstance().setUpsell2(true);
        AppCache.getInstance().setCoupon(null);
        AppCache.getInstance().setPromotion(null);
        AppCache.getInstance().setPromotionMenuItem(null);
        AppCache.getInstance().setCampaignPromo(null);
        AppCache.getInstance().setCampaignPromotion(null);
        AppCache.getInstance().setCampaignPromotionMenuItem(null);
        onSecondaryAction();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user can only leave through Continue.
        builder.setCancelable(false)
                .setTitle("");
        builder.setMessage(AppCache.getInstance().getTranslationOrDefault("order_session_expired", "Order session has expired"));
        final AlertDialog alertDialog = builder.create();
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                AppCache.getInstance().getTranslationOrDefault("continue_title", "Continue"),
                (dialog, id) -> {
                    dialog.dismiss();
                    Intent goHome = new Intent(this, MainActivity.class);
                    goHome.putExtra("home", true);
                    goHome.putExtra("menu", true);
                    // CLEAR_TOP brings back an existing MainActivity, and finishAffinity then
                    // finishes this screen and the screens below it that share its affinity.
                    goHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(goHome);
                    finishAffinity();
                });
        alertDialog.setOnShowListener(dialogInterface -> {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
            if (!AppCache.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF"))
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeColors.getPrimaryColor(BaseActivity.this));
            else
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.primary_text));
        });
        alertDialog.show();
    }

    //Schedule the cart expiry alarm
    public final void hideProgress() {
        try {
            // With no concept this throws; the exception is printed and no alarm is set.
            int cartExpiryMinutes = AppCache.getInstance().getConcept().getCartExpiryMinutes();
            if (cartExpiryMinutes > 0) {
                // Request code 1 and a different receiver keep this alarm apart from the
                // abandoned-cart reminder; cancelling first restarts the countdown on each call,
                // so 15 minutes gives now plus 900,000 ms.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, new Intent(this, CartExpiryBroadcastReceiver.class), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

                if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        alarmManager.setExactAndAllowWhileIdle(0, System.currentTimeMillis() + (cartExpiryMinutes * 60 * 1000), pendingIntent);
                    else
                        alarmManager.setExact(0, System.currentTimeMillis() + (cartExpiryMinutes * 60 * 1000), pendingIntent);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void playAnimation(Techniques animationType, long duration, View view, int dimenId) {
        // Defers the animation to TechniqueLayoutListener, which receives this activity, the view,
        // the technique, the duration and the dimension ID when the next global layout occurs.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new TechniqueLayoutListener(this, view, animationType, duration, dimenId));
    }
}
