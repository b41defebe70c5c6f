// Stand-in for the Checkout.com Frames card form (frames-android), which the registry does not serve:
// an empty view with the members the app calls. It takes no card; 3-D Secure ends unpaid unless a
// test has set it to pass.
package com.checkout.android_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.android.volley.VolleyError;
import com.checkout.android_sdk.Response.CardTokenisationFail;
import com.checkout.android_sdk.Response.CardTokenisationResponse;
import com.checkout.android_sdk.Utils.CardUtils;
import com.checkout.android_sdk.Utils.Environment;

public class PaymentForm extends FrameLayout {
    // Set by a test to make the next 3-D Secure checks pass; false means they fail.
    public static boolean threeDSPasses;

    public PaymentFormCallback formListener;
    public On3DSFinished threeDSListener;
    public Environment environment;
    public CardUtils.Cards[] acceptedCards;
    public String key;
    public boolean billing;

    public PaymentForm(Context context) {
        super(context);
    }

    public PaymentForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentForm setFormListener(PaymentFormCallback listener) {
        this.formListener = listener;
        return this;
    }

    public PaymentForm setEnvironment(Environment environment) {
        this.environment = environment;
        return this;
    }

    public PaymentForm setAcceptedCard(CardUtils.Cards[] cards) {
        this.acceptedCards = cards;
        return this;
    }

    public PaymentForm setKey(String key) {
        this.key = key;
        return this;
    }

    public PaymentForm includeBilling(boolean billing) {
        this.billing = billing;
        return this;
    }

    public void set3DSListener(On3DSFinished listener) {
        this.threeDSListener = listener;
    }

    // The answer comes back later on the main thread, as it does from the form's 3-D Secure page.
    public void handle3DS(String redirectUrl, final String successUrl, final String failureUrl) {
        final On3DSFinished listener = threeDSListener;
        final boolean passes = threeDSPasses;
        // redirectUrl is never loaded here, while Frames shows that page in a web view; the
        // listener just gets successUrl or failureUrl back unchanged.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null)
                    return;
                if (passes) {
                    listener.onSuccess(successUrl);
                } else {
                    listener.onError(failureUrl);
                }
            }
        });
    }

    public void clearForm() {
    }

    public interface PaymentFormCallback {
        void onFormSubmit();

        void onTokenGenerated(CardTokenisationResponse response);

        void onError(CardTokenisationFail response);

        void onNetworkError(VolleyError error);

        void onBackPressed();
    }

    public interface On3DSFinished {
        void onSuccess(String token);

        void onError(String errorMessage);
    }
}
