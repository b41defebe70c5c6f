package app.cart.listeners;

import android.content.DialogInterface;

/**
 * Dialog click listener whose action is selected by the {@code kind} field: the first two
 * constants dismiss the dialog, the others do nothing.
 */
public final class PaymentDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * The two dismiss constants behave the same; kinds 2 and 3 are not used by the app.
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
            default:
                break;
        }
    }
}
