/*
 * Screen-side contract that cart logic drives. CartLoadConsumer reaches it as the presenter's view
 * to hide loading, set VAT mode, subtotal and totals, clear the checkout and campaign detail, show
 * errors, and open payment or the cart list.
 */
package app.cart2;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

import app.ui2.ScreenView;

public interface CheckoutPresenter extends ScreenView<CartView>{

    public void hideLoadingState();

    /**
     * CartLoadConsumer calls this only when the discount is positive, passing subtotal plus
     * delivery charge.
     */
    public void setSubtotal(double subtotal);

    public void setDiscountAmount(double disc);

    void setCartQuantity(int quant);

    void showEmptyState();

    void clearCheckout();

    public void showError(String message);

    void onCartLoaded();

    void setItemCount(int count);

    void showCoupon(String coupon);


    /**
     * CartLoadConsumer passes the response's loyalty amount as mukafaaValue, or 0.0 when the
     * response has none.
     */
    void showTotals(double subtotal, double discount, double total, ArrayList charges, double mukafaaValue);


    void showDeliveryFee();

    public void showStoreName(String storeName);

    public void setVatInclusive(boolean isVatInclusive);

    public void showWarning(String message);

    public void setPromotionCount(int count);

    public void showInfo(String message);


    public void showCampaigns(boolean inLast, List<Campaign> campaigns, int total);


    public String formatPrice(String value);

    public void showCheckoutButton();

    void setBadgeCount(int total);

    void showCampaignDetail(Campaign campaign);

    void setOrderNote(String orderNote);

    void addMenuItem(MenuItem menuItem);

    void showTimeSlot(String orderType, boolean isEnable);

    void showCartItemsList();


    void setStore(Store store);

    void showErrors(List<String> errors);

    void openPayment();

    void onCartCleared();

    void showOrderTypeSelection();

    /**
     * Item JSON for the app whose menu items are not kept in the local database.
     */
    String getMenuItemJson(String menuItemId);

    void showMenuItems(List<MenuItem> menuItems, boolean fetchCampaigns, boolean fetchStaticItems);
}
