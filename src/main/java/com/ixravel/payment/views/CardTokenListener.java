/*
 * Connects the save-card prompt back to payment. When the prompt calls close(), this listener
 * dismisses the prompt held on the host activity and pays the order with the token that the
 * checkout form produced.
 */
package com.ixravel.payment.views;

import com.checkout.android_sdk.Response.CardTokenisationResponse;

import app.payment.dialogs.SaveCardDialog;

public final class CardTokenListener implements SaveCardDialog.SaveCardListener {
    public final PaymentActivity.CardPaymentHost activityRef;
    public final CardTokenisationResponse response;

    public CardTokenListener(PaymentActivity.CardPaymentHost activityRef, CardTokenisationResponse response) {
        this.activityRef = activityRef;
        this.response = response;
    }

    public void close() {
        this.activityRef.activity.paymentMethodsAdapter.dismiss();
        PaymentActivity.payWithSavedCard(this.activityRef.activity, response.getToken(), null, false, activityRef.orderId);
    }
}
