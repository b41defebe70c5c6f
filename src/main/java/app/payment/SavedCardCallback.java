/*
 * A CVV dialog listener that holds the payment activity, a saved customer card and a token, all
 * fixed when it is constructed.
 */
package app.payment;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import app.payment.dialogs.CvvDialog;

public final class SavedCardCallback implements CvvDialog.CvvListener {
    public final PaymentActivity activity;
    public final CustomerCard card;
    public final String token;

    public SavedCardCallback(PaymentActivity activity, CustomerCard card, String token) {
        this.activity = activity;
        this.card = card;
        this.token = token;
    }
}
