/*
 * A single listener class serves two payment-screen buttons, chosen by the action code. Code 0
 * selects cash payment, and any other value selects card payment. For card, the payment type
 * stored in the AppCache singleton follows the current order type. The card-by-order-type check
 * mark is shown while the cash and card marks are hidden, and the presenter's Mukafaa amount is
 * reset to zero.
 */
package app.payment;

import android.view.View;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;

import app.cart.AppCache;

public final class CardPaymentClickListener implements View.OnClickListener {
    public final PaymentActivity activity;
    public final int action;

    public CardPaymentClickListener(PaymentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.selectCashPayment();
                return;
            default:
                AppCache cache;
                PaymentType type;
                // Delivery orders become CARD_ON_DELIVERY, and every other order type falls
                // through to CARD_ON_PICKUP.
                if (AppCache.getInstance().getOrderType() == OrderType.DELIVERY) {
                    cache = AppCache.getInstance();
                    type = PaymentType.CARD_ON_DELIVERY;
                } else {
                    cache = AppCache.getInstance();
                    type = PaymentType.CARD_ON_PICKUP;
                }
                cache.setOrderPayment(type);
                activity.cashImageSelected.setVisibility(View.GONE);
                activity.cardOrderTypeImageSelected.setVisibility(View.VISIBLE);
                activity.cardImageSelected.setVisibility(View.GONE);
                activity.presenter.setMukafaaAmount(0.0);
                // If Mukafaa is disabled, its selection flag is cleared, its number entry and OTP
                // request are hidden, and the place-order button is made visible; if enabled, only
                // its check mark is shown.
                if (activity.presenter.isMukafaaEnabled()) {
                    activity.mukafaaImageSelected.setVisibility(View.VISIBLE);
                } else {
                    activity.mukafaaImageSelected.setVisibility(View.GONE);
                    activity.mukafaaSelected = false;
                    activity.mukafaaNumbers.setVisibility(View.GONE);
                    activity.requestOTP.setVisibility(View.GONE);
                    activity.placeOrder.setVisibility(View.VISIBLE);
                }
                return;
        }
    }
}
