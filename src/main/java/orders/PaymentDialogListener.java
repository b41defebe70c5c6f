/*
 * Passes the amount confirmed in the payment dialog to the summary presenter's setTotal, then
 * closes the dialog.
 */
package orders;

import android.app.Dialog;

import com.ixravel.payment.views.PaymentDialogFragment;
import com.ixravel.summary.OrderSummaryActivity;

/**
 * Hands the cash amount entered in PaymentDialogFragment back to the summary's presenter, which
 * sends it with the cash payment.
 */
public final class PaymentDialogListener implements PaymentDialogFragment.AmountConfirmListener {
    public final OrderSummaryActivity activity;

    public PaymentDialogListener(OrderSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog, double tip) {
        // The confirmed amount is passed as-is to setTotal, before the dialog is dismissed.
        activity.presenter.setTotal(tip);
        dialog.dismiss();
    }
}
