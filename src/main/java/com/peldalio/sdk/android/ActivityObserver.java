/*
 * Receives each payment status emitted by the LiveData it observes and passes it to
 * PaymentActivity.finishWithStatus. Both casts fail with ClassCastException unless the held
 * activity is a PaymentActivity and the value a PaymentStatus.
 */
package com.peldalio.sdk.android;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

/**
 * Forwards payment status updates to a PaymentActivity.
 */
public final class ActivityObserver implements Observer {
    public final int observerType;
    public final AppCompatActivity activity;

    public ActivityObserver(AppCompatActivity activity, int observerType) {
        this.observerType = observerType;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        PaymentActivity.finishWithStatus((PaymentActivity) activity, (PaymentStatus) value);
    }
}
