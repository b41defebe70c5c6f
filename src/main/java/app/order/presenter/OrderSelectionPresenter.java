/*
 * Declares what an order-selection screen is told to show, bound to OrderSelectionView through
 * ScreenView: request outcomes, store and address lists, order statuses, routes and map positions.
 * Implementers must supply every abstract member. onRefresh, onItemRemoved, hideProgress,
 * trackEvent and bookmarkAddress have empty defaults, so a screen overrides only the ones it uses.
 */
package app.order.presenter;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import app.ui2.ScreenView;

public interface OrderSelectionPresenter extends ScreenView<OrderSelectionView> {
    void onSuccess(String body);
    void refreshOrders();
    void showStoreDetails(Store store);
    void onWarning(String body);
    void removeAddress(Address address);
    /**
     * Both endpoints come with ready-made bounds, so the implementer can frame the whole route
     * without computing bounds itself.
     */
    void showRouteBounds(OrderType orderType, LatLng originLatLng, LatLng destinationLatLng, LatLngBounds bounds);
    void saveAddress(Address address);
    void loadStores();
    void loadOrderStatus(String codeName);
    void showOrderDetails(OrderDetails details);
    void updateStoreCode(Store store, String code);
    void showLocation(LatLng latLng, String addressLine);
    /**
     * Refreshing is optional here, unlike refreshOrders above, which every implementer must
     * provide.
     */
    default void onRefresh() {}
    void showOrderStatus(OrderStatus orderStatus);
    void requestAddressAt(LatLng latLng);
    void setOrderStatuses(ArrayList<OrderStatus> orderStatuses);
    void loadOrderDetails();
    /**
     * Saved and other addresses arrive as two separate lists in one call, so both can be replaced
     * together.
     */
    void setAddressLists(ArrayList<Address> savedAddresses, ArrayList<Address> otherAddresses);
    void setHomeAddress(Address address);
    void moveMapTo(LatLng latLng);
    void submitCode(String code);
    void setOrderTypes(Set<OrderType> types);
    void setStoreLists(ArrayList<Store> stores, ArrayList<Store> unmodifiableList);
    void selectStore(int position, Store store, boolean isHomeStore);
    void selectDeliveryAddress(Address address);
    void showAddressLine(String addressLine);
    // Screens that keep no cart, progress or analytics leave these empty.
    default void onItemRemoved() {}
    default void hideProgress() {}
    default void trackEvent(String key, HashMap<String, String> params, String label, double value) {}
    // Only the order-type screen lets an address be bookmarked.
    default void bookmarkAddress(Address address) {}
}
