/*
 * Fills the loyalty points field on the payment screen with the most points the customer can use.
 * It works from the order totals captured when the listener was built. The point count is stored
 * in the activity's retryCount and shown with localized digits. A translated toast near the bottom
 * of the screen explains when the amount is limited.
 */
package app.payment;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.PriceFormatter2;
import app.cart.ThemeColors;

public final class LoyaltyPointsClickListener implements View.OnClickListener {
    public final PaymentActivity activity;
    public final Loyalty loyalty;
    public final double total;
    public final double deliveryCharge;
    public final double serviceCharge;
    public final double subtotal;

    public LoyaltyPointsClickListener(PaymentActivity activity, Loyalty loyalty, double total, double deliveryCharge, double serviceCharge, double subtotal) {
        this.activity = activity;
        this.loyalty = loyalty;
        this.total = total;
        this.deliveryCharge = deliveryCharge;
        this.serviceCharge = serviceCharge;
        this.subtotal = subtotal;
    }

    @Override
    public void onClick(View v) {
        PaymentActivity paymentActivity = activity;
        Loyalty loyalty = this.loyalty;
        double total = this.total;
        double deliveryCharge = this.deliveryCharge;
        double serviceCharge = this.serviceCharge;
        double subtotal = this.subtotal;

        double paidPoints;

        // If the money value of the balance is more than the total without delivery, points come
        // from that amount times the customer's point conversion; for example, conversion 10,
        // total 25 and delivery 5 give 200 points. Otherwise the whole point balance is used. A
        // conversion string that does not parse as a number throws NumberFormatException.
        if (loyalty.getAttributes().getCurrentBalanceAmount() > total - deliveryCharge) {
            paidPoints = Double.parseDouble(AppPreferences.instance.getCustomerLoyalty()
                    .getAttributes()
                    .getPointConversion()) * (total - deliveryCharge);
        } else {
            paidPoints = loyalty.getAttributes().getCurrentBalance();
        }

        // Round up to the next whole point.
        int points = (int) ((int) paidPoints < paidPoints ? paidPoints + 1.0 : paidPoints);
        String message;
        paymentActivity.retryCount = points;
        paymentActivity.etPointsInput.setText(PriceFormatter2.localizeDigits(String.valueOf(points)));
        // When there is a service charge and the subtotal equals the delivery charge, the
        // items-only message is shown. Otherwise a toast appears only when the balance amount is
        // more than subtotal minus delivery, and (x) is replaced by the point count.
        if (serviceCharge != 0.0d && subtotal - deliveryCharge == 0.0d) {
            message = AppCache.getInstance().getTranslationOrDefault("loyalty_used_only_on_items", "Sorry, loyalty points can only be used to pay on purchased items excluding delivery charge.");
        } else if (!(loyalty.getAttributes().getCurrentBalanceAmount() > subtotal - deliveryCharge)) {
            // The balance fits within the cost of the items, so the field is filled and no toast
            // is shown.
            return;
        } else {
            message = AppCache.getInstance().getTranslationOrDefault("points_maximum_limit", "Sorry, the maximum points allowed to be used for this transaction is (x).").replace("(x)", String.valueOf(points));
        }
        Toast toast = Toast.makeText(paymentActivity, message, Toast.LENGTH_SHORT);
        // The toast sits 80dp above the bottom, converted to pixels for this screen.
        toast.setGravity(Gravity.BOTTOM, 0, ThemeColors.dpToPx(paymentActivity, 80));
        toast.show();
    }
}
