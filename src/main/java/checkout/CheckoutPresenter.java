/*
 * Declares what the checkout screen asks of its presenter: totals and their parts (subtotal, tax,
 * delivery fee, discount, loyalty points), coupon and payment selection, order notes, store and
 * scheduling details, and filling each order summary row. It extends Startable, so the presenter
 * is started like the other screens.
 */
package checkout;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.summary.OrderSummaryMenuItemViewHolder;

import java.util.Calendar;

import app.ui2.Startable;

public interface CheckoutPresenter extends Startable {
    void completeOrder();
    void setTotal(double total);
    void detach();

    void setCouponApplied(boolean applied, String couponCode);
    boolean hasCoupon();
    void clearCoupon();

    double getSubtotal();
    double getTax();
    double getDeliveryFee();

    double getLoyaltyPoints();
    boolean isDeliveryAvailable();
    String getOrderId();

    void setPaymentSelected(boolean paymentSelected, String paymentName);
    int getItemCount();
    void setNotes(String notes);
    /**
     * asMenu selects whether the item is priced as a menu or as a single item.
     */
    double getItemPrice2(boolean asMenu, MenuItem item);
    double getMukafaaAmount();
    double getDiscount();
    void showStoreInfo(boolean validate, Store store, String orderType, int status);
    String getLocale();
    boolean isPaymentEnabled();
    void clearCart();
    void reload();

    void scheduleOrder(Calendar openingTime, Calendar closingTime, boolean scheduled);

    String getCurrencyCode();

    void showLoading();

    void refresh();

    void bindMenuItem(int i, OrderSummaryMenuItemViewHolder holder);
}
