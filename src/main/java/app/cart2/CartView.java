/*
 * Declares the cart operations the screen can ask for: loading and reloading items, pricing,
 * quantity and note edits, coupons, campaigns and loyalty, scheduled-time checks, removing
 * unavailable items, and placing an order. Startable is extended, so these operations can be
 * started along with the screen lifecycle.
 */
package app.cart2;

import com.ixravel.cart.views.CartMenuItemViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ui2.Startable;

public interface CartView extends Startable{
    void setDeliveryEnabled(boolean enabled);
    void setQuantity2(int quantity);
    void refreshMenu();
    void validateCart(boolean show);
    void checkout(String message);
    void validateScheduledTime(Calendar time, Calendar cal, boolean isEnable);
    ArrayList<MenuItem> getMenuItems();
    void setItemNotes(int position,String note);
    void bindCartItem(int index,CartMenuItemViewHolder itemHolder);
    void removeItem(boolean visible,int index);
    void addCoupon(String code);
    void startOnlinePayment();
    void openItem(int index);
    int getItemCount();
    void changeQuantity(int index,boolean select);
    List<Campaign> getCampaigns();
    void resetCart();
    double calculateItemPrice(MenuItem menuItem, int itemPosition);
    void applyCampaign(Campaign campaign);
    void reloadCart();
    String getItemNotes(int index);
    void validateCoupon();
    void clearLoyalty();
    void loadCartItems();
    void refreshCartTotals();

    void refreshCustomer();

    String getUnavailableMessage();
    double getTotal();
    void removeUnavailableItems();
    void placeOrder(boolean isTestStore, boolean fromCache, String deviceType);

    void loadDeliveryAddress();

    void fetchConcepts();

    double getLoyaltyAmount();
}
