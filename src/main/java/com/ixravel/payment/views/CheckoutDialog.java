/*
 * Shows the Checkout card form in a full-screen dialog and passes each form event back to the
 * payment activity that owns it. onCreate sets the form's key, environment and accepted cards, and
 * attaches both listeners. When tokenisation succeeds, a save-card prompt opens, and its
 * CardTokenListener later pays with the token; when it fails, the order and user details are
 * logged and control goes back to the activity. After handle3DSRedirect starts a challenge, the
 * 3DS listener reports success to the presenter or failure to the activity. Every callback casts
 * host to PaymentActivity.CardPaymentHost, so host must be that type and must be assigned before
 * the form raises any event.
 */
package com.ixravel.payment.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import app.cart.AppCache;
import app.cart.AppLog;
import app.payment.dialogs.SaveCardDialog;

import config.ApiConfig;

import com.checkout.android_sdk.PaymentForm;
import com.checkout.android_sdk.Response.CardTokenisationFail;
import com.checkout.android_sdk.Response.CardTokenisationResponse;
import com.checkout.android_sdk.Utils.CardUtils;
import com.checkout.android_sdk.Utils.Environment;
import com.durratchina.android.R;
import com.google.gson.Gson;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Integration;

import org.json.JSONObject;

import dmax.dialog.SpotsDialog;

import com.android.volley.VolleyError;

