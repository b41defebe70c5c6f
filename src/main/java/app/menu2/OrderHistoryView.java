package app.menu2;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

import app.ui2.ScreenView;

public interface OrderHistoryView extends ScreenView<OrderHistoryActions> {
    void cancel();

    void clearFeedback();

    void hideOrderPlaceholder();

    void loadOrders();

    void onItemSelected(int position);

    void onOrdersLoaded(boolean hasMore, ArrayList<OrderHistory> orders);

    void openOrderDetails(OrderHistory orderHistory);

    void reorder(String orderId);

    void reorderAll();

    void showMapRoute(LatLng latLng, String title);

    void showOrderDetails(OrderDetails orderDetails);

    void showOrderDetailsWithStatus(OrderDetails orderDetails, OrderStatus orderStatus);

    void showOrderError(String message);

    void showRouteBetween(LatLng latLng, LatLng latLng2);

    void showStatusHistory(ArrayList<OrderStatus> statuses);

    void showStoreInfo(OrderDetails orderDetails, Store store);

    void showTrackingStatus(String status);

    String translate(String key);
}
