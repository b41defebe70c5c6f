/*
 * Declares what the checkout presenter can ask of its screen: the price breakdown, order id and
 * confirmation, the payment step chosen for a gateway (cash, card or online with a total), payment
 * types, and errors, warnings and progress. The type parameter ties the view to CheckoutPresenter.
 */
package checkout;

import androidx.activity.result.ActivityResultLauncher;

import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.ui2.ScreenView;

public interface CheckoutView extends ScreenView<CheckoutPresenter> {
    /**
     * loyaltyOptions is a raw ArrayList, so the compiler does not check its element type, and
     * loyaltyPoints is an int where getLoyaltyPoints returns a double.
     */
    void showPriceBreakdown(double subtotal, double tax, double deliveryFee, double tip, double discount, int loyaltyPoints, ArrayList loyaltyOptions);

    void showOrderConfirmation(String orderId);

    void setCouponText(boolean clear, CharSequence coupon);

    void showTotalPaid(String total);

    void showOrderId(String orderId);

    void showError(String errorMessage);

    void showCashPayment(String orderId);

    void showCardPayment(String orderId);

    void showOrderPlaced();

    void showPrayerTime(PrayerTime prayer);

    void showEmptyState();

    void showWarning(String message);

    void hideProgress2();

    void showOnlinePayment(String orderId, double total);

    void showPaymentTypes(Set<PaymentType> paymentTypes);

    void showErrorList(List<String> errorList);

    /**
     * Launcher that PeldaLioCallback hands to the payment SDK, so it must already be registered
     * when that response arrives.
     */
    ActivityResultLauncher<String> getPaymentResultLauncher();
}