public final class CheckoutDialog extends Dialog {
    public PaymentForm paymentForm;
    public PaymentHost host;
    public PaymentForm.PaymentFormCallback formCallback = new PaymentForm.PaymentFormCallback() {
        @Override
        public void onError(CardTokenisationFail cardTokenisationFail) {
            String failResponse = new Gson().toJson(cardTokenisationFail);
            PaymentActivity.CardPaymentHost paymentHost = (PaymentActivity.CardPaymentHost) host;
            // A null failure object still produces a log line, with the fixed reason text in place
            // of an error type.
            String reason = cardTokenisationFail != null ? cardTokenisationFail.getErrorType() : "CardTokenisationFail";
            AppLog.logError(new StringBuilder("Sample Diner - Order ID: ").append(paymentHost.orderId).append(" -> ")
                    .append(paymentHost.activity.presenter.getUserDetails()).append(" Card Payment Failed (Reason: ").append(reason).append(")").toString());
            // The entered card data is cleared before control returns to the activity, so it does
            // not stay in the form.
            paymentHost.activity.checkoutDialog.clearPaymentForm();
            paymentHost.activity.onSecondaryAction();
        }

        @Override
        public void onTokenGenerated(CardTokenisationResponse cardTokenisationResponse) {
            String successResponse = new Gson().toJson(cardTokenisationResponse);
            PaymentActivity.CardPaymentHost paymentHost = (PaymentActivity.CardPaymentHost) host;
            paymentHost.activity.checkoutDialog.clearPaymentForm();
            paymentHost.activity.hideKeyboard();
            PaymentActivity activity = paymentHost.activity;
            // The token response travels with the listener and is used for payment only once the
            // save-card prompt calls close().
            CardTokenListener tokenListener = new CardTokenListener(paymentHost, cardTokenisationResponse);
            SaveCardDialog saveCardDialog = new SaveCardDialog();
            saveCardDialog.listener = tokenListener;
            // The prompt is stored on the activity so that CardTokenListener.close() can reach and
            // dismiss this same prompt later.
            activity.paymentMethodsAdapter = saveCardDialog;
            // Back presses and outside touches do not dismiss the prompt.
            paymentHost.activity.paymentMethodsAdapter.setCancelable(false);
            PaymentActivity hostActivity = paymentHost.activity;
            hostActivity.paymentMethodsAdapter.show(hostActivity.getSupportFragmentManager(), SaveCardDialog.class.toString());
        }

        @Override
        public void onNetworkError(VolleyError volleyError) {
            String error = volleyError.toString();
            PaymentActivity.CardPaymentHost paymentHost = (PaymentActivity.CardPaymentHost) host;
            AppLog.logError("Sample Diner - Order ID: " + paymentHost.orderId + " -> " + paymentHost.activity.presenter.getUserDetails()
                    + " Card Payment Failed (Reason: " + error + ")");
            paymentHost.activity.onSecondaryAction();
        }

        @Override
        public void onFormSubmit() {
            BaseActivity activity = ((PaymentActivity.CardPaymentHost) host).activity;
            String message = AppCache.getInstance().getTranslation("loading");
            // Any exception from closing the current UI or showing the spinner is printed and
            // swallowed instead of reaching the form.
            try {
                activity.onSecondaryAction();
                (activity.extraDialog = new SpotsDialog(activity, message, R.style.SpotsDialog)).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBackPressed() {
            ((PaymentActivity.CardPaymentHost) host).activity.checkoutDialog.dismiss();
            paymentForm.clearForm();
            dismiss();
        }
    };
    public PaymentForm.On3DSFinished threeDSCallback = new PaymentForm.On3DSFinished() {
        @Override
        public void onSuccess(String s) {
            PaymentActivity.CardPaymentHost paymentHost = (PaymentActivity.CardPaymentHost) host;
            AppLog.logInfo("Sample Diner - Order ID: " + paymentHost.orderId + " -> " + paymentHost.activity.presenter.getUserDetails() + " Card Payment Success");
            // Success goes to the presenter before the form is cleared and the dialog is closed.
            paymentHost.activity.presenter.onPaymentSuccess();
            paymentHost.activity.checkoutDialog.clearPaymentForm();
            paymentHost.activity.checkoutDialog.dismiss();
        }

        @Override
        public void onError(String s) {
            PaymentActivity.CardPaymentHost paymentHost = (PaymentActivity.CardPaymentHost) host;
            AppLog.logError("Sample Diner - Order ID: " + paymentHost.orderId + " -> " + paymentHost.activity.presenter.getUserDetails()
                    + " Card Payment Failed (Reason: on3DSFailure)");
            // On 3DS failure the form is left as it is, and only the activity's failure handling
            // runs.
            paymentHost.activity.onPaymentFailed();
        }
    };

    public CheckoutDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_payment);

        if (getWindow() != null)
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Integration integration = AppCache.getInstance().getIntegration();
        // This key is used only when the cache holds no integration; otherwise the integration's
        // value becomes the public key.
        String key = "YOUR_CHECKOUT_PUBLIC_KEY";
        if (integration != null)
            key = integration.getValue();

        paymentForm = findViewById(R.id.checkout_card_form);
        // The environment follows the base URL: a URL containing "staging" selects SANDBOX, and
        // any other URL selects LIVE. Billing fields are left out of the form.
        paymentForm.setFormListener(formCallback)
                .setEnvironment(ApiConfig.getBaseUrl().contains("staging") ? Environment.SANDBOX : Environment.LIVE)
                .setAcceptedCard(new CardUtils.Cards[]{CardUtils.Cards.VISA, CardUtils.Cards.MASTERCARD, CardUtils.Cards.MADA, CardUtils.Cards.DEFAULT})
                .setKey(key)
                .includeBilling(false);
        // The 3DS listener is attached on its own line; handle3DSRedirect depends on it to report
        // the challenge outcome.
        paymentForm.set3DSListener(threeDSCallback);
    }

    /**
     * Starts the 3DS challenge from a response that must carry the redirection, success-url and
     * failure-url strings. If any of these keys is missing, getString throws, the error is printed
     * and no challenge starts.
     */
    public void handle3DSRedirect(JSONObject result) {
        result.toString();
        try {
            paymentForm.handle3DS(result.getString("redirection"), result.getString("success-url"),
                    result.getString("failure-url"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearPaymentForm() {
        paymentForm.clearForm();
    }

    /**
     * A marker type with no methods; the callbacks cast it to the concrete
     * PaymentActivity.CardPaymentHost.
     */
    public interface PaymentHost {}
}
