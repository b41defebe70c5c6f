/*
 * Three payment-screen click behaviours, selected by the action code. Code 0 clears the selected
 * payment and then fires the Mukafaa option's own click handler. Code 1 toggles loyalty points
 * payment on or off, and any other value opens the date picker.
 */
package app.payment;

import android.graphics.Color;
import android.view.View;

import com.ixravel.payment.views.PaymentActivity;

import app.cart.AppCache;

public final class PaymentOptionClickListener implements View.OnClickListener {
    public final PaymentActivity activity;
    public final int action;

    public PaymentOptionClickListener(PaymentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.presenter.clearSelectedPayment();
                activity.mukafaaPayment.performClick();
                return;
            case 1:
                // Selecting shows the black outline, the check mark and the points entry.
                // Deselecting hides them, clears the presenter's points, empties the field, sets
                // retryCount to 0 and re-applies the order store with no points.
                if (!activity.loyaltyPointsPayment.isSelected()) {
                    activity.loyaltyPointsPayment.setSelected(true);
                    activity.loyaltyPointsPaymentContainer.setStrokeColor(Color.BLACK);
                    activity.loyaltyImageSelected.setVisibility(View.VISIBLE);
                    activity.pointsLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.loyaltyPointsPayment.setSelected(false);
                    // A colour of 0 is fully transparent, which removes the outline.
                    activity.loyaltyPointsPaymentContainer.setStrokeColor(0);
                    activity.loyaltyImageSelected.setVisibility(View.GONE);
                    activity.pointsLayout.setVisibility(View.GONE);
                    activity.presenter.clearLoyaltyPoints();
                    // Revert to how it was at start
                    activity.etPointsInput.setText("");
                    activity.retryCount = 0;
                    activity.presenter.applyLoyaltyPoints(false, AppCache.getInstance().getOrderStore(), null, 0);
                }
                return;
            default:
                activity.openDatePicker();
                return;
        }
    }
}
