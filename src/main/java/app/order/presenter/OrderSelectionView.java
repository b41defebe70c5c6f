/*
 * Declares the operations behind the order-selection screen: loading orders, stores, menus and
 * timelines, binding address, store and timeline rows into view holders, tracking selection, and
 * answering queries such as counts, lookups and code checks. Many members take an onHome flag with
 * a position, so one index can address either of two collections. Implementers decide what each
 * collection holds.
 */
package app.order.presenter;

import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.order.viewholders.AddressViewHolder;
import com.ixravel.order.viewholders.StoreViewHolder;
import com.ixravel.order.viewholders.TimeLineViewHolder;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

import location.LocationProvider;
import app.ui2.Startable;

public interface OrderSelectionView extends Startable {

    void removeUnavailableItems();
    void loadTimeLine();
    void refreshMenu();
    void loadOrderStore();
    void stopListening();
    void showLoadingView();
    void showMessage(String title, String body, String btn);
    void loadOrder(String orderId);
    void onAddressSelected(Address address);
    void attachLocationProvider(LocationProvider provider);
    void clearSelection();
    void cancelOrder();
    void clearSavedCart();
    void loadStoreLocations(int page);
    void setDeliveryAddress(Address address);
    void setTabSelection(boolean onHome, int position);
    void setDeliveryMode(boolean deliveryMode);
    void setGeocoder(Geocoder geocoder);
    void updateSelection(boolean onHome, int position);
    /**
     * Selection and delivery-only state come in as arguments, so the binder does not have to look
     * them up itself.
     */
    void bindAddressView(int position, AddressViewHolder viewHolder, boolean onHome, boolean isSelected, boolean isDeliveryOnly);
    void showStoreList();
    void setStoreSelected(boolean onHome, int position);
    int getStoreCount();
    void bindStoreView(boolean onHome, int position, StoreViewHolder viewHolder, boolean isSelected);
    String getSelectedCode();
    /**
     * Pairs with getStoreAt: pass a found index back with the same onHome flag to fetch that
     * store.
     */
    int findStoreIndex(boolean onHome, String code);
    Store getStoreAt(boolean onHome, int position);
    /**
     * isElvetro picks between the elvetro and regular status sequences when resolving the index.
     */
    int getStatusIndex(boolean onHome, boolean isElvetro);
    String getAddressFromLocation(LatLng latLng);
    boolean isValidCode(String string);
    ArrayList<Store> getStores();
    void requestClosestStore(Address address);
    int getItemCount(boolean onHome);
    void setAddressAt(int position, Address address);
    Address getAddressAt(int position);
    void bindTimeLine(int position, TimeLineViewHolder viewHolder);
    int getAddressCount();
    Address getSavedAddress(int position);
    Address getStoreAddress(int position);
    ArrayList<MenuItem> getMenuItems();
    // An address row's bookmark tap; the screen asks for the label.
    void bookmarkAddress(Address address);
}
