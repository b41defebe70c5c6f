/*
 * Converts the shared domain PaymentState into the parcelable PaymentStatus that PaymentActivity
 * can return. The string lists of Error and RequireExtraAction are passed through as the same list
 * objects, not copied.
 */
package com.peldalio.sdk.android;

import com.peldalio.shared.domain.model.PaymentState;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PaymentStateListenerKt {

    @NotNull
    public static final PaymentStatus toPaymentStatus(@NotNull PaymentState paymentState) {
        List<String> errors;
        if (paymentState instanceof PaymentState.Error) {
            errors = ((PaymentState.Error)paymentState).getErrors();
            return new PaymentStatus.Error(errors);
        }
        if (paymentState instanceof PaymentState.Failed) {
            return PaymentStatus.Failed.INSTANCE;
        }
        if (paymentState instanceof PaymentState.RequireExtraAction) {
            PaymentState.RequireExtraAction requireExtraAction = (PaymentState.RequireExtraAction)paymentState;
            errors = requireExtraAction.getActions();
            return new PaymentStatus.RequireExtraAction(errors);
        }
        if (paymentState instanceof PaymentState.Success) {
            return PaymentStatus.Success.INSTANCE;
        }
        // Any other PaymentState subtype falls through to Unknown; this mapping never produces
        // Cancelled, which only the back press in PaymentActivity creates.
        return PaymentStatus.Unknown.INSTANCE;
    }
}
