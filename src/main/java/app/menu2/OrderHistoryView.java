/*
 * Callbacks through which the order history presenter drives the screen: it reports loading,
 * progress, errors, loaded orders, details and statuses, and asks the view for translations and
 * map updates such as route markers and the driver's position. In the shown code,
 * OrderDetailsCallback and OrderFeedbackCallback call onLoadStarted once the ratings load finishes
 * or fails.
 */
package app.menu2;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

public interface OrderHistoryView {
    void cancel();

    void hideProgress();

    void logAddToCart();

    void onCustomerArrived();

    void onError(String message);

    void onItemAddedToCart();

    void onLoadStarted();

    void onOrderListLoaded(boolean sortNewestFirst, ArrayList<OrderHistory> orders);

    void onOrderRefreshed(OrderDetails orderDetails);

    void onOrderStatusChanged(OrderDetails orderDetails, OrderStatus orderStatus);

    void onProgress(int position);

    void onRefreshStarted();

    void openOrder(OrderHistory orderHistory);

    void setPresenter(Object presenter);

    void setupTranslations();

    void setupViews();

    void setupWhatsApp(String mobile);

    void showOrderDetails(OrderDetails orderDetails, Store store);

    void showRouteMarkers(LatLng latLng, LatLng latLng2);

    void showStatuses(ArrayList<OrderStatus> statuses);

    void showToast(String message);

    String translate(String key);

    void updateDriverMarker(LatLng latLng, String title);
}
