package app.cart2;

import com.ixravel.cart.views.CartMenuItemViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ui2.Startable;

/**
 * Cart screen operations that the checkout side calls. Item methods take a position index into the
 * items shown.
 */
public interface CartView extends Startable{
    void setDeliveryEnabled(boolean enabled);
    void setQuantity2(int quantity);
    void refreshMenu();
    void showLoading(boolean show);
    void showMessage(String message);
    /**
     * The two Calendar arguments give the bounds of the selectable date range, and isEnable
     * switches picking on or off.
     */
    void setDateRange(Calendar time, Calendar cal, boolean isEnable);
    ArrayList<MenuItem> getMenuItems();
    void setItemNote(int position,String note);
    void bindItemView(int index,CartMenuItemViewHolder itemHolder);
    void setItemVisible(boolean visible,int index);
    void setCouponCode(String code);
    void showEmptyCart();
    void removeItem(int index);
    int getItemCount();
    void setItemSelected(int index,boolean select);
    List<Campaign> getCampaigns2();
    void resetCart();
    double getItemPrice3(MenuItem menuItem, int itemPosition);
    void applyCampaign(Campaign campaign);
    void clearCart();
    String getSizeName(int index);
    void validateCoupon();
    void clearLoyalty();
    void showCartItems();
    void dismiss();

    void hideCartItems();

    String getOrderType();
    double getTotal();
    void showProgress();
    /**
     * fromCache and deviceType are passed through to order placement as given.
     */
    void placeOrder(boolean isTestStore, boolean fromCache, String deviceType);

    void showDeliveryInfo();

    void showPromotions();

    double getDiscount();
}
