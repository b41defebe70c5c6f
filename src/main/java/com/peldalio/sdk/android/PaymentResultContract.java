/*
 * Connects the Activity Result API to PaymentActivity: a payment intent id becomes an explicit
 * launch intent, and the returned intent becomes a PaymentStatus or null.
 */
package com.peldalio.sdk.android;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentResultContract extends ActivityResultContract<String, PaymentStatus> {

    @Override
    @NotNull
    public Intent createIntent(@NotNull Context context, @NotNull String paymentIntentId) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("PAYMENT_INTENT_ID", paymentIntentId);
        return intent;
    }

    @Override
    @Nullable
    public PaymentStatus parseResult(int code, @Nullable Intent intent) {
        PaymentStatus paymentStatus = intent == null ? null : ((PaymentStatus)intent.getParcelableExtra("RESULT"));
        // -1 is RESULT_OK; any other code, such as 0 when the activity ends without setting a
        // result, or a missing extra, yields null.
        if (code == -1 &&  
                paymentStatus != null) {
            return paymentStatus;
        }
        return null;
    }
}
