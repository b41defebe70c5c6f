/*
 * Handles the result of a card payment request on the payment screen. Every failure path ends in
 * onError, which runs the activity's secondary action and reports the payment as failed. The error
 * value passed in is never read. An approved reply goes either to an open dialog's 3DS redirect
 * handling, or marks the order placed and posts a DelayedAction2 to run 400 ms later.
 */
package app.payment;

import android.os.Handler;

import com.ixravel.payment.views.PaymentActivity;

import app.tasks.DelayedAction2;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.cart.AppCache;

public final class PaymentResponseCallback implements Callback2 {
    public final PaymentActivity activity;

    public PaymentResponseCallback(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Object error) {
        activity.onSecondaryAction();
        activity.onPaymentFailed();
    }

    @Override
    public void onSuccess(Object body) {
        JSONObject response;
        activity.onSecondaryAction();
        // A body that is not a JSON object is treated as a declined payment.
        if (body instanceof JSONObject) {
            try {
                response = (JSONObject) body;
                if (response.getBoolean("is-approved")) {
                    // While a dialog is open, the approval is handed to it for the 3DS redirect,
                    // and the order is not marked placed here.
                    if (activity.dialog != null) {
                        activity.dialog.handle3DSRedirect(response);
                        return;
                    }
                    PaymentActivity paymentActivity = activity;
                    paymentActivity.onOrderPlaced(paymentActivity.orderId);
                    // Handler() attaches to the current thread's looper, so this callback must run
                    // on a thread that has one, such as the main thread.
                    new Handler().postDelayed(new DelayedAction2(activity, response, 7), 400);
                    return;
                }
                onError(AppCache.getInstance().getTranslation("card_payment_failed_pay_with_cash"));
            } catch (JSONException e) {
                e.printStackTrace();
                // A missing or non-boolean is-approved value ends up here and counts as a failure.
                onError(e);
            }
        } else {
            activity.onSecondaryAction();
            onError(AppCache.getInstance().getTranslation("card_payment_failed_pay_with_cash"));
        }
    }
}
