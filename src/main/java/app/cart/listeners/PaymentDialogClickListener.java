package app.cart.listeners;

import android.content.DialogInterface;

import company.tap.gosellapi.internal.activities.GoSellPaymentActivity;
import company.tap.gosellapi.internal.custom_views.OTPFullScreenDialog;

/**
 * Dialog click listener whose action is selected by the {@code kind} field: the first two
 * constants dismiss the dialog, the others forward the click to the payment screens.
 */
public final class PaymentDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * The two dismiss constants behave the same; kinds 2 and 3 forward the click and its button
     * index.
     */
    public static final PaymentDialogClickListener DISMISS_ALL = new PaymentDialogClickListener(0);
    public static final PaymentDialogClickListener DISMISS_CART_ITEM = new PaymentDialogClickListener(1);
    public static final PaymentDialogClickListener ON_ERROR = new PaymentDialogClickListener(2);
    public static final PaymentDialogClickListener ON_OTP = new PaymentDialogClickListener(3);

    public final int kind;

    public PaymentDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                // Hands the dialog and pressed button to the payment activity's handler.
                GoSellPaymentActivity.W2(dialog, which);
                break;
            default:
                // Any kind other than 0–2 goes to the OTP dialog handler.
                OTPFullScreenDialog.S2(dialog, which);
                break;
        }
    }
}
