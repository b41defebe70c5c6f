/*
 * Wraps an OrderCheckoutPresenter built on the payment activity and forwards pricing, placing,
 * scheduling and completion to it. On top of that it keeps the loyalty points in loyaltyPoints and
 * the Mukafaa state in AppCache. start must run first: it starts the checkout presenter, loads
 * loyalty data and saved cards, then prices the cart once with no points. Later, prepareOrder
 * reads the typed points from the screen and placeOrder reprices or places the order with them.
 * hasAlternativePayment combines those points with checkout.total.
 */
package app.payment;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Calendar;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.PriceFormatter2;
import checkout.OrderCheckoutPresenter;

/**
 * Presenter of the payment screen. Pricing, placing and completing the order go through the
 * checkout presenter, which reports back to the activity as its CheckoutView; this class keeps
 * what the payment choices add to it (loyalty points, Mukafaa).
 */
public final class PaymentPresenter {
    public final PaymentActivity view;
    /**
     * Not final, but every call from start through onPaymentSuccess goes through this one
     * instance, and its store and total fields are read directly.
     */
    public OrderCheckoutPresenter checkout;
    /**
     * Points the customer chose to redeem; 0 when loyalty isn't used.
     */
    public int loyaltyPoints;

    public PaymentPresenter(PaymentActivity view) {
        this.view = view;
        this.checkout = new OrderCheckoutPresenter(view);
    }

    public void start() {
        // The checkout presenter is started before any of its loading calls below.
        checkout.start();
        // Loads the customer's loyalty; the screen's choices are set up once it arrives.
        checkout.showLoading();
        checkout.reload();
        // The customer's saved cards, which a card payment offers.
        if (AppPreferences.instance.hasCustomer()) {
            // Guests have no saved cards, so the refresh is skipped for them.
            checkout.refresh();
        }
        // Prices the cart once so the breakdown shows before any choice is made.
        applyLoyaltyPoints(false, AppCache.getInstance().getOrderStore(), null, 0);
    }

    /**
     * Reprices the order with the given points; with placing true the checkout presenter goes on
     * to place it.
     */
    public void applyLoyaltyPoints(boolean placing, Store store, String scheduledTime, int points) {
        // The points are recorded before pricing, so hasAlternativePayment and placeOrder use the
        // same points the order was priced with.
        loyaltyPoints = points;
        checkout.showStoreInfo(placing, store, scheduledTime, points);
    }

    public void clearLoyaltyPoints() {
        // Only the field is reset; the order is not repriced, so checkout.total keeps its last
        // value until applyLoyaltyPoints or placeOrder runs again.
        loyaltyPoints = 0;
    }

    public void clearSelectedPayment() {
        // Resets the payment type stored in AppCache to NONE; loyalty points and the Mukafaa state
        // are left as they are.
        AppCache.getInstance().setOrderPayment(PaymentType.NONE);
    }

    /** Offered where the application allows the provider the order code redeems with (alrajhi). */
    public boolean isMukafaaEnabled() {
        // The list checked depends on the order type: DELIVERY uses the delivery list, and any
        // other type uses the pickup list.
        ArrayList<String> allowed = AppCache.getInstance().getOrderType() == OrderType.DELIVERY
                ? AppCache.getInstance().getApplication().getAttributes().getAllowedPaymentsDeliver()
                : AppCache.getInstance().getApplication().getAttributes().getAllowedPaymentsPickup();
        // A missing list means Mukafaa is not offered. The match is exact and case-sensitive,
        // because ArrayList.contains uses equals.
        return allowed != null && allowed.contains("alrajhi");
    }

    public void setMukafaaAmount(double amount) {
        AppCache.getInstance().setMukafaaTransactionAmount(amount);
    }

    /**
     * True when something other than the payment type pays the order: a Mukafaa transaction or
     * loyalty points covering the whole total.
     */
    public boolean hasAlternativePayment() {
        // An empty transaction id means no Mukafaa transaction. The id must not be null, since
        // isEmpty is called on it.
        boolean mukafaa = !AppCache.getInstance().getMukafaaTransactionId().isEmpty();
        // Example: 500 points with a total of 0 counts as alternative payment. 500 points with a
        // total of 12.5 does not, and neither does a total of 0 with no points.
        return mukafaa || (loyaltyPoints > 0 && checkout.total <= 0);
    }

    /**
     * Takes the points typed or filled in on the screen, if loyalty is selected.
     */
    public void prepareOrder() {
        // Trimming happens after normalizing, so an input of only spaces counts as empty and gives
        // 0.
        String typed = PriceFormatter2.normalizeDigits(view.etPointsInput.getText().toString()).trim();
        // Points count only while the loyalty option is selected. A non-numeric or too-large entry
        // makes Integer.parseInt throw NumberFormatException.
        loyaltyPoints = view.loyaltyPointsPayment.isSelected() && !typed.isEmpty() ? Integer.parseInt(typed) : 0;
    }

    /**
     * With calculateOnly the order is only priced; otherwise it is priced and placed.
     */
    public void placeOrder(boolean calculateOnly, String time) {
        // Uses the store the checkout presenter holds and the points prepareOrder last read. The
        // placing flag is the inverse of calculateOnly.
        applyLoyaltyPoints(!calculateOnly, checkout.store, time, loyaltyPoints);
    }

    /**
     * The checkout presenter checks the chosen time against now and places the order for it.
     */
    public void placeScheduledOrder(Calendar now, Calendar selected, boolean orderingNow) {
        // Example: orderingNow true places the order for the current time; otherwise the selected
        // Calendar is checked against now first.
        checkout.scheduleOrder(now, selected, orderingNow);
    }

    public void onPaymentSuccess() {
        checkout.completeOrder();
    }

    public double getTotalAmount() {
        // Read straight from the checkout presenter, so it reflects that presenter's last pricing.
        return checkout.total;
    }

    /**
     * Who is paying, for the payment logs.
     */
    public String getUserDetails() {
        Customer customer = AppPreferences.instance.getCustomer();
        if (customer == null) {
            // With no stored customer, the payer is logged as a guest.
            return "Guest";
        }
        // Example: id 42, first name A and mobile 555 give "Customer 42 (A, 555)".
        return "Customer " + customer.getId() + " (" + customer.getAttributes().getFirstName() + ", " + customer.getAttributes().getMobile() + ")";
    }
}
