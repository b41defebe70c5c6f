package com.peldalio.sdk.android;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import java.util.ArrayList;

/**
 * The activity has to match the type. Type 0 needs a PaymentActivity and PaymentStatus values.
 * Other types need an ImagePickerActivity and ArrayList values. A mismatch throws
 * ClassCastException.
 */
public final class ActivityObserver implements Observer {
    public final int observerType;
    public final AppCompatActivity activity;

    public ActivityObserver(AppCompatActivity activity, int observerType) {
        this.observerType = observerType;
        this.activity = activity;
    }

    // Type 0 forwards payment status updates, any other type forwards picked images.
    @Override
    public final void onChanged(Object value) {
        switch (observerType) {
            case 0:
                PaymentActivity.handlePaymentStatus((PaymentActivity) activity, (PaymentStatus) value);
                return;
            default:
                ImagePickerActivity.Y2((ImagePickerActivity) activity, (ArrayList) value);
                return;
        }
    }
}
