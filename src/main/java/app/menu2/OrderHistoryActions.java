package app.menu2;

import com.ixravel.history.viewholders.OrderMenuItemViewHolder;
import com.ixravel.history.viewholders.OrderViewHolder;
import com.ixravel.history.viewholders.TimeLineViewHolder;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsTransaction;
import com.ixravel.solosdk.api.models.objects.OrderHistory;

import app.ui2.Startable;

public interface OrderHistoryActions extends Startable {
    void addOrder(OrderHistory orderHistory);

    void bindMenuItem(int position, OrderMenuItemViewHolder holder);

    void bindOrderViewHolder(int position, OrderViewHolder holder);

    void bindTimeline(int position, int itemPosition, TimeLineViewHolder holder, boolean isLast);

    void cancel();

    void clearOrders();

    void detachView();

    int getItemQuantity(int position);

    LoyaltyPointsTransaction getLastLoyaltyTransaction();

    int getOrderCount();

    LoyaltyPointsTransaction getPendingLoyaltyTransaction();

    int getSelectedPosition();

    void hideLoading();

    boolean isListEmpty();

    void refreshOrders();

    void showEmptyState();

    void showError(String message);

    void showOrderStatus(String message, int position, boolean visible, boolean animate);
}
