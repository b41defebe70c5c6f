/*
 * Operations the order history screen calls on its presenter: loading orders and order details,
 * supplying counts and binding data for three kinds of view holder, and order actions such as
 * cancelling, reordering, marking arrival and switching sort order.
 */
package app.menu2;

import com.ixravel.history.viewholders.OrderMenuItemViewHolder;
import com.ixravel.history.viewholders.OrderViewHolder;
import com.ixravel.history.viewholders.TimeLineViewHolder;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsTransaction;
import com.ixravel.solosdk.api.models.objects.OrderHistory;

import app.ui2.Startable;

public interface OrderHistoryActions extends Startable {
    void bindMenuItemViewHolder(int index, OrderMenuItemViewHolder holder);

    void bindOrderViewHolder(int index, OrderViewHolder holder);

    void bindStatusViewHolder(int index, int statusIndex, TimeLineViewHolder holder, boolean isDelivery);

    void cancel();

    int getMenuItemCount();

    LoyaltyPointsTransaction getMukafaaTransaction();

    int getOrderCount();

    LoyaltyPointsTransaction getSoloLoyaltyTransaction();

    /**
     * Takes an order index, unlike the other counts, so statuses are counted per order.
     */
    int getStatusCount(int index);

    boolean isMukafaaEnabled();

    void loadOrderDetails(String orderId, int index, boolean statusOnly, boolean reorder);

    void loadOrders();

    void markCustomerArrived(String orderId);

    void onStop();

    void openOrder(OrderHistory order);

    void toggleSortOrder();

    void unsubscribeRealtime();

    void validateReorderItems();
}
