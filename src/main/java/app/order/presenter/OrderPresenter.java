/*
 * Drives the order selection and order tracking screens: it loads store locations and saved
 * customer addresses, sorts stores by distance from the device fix, and reports to the view given
 * to its constructor. Choosing a store starts a two-pass cart check: checkNextMenuItem tests items
 * against their categories, fetching uncached ones, then processMenuItems tests stock, exclusions
 * and order-type flags; both share the menuIndex cursor and recurse once per item. Flagged items
 * send the view to loadStores, otherwise showLoadingView commits the store and address. For an
 * existing order it loads details, the status timeline and the driver, and follows realtime status
 * and driver-position messages.
 */
package app.order.presenter;

import android.graphics.Color;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;
import android.util.Pair;

import com.durratchina.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravel.order.viewholders.AddressViewHolder;
import com.ixravel.order.viewholders.StoreViewHolder;
import com.ixravel.order.viewholders.TimeLineViewHolder;
import com.ixravel.solosdk.api.calls.OrdersApiCall;
import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.handlers.MenuHandler;
import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.kotlin.SoloResponse;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.DriverData;
import com.ixravel.solosdk.api.models.objects.Employee;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerAddressBody;

import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.PriceFormatter2;
import app.functions.SharedHelpers;

import solo.SoloListener;
import solo.SoloSubscriber;

import io.ably.lib.types.Message;
import io.reactivex.Observable;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.remote.ApiClient2;
import app.remote.ConceptService;
import app.remote.MenuApiClient;
import app.remote.StoreApiClient;

import androidx.core.content.ContextCompat;
import app.ui.segment.SwitchCheckedListener;
import location.LocationProvider;

/**
 * The fields are public and this instance is handed to helper callbacks such as
 * SaveAddressCallback, LocationCallback, ReviewsLoadCallback and SwitchCheckedListener, so
 * changing what a field holds can reach beyond this class.
 */
public final class OrderPresenter implements OrderSelectionView, LocationProvider.Listener {
    public final OrderSelectionPresenter view;
    public LocationProvider locationProvider;
    /**
     * Last device fix from onLocationChanged. While it is null, sortStoresByDistance sorts on
     * whatever distances the stores already carry, and loadOrderRoute has no origin for pickup or
     * dine-in routes.
     */
    public Location location;
    /**
     * Last geocoder result, written by getAddressFromLocation and set to null when a lookup finds
     * nothing. showMessage, showLoadingView and refreshMenu read it as the customer's current
     * place.
     */
    public android.location.Address address;
    public Geocoder geocoder;
    /**
     * Filled by loadStoreLocations from each store's pickupEnabled and elvetroEnabled flags. The
     * boolean pickup argument of the binding and lookup methods chooses between the two lists.
     */
    public ArrayList<Store> pickupStores = new ArrayList<>();
    public ArrayList<Store> elvetroStores = new ArrayList<>();
    /**
     * Saved addresses from setDeliveryMode: those with a real label go to deliveryAddresses, the
     * rest to otherAddresses. Both fields are replaced by new lists on each load, not cleared.
     */
    public ArrayList<Address> deliveryAddresses = new ArrayList<>();
    public ArrayList<Address> otherAddresses = new ArrayList<>();

    /**
     * Starts as an empty Store, so showStoreList before any selection still calls
     * showStoreDetails.
     */
    public Store currentStore = new Store();
    /**
     * Set by updateSelection, requestClosestStore and refreshMenu; the cart check tests items
     * against this store and showLoadingView caches it as the order's store.
     */
    public Store selectedStore = null;
    /**
     * The chosen delivery address. When it is null, showLoadingView tries to match the geocoded
     * position against the saved addresses instead.
     */
    public Address selectedAddress = null;

    /**
     * Keyed by category id; each pair holds the category, which may be null, and the set of item
     * ids in it. Filled from AppCache in start and read by checkNextMenuItem.
     */
    public HashMap<String, Pair<MenuCategory, Set<String>>> categoryItems = new HashMap<>();
    /**
     * Snapshot of the cart taken from AppCache when a store is chosen; the two checking passes
     * walk it by index.
     */
    public ArrayList<MenuItem> menuItems = new ArrayList<>();
    /**
     * Cursor shared by checkNextMenuItem and processMenuItems. Each pass moves it from 0 up to
     * menuItems.size(), and it is reset to 0 before the next pass starts.
     */
    public int menuIndex = 0;
    /**
     * Both maps are keyed by item id, so an item flagged twice is listed once. getMenuItems and
     * removeUnavailableItems use unavailableItems whenever it is non-empty, otherwise
     * excludedItems.
     */
    public HashMap<String, MenuItem> unavailableItems = new HashMap<>();
    public HashMap<String, MenuItem> excludedItems = new HashMap<>();

    /**
     * Set by loadOrder. loadTimeLine, loadOrderStore, loadOrderRoute and loadDriver read its id or
     * fields at once, so they need a loaded order.
     */
    public OrderDetails order = null;
    public OrderStatus orderStatus = null;
    /**
     * The order's status history, sorted by sequence. It is cleared and refilled in place, so the
     * list the view holds stays current.
     */
    public ArrayList<OrderStatus> orderStatuses = new ArrayList<>();
    /**
     * Null until loadDriver finds an employee with the driver role. Realtime driver positions are
     * ignored until it is set, and new status messages load the driver only while it is still
     * null.
     */
    public Employee driver = null;
    /**
     * The realtime subscriber set in loadOrder; stopListening unsubscribes through it.
     */
    public SoloSubscriber ablyChannel = null;
    public ArrayList pendingList = new ArrayList();

    /**
     * Hands this presenter to the view during construction, before start runs.
     */
    public OrderPresenter(OrderSelectionPresenter view) {
        this.view = view;
        view.onData(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.showProgress();
        view.setupTranslations();
        categoryItems = AppCache.getInstance().getMenuCategories();
    }

    @Override
    public int getItemCount(boolean pickup) {
        return pickup ? pickupStores.size() : elvetroStores.size();
    }

    @Override
    public boolean isValidCode(String code) {
        if (code.isEmpty())
            view.submitCode(AppCache.getInstance().getTranslation("phone_number_required"));
        else if (PriceFormatter2.isValidPhone(code)) {
            view.submitCode("");
            return true;
        }
        else
            view.submitCode(AppCache.getInstance().getTranslation("phone_number_invalid"));
        return false;
    }

    @Override
    public int getAddressCount() {
        return orderStatuses.size();
    }

    @Override
    public int getStoreCount() {
        return deliveryAddresses.size() + otherAddresses.size();
    }

    @Override
    public void bindStoreView(boolean pickup, int position, StoreViewHolder holder, boolean hasCode) {
        // A pickup position past the end of pickupStores falls through and indexes elvetroStores
        // instead. A position past both lists binds an empty row.
        if (pickup && position < pickupStores.size())
            holder.bindStore(pickupStores.get(position), hasCode);
        else if (position < elvetroStores.size())
            holder.bindStore(elvetroStores.get(position), hasCode);
        else
            holder.bindStore(null, false);
    }

    @Override
    public void bindAddressView(int position, AddressViewHolder holder, boolean codeEntered, boolean hasCode, boolean hasAddresses) {
        Address address = codeEntered || hasCode ? deliveryAddresses.get(position) : otherAddresses.get(position);
        holder.bindAddress(address, hasAddresses);
    }

    @Override
    public Address getStoreAddress(int position) {
        if (position < deliveryAddresses.size())
            return deliveryAddresses.get(position);
        return null;
    }

    @Override
    public Address getSavedAddress(int position) {
        if (position < deliveryAddresses.size())
            return deliveryAddresses.get(position);
        return null;
    }

    @Override
    public int findStoreIndex(boolean pickup, String storeId) {
        if (pickup) {
            for (Store store : pickupStores) {
                if (store.getId().equals(storeId))
                    return pickupStores.indexOf(store);
            }
        } else {
            for (Store store : elvetroStores) {
                if (store.getId().equals(storeId))
                    return elvetroStores.indexOf(store);
            }
        }

        return -1;
    }

    @Override
    public void updateSelection(boolean pickup, int position) {
        menuItems = AppCache.getInstance().getCartMenuItems();
        menuIndex = 0;
        unavailableItems.clear();
        excludedItems.clear();
        selectedAddress = null;

        // As in bindStoreView, a pickup position beyond pickupStores falls through to
        // elvetroStores. If the position fits neither list, selectedStore keeps its earlier value,
        // and the check below still runs when that value is non-null.
        if (pickup && position < pickupStores.size())
            selectedStore = pickupStores.get(position);
        else if (position < elvetroStores.size())
            selectedStore = elvetroStores.get(position);
        if (selectedStore != null)
            checkNextMenuItem();
    }

    @Override
    public String getAddressFromLocation(LatLng location) {
        try {
            if (geocoder != null) {
                List<android.location.Address> addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1);
                // The address field is overwritten here, so an empty result erases the previously
                // geocoded place. An IOException leaves the field as it was.
                address = addresses.isEmpty() ? null : addresses.get(0);
                if (address != null)
                    return address.getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void setGeocoder(Geocoder geocoder) {
        this.geocoder = geocoder;
    }

    @Override
    public void clearSelection() {
        view.setOrderTypes(AppCache.getInstance().getApplication().getAttributes().getOrderTypes());
    }

    @Override
    public Store getStoreAt(boolean pickup, int position) {
        Store store;
        if (pickup && position < pickupStores.size())
            store = pickupStores.get(position);
        else if (position < elvetroStores.size())
            store = elvetroStores.get(position);
        else
            store = null;
        return store;
    }

    @Override
    public Address getAddressAt(int position) {
        if (position < otherAddresses.size())
            return otherAddresses.get(position);
        return null;
    }

    @Override
    public ArrayList<Store> getStores() {
        return pickupStores;
    }

    /**
     * Writes each store's straight-line distance from the fix, in metres as Location.distanceTo
     * returns it, into the store's attributes. It then sorts both lists ascending and passes them
     * to the view. A store present in both lists is one object, so it is measured twice with the
     * same result.
     */
    public void sortStoresByDistance() {
        if (location != null) {
            for (Store store : pickupStores) {
                // The provider string only labels this Location; only its latitude and longitude
                // are used.
                Location storeLocation = new Location("Store Location");

                storeLocation.setLatitude(store.getAttributes().getLat());
                storeLocation.setLongitude(store.getAttributes().getLng());

                double distance = location.distanceTo(storeLocation);

                store.getAttributes().setDistance(distance);
            }

            for (Store store : elvetroStores) {
                Location storeLocation = new Location("Store Location");

                storeLocation.setLatitude(store.getAttributes().getLat());
                storeLocation.setLongitude(store.getAttributes().getLng());

                double distance = location.distanceTo(storeLocation);

                store.getAttributes().setDistance(distance);
            }
        }

        // Both comparators round and subtract. For 812.6 m and 95.2 m they compute 813 - 95 = 718,
        // so the 95.2 m store sorts first. Distances that round to the same number keep their
        // relative order, because Collections.sort is stable.
        Collections.sort(pickupStores, new StoreDistanceComparator());
        Collections.sort(elvetroStores, new ElvetroDistanceComparator());

        view.setStoreLists(pickupStores, elvetroStores);
    }

    @Override
    public String getSelectedCode() {
        String disabled_items_delivery = AppCache.getInstance().getTranslation("disabled_items_delivery");
        String code = AppCache.getInstance().getOrderType() != OrderType.DELIVERY ?
                AppCache.getInstance().getTranslation("disabled_items_pickup") : disabled_items_delivery;
        if (unavailableItems.size() > 0)
            code = AppCache.getInstance().getTranslationOrDefault("disabled_items", "Sorry, the items listed below are no longer available. Kindly remove them to proceed to checkout.");
        return code;
    }

    @Override
    public int getStatusIndex(boolean pickup, boolean hasCode) {
        return pickup || hasCode ? deliveryAddresses.size() : otherAddresses.size();
    }

    @Override
    public void attachLocationProvider(LocationProvider provider) {
        if (locationProvider != null)
            locationProvider.stop();
        locationProvider = provider;
        provider.listener = this;
        provider.start();
    }

    @Override
    public void onAddressSelected(Address address) {
        view.removeAddress(address);
    }

    // A new Location is ready
    @Override
    public void onLocationChanged(Location location) {
        // Stops the provider on its first fix, so this runs once per attachLocationProvider. The
        // same coordinates are cached as both the order position and the delivery position, as
        // decimal strings.
        locationProvider.stop();
        this.location = location;
        AppCache.getInstance().setOrderLatitude(String.valueOf(location.getLatitude()));
        AppCache.getInstance().setOrderLongitude(String.valueOf(location.getLongitude()));
        AppCache.getInstance().setOrderDeliveryLatitude(String.valueOf(location.getLatitude()));
        AppCache.getInstance().setOrderDeliveryLongitude(String.valueOf(location.getLongitude()));

        // Stores are re-sorted only if some have already loaded. Otherwise loadStoreLocations sorts
        // them when its last page arrives.
        if (pickupStores.size() > 0 || elvetroStores.size() > 0) {
            sortStoresByDistance();
        }
        // getAddressFromLocation also updates the address field that later address creation and
        // matching read.
        LatLng coords = new LatLng(location.getLatitude(), location.getLongitude());
        view.showLocation(coords, getAddressFromLocation(coords));
    }

    @Override
    public void setStoreSelected(boolean pickup, int position) {
        currentStore = null;
        currentStore = pickup ? pickupStores.get(position) : elvetroStores.get(position);

        if (currentStore != null)
            view.showStoreDetails(currentStore);
    }

    @Override
    public void showStoreList() {
        if (currentStore != null)
            view.showStoreDetails(currentStore);
    }

    /**
     * First pass over the cart. For the item at menuIndex it finds a category whose id set
     * contains it. A cached category may flag the item, and the walk advances. A cached key with a
     * null category is fetched, and the callback advances the walk. An item in no category just
     * advances. Reaching the end resets the cursor and starts processMenuItems. Cached cases
     * recurse synchronously, one frame per item.
     */
    public void checkNextMenuItem() {
        Log.e("==ADADADCurbside2", "AAA");
        // An empty cart or an exhausted cursor goes straight to the else branch at the bottom.
        if (menuIndex < menuItems.size()) {
            String catID = "";
            MenuCategory category = null;

            // HashMap iteration order is unspecified. If an item id appears in several categories,
            // which category is used is not fixed.
            for (String key : categoryItems.keySet()) {
                if (categoryItems.get(key) != null && categoryItems.get(key).second.contains(menuItems.get(menuIndex).getId())) {
                    catID = key;
                    category = categoryItems.get(key).first;
                    break;
                }
            }

            // An item whose category excludes the selected store is recorded here directly;
            // promo items are never flagged.
            if (selectedStore != null && category != null && !menuItems.get(menuIndex).isPromo()
                    && category.getExcludedLocations().contains(selectedStore.getId()))
                excludedItems.put(menuItems.get(menuIndex).getId(), menuItems.get(menuIndex));

            // catID is set only when some set holds the item, yet category can still be null
            // because the cached pair may hold no category. That case needs the network fetch
            // below.
            if (!catID.isEmpty()) {
                if (category != null) {
                    ++menuIndex;
                    if (menuIndex == menuItems.size()) {
                        menuIndex = 0;
                        processMenuItems();
                    } else
                        checkNextMenuItem();
                } else {
                    // The request is asynchronous and returns at once. The walk resumes only
                    // inside the callback, which advances menuIndex itself, so nothing after this
                    // call touches the cursor.
                    MenuApiClient menuApiClient = MenuApiClient.getInstance();
                    menuApiClient.enqueue(((MenuHandler) menuApiClient.handler).callCategory(HeadersProvider.instance.getHeaders(),
                            AppCache.getInstance().getMenuId(), catID),
                            new Callback2() {
                                @Override
                                public void onSuccess(Object response) {
                                    try {
                                        JSONObject obj = new JSONObject(response.toString());
                                        JSONObject data = obj.getJSONObject("data");
                                        // The fetched category is not stored back into
                                        // categoryItems, so each further cart item from the same
                                        // category makes its own request.
                                        MenuCategory category = (MenuCategory) SharedHelpers.gson().fromJson(data.toString(), new MenuCategoryType().getType());
                                        if (selectedStore != null && category.getLocationIds().contains(selectedStore.getId())) {
                                            // Rechecked because menuIndex and menuItems are shared
                                            // fields that a new selection can reset while the
                                            // request is pending.
                                            if (menuIndex < menuItems.size())
                                                excludedItems.put(menuItems.get(menuIndex).getId(), menuItems.get(menuIndex));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // A JSON error still advances the cursor, so one bad reply
                                    // does not stop the walk.
                                    ++menuIndex;
                                    if (menuIndex == menuItems.size()) {
                                        menuIndex = 0;
                                        processMenuItems();
                                    } else
                                        checkNextMenuItem();
                                }

                                @Override
                                public void onError(Object message) {
                                    // A failed fetch leaves the item unflagged and moves on, just
                                    // as a success does.
                                    SharedHelpers.logError(message);
                                    ++menuIndex;
                                    if (menuIndex == menuItems.size()) {
                                        menuIndex = 0;
                                        processMenuItems();
                                    } else
                                        checkNextMenuItem();
                                }
                            });
                }
                Log.e("==ADADADCurbside26", "AAA");
            } else {
                // An item that belongs to no cached category is not tested in this pass.
                ++menuIndex;
                if (menuIndex == menuItems.size()) {
                    menuIndex = 0;
                    processMenuItems();
                } else
                    checkNextMenuItem();
            }
        } else {
            // Reached when the walk starts with the cursor already at or past the end, for example
            // with an empty cart.
            menuIndex = 0;
            processMenuItems();
        }
    }

    /**
     * Second pass: a non-promo item is flagged when its out-of-stock locations hold the store id
     * (parsed as Integer) or its excluded locations hold it as a string. It is also flagged when
     * it is disabled for the current PICKUP or DELIVERY order type. At the end, any flagged item
     * sends the view to loadStores; with none, showLoadingView commits the selection.
     */
    public void processMenuItems() {
        Log.e("==ADADADCurbside3", "AAA");
        if (selectedStore != null) {
            String currentStoreId = selectedStore.getId();
            // Without a scheduler, fromIterable emits synchronously on this thread. The filter and
            // SwitchCheckedListener run again on every recursive call of this method, not once per
            // pass.
            Observable.fromIterable(menuItems).filter(new MenuItemFilter(currentStoreId, 0))
                    .subscribe(new SwitchCheckedListener(this, 12));
        }

        if (menuIndex < menuItems.size()) {
            if (!menuItems.get(menuIndex).isPromo()) {
                try {
                    // Integer.valueOf throws NumberFormatException for a non-numeric store id, and
                    // a null selectedStore throws as well. The catch below then leaves the item
                    // unflagged and continues.
                    boolean outOfStock = !menuItems.get(menuIndex).getOutOfStockLocations().isEmpty() &&
                            menuItems.get(menuIndex).getOutOfStockLocations().contains(Integer.valueOf(selectedStore.getId()));
                    boolean excluded = !menuItems.get(menuIndex).getExcludedLocations().isEmpty() &&
                            menuItems.get(menuIndex).getExcludedLocations().contains(selectedStore.getId());
                    // The disable flags count only for their own order type. A dine-in item is
                    // judged on stock and exclusion alone; for example, getDisableForPickup of 1
                    // flags an item for pickup orders only.
                    if (AppCache.getInstance().getOrderType() == OrderType.PICKUP)
                        outOfStock = outOfStock || menuItems.get(menuIndex).getDisableForPickup() == 1;
                    if (AppCache.getInstance().getOrderType() == OrderType.DELIVERY)
                        outOfStock = outOfStock || menuItems.get(menuIndex).getDisableForDelivery() == 1;
                    if (outOfStock || excluded) {
                        if (menuIndex < menuItems.size())
                            excludedItems.put(menuItems.get(menuIndex).getId(), menuItems.get(menuIndex));
                    }

                    // Each branch advances the cursor and either recurses or finishes, so this
                    // method recurses once per remaining cart item.
                    ++menuIndex;
                    if (menuIndex == menuItems.size()) {
                        if (unavailableItems.size() > 0 || excludedItems.size() > 0)
                            view.loadStores();
                        else
                            showLoadingView();
                    } else
                        processMenuItems();
                } catch (Exception e) {
                    // Any exception while testing an item counts that item as available and the
                    // walk goes on.
                    e.printStackTrace();
                    ++menuIndex;
                    if (menuIndex == menuItems.size()) {
                        if (unavailableItems.size() > 0 || excludedItems.size() > 0)
                            view.loadStores();
                        else
                            showLoadingView();
                    } else
                        processMenuItems();
                }
            } else {
                // Promo items are never flagged in this pass.
                ++menuIndex;
                if (menuIndex != menuItems.size())
                    processMenuItems();
                else {
                    if (unavailableItems.size() > 0 || excludedItems.size() > 0)
                        view.loadStores();
                    else
                        showLoadingView();
                }
            }
        } else {
            // Reached when the pass starts with the cursor at or past the end, for example with an
            // empty cart, so the decision is made at once.
            Log.e("==AAAAOrderSelected:", "AAAAL:");
            if (unavailableItems.size() > 0 || excludedItems.size() > 0)
                view.loadStores();
            else
                showLoadingView();
        }
    }

    @Override
    public ArrayList<MenuItem> getMenuItems() {
        if (unavailableItems.size() > 0)
            return new ArrayList<>(unavailableItems.values());
        else
            return new ArrayList<>(excludedItems.values());
    }

    @Override
    public void removeUnavailableItems() {
        // Ids are copied into sets so each cart item is checked with a hash lookup.
        HashSet<String> unavailableIds = new HashSet<>(unavailableItems.keySet());
        HashSet<String> excludedIds = new HashSet<>(excludedItems.keySet());
        ArrayList<MenuItem> remainingItems = new ArrayList<>();
        if (unavailableIds.size() > 0) {
            for (MenuItem item : menuItems) {
                if (!unavailableIds.contains(item.getId()))
                    remainingItems.add(item);
            }
        } else {
            for (MenuItem item : menuItems) {
                if (!excludedIds.contains(item.getId()))
                    remainingItems.add(item);
            }
        }
        clearSavedCart();
        AppCache.getInstance().setCartMenuItems(remainingItems);
        menuItems = remainingItems;
        if (remainingItems.size() == 0)
            AppCache.getInstance().setCartExpired(true);
        view.onItemRemoved();
    }

    @Override
    public void clearSavedCart() {
        String cartId = AppCache.getInstance().getMukafaaTransactionId();
        if (cartId != null && !cartId.isEmpty()) {
            AppCache.getInstance().clearMukafaaTransaction();
            ApiClient2.getInstance().removeRedemption(cartId, new EmptyCallback());
        }
    }

    @Override
    public void setDeliveryMode(boolean reload) {
        // New lists rather than clear(), so lists the view already holds are not emptied
        // underneath it.
        deliveryAddresses = new ArrayList<>();
        otherAddresses = new ArrayList<>();

        if (AppPreferences.instance.hasCustomer()) {
            ApiClient2.getInstance().getAddresses(AppPreferences.instance.getCustomer().getId(), new Callback2() {
                @Override
                public void onSuccess(Object response) {
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        JSONArray data = obj.getJSONArray("data");
                        Address firstAddress = null;
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject address = data.getJSONObject(i);
                            Address mAddress = Address.parseAddress(address);
                            if (i == 0) {
                                firstAddress = mAddress;
                            }

                            String label = mAddress.getAttributes().getLabel();
                            // The literal text 'null', in any letter case, is treated as no label,
                            // the same as null or empty.
                            if (label != null && !label.equalsIgnoreCase("null") && !label.isEmpty()) {
                                deliveryAddresses.add(mAddress);
                            } else {
                                otherAddresses.add(mAddress);
                            }
                        }

                        if(!reload) {
                            view.setAddressLists(deliveryAddresses, otherAddresses);
                        } else {
                            // With reload and no returned addresses, nothing reaches the view.
                            if(firstAddress != null) {
                                AppCache.getInstance().setOrderType(OrderType.DELIVERY);
                                AppCache.getInstance().setOrderAddress(firstAddress);
                                view.selectDeliveryAddress(firstAddress);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse error goes to onError, which gives the view whatever addresses
                        // were parsed before the bad entry.
                        onError(e);
                    }
                }

                @Override
                public void onError(Object response) {
                    SharedHelpers.logError(response);
                    view.setAddressLists(deliveryAddresses, otherAddresses);
                }
            });
        } else {
            view.setAddressLists(deliveryAddresses, otherAddresses);
        }
    }


    @Override
    public void setDeliveryAddress(Address address) {
        if(AppPreferences.instance.hasCustomer()) {
            UpdateCustomerAddressBody updateCustomerAddressBody = new UpdateCustomerAddressBody(
                    address.getAttributes().getLabel(),
                    address.getAttributes().getTelephone(),
                    address.getAttributes().getInstructions()
            );

            ApiClient2 apiClient = ApiClient2.getInstance();
            apiClient.enqueue(((CustomersHandler) apiClient.handler).updateCustomerAddress(
                    HeadersProvider.instance.getHeaders(),
                    AppPreferences.instance.getCustomer().getId(),
                    address.getId(),
                    updateCustomerAddressBody),
                    new SaveAddressCallback(OrderPresenter.this, address)
            );
        } else {
            view.onWarning(AppCache.getInstance().getTranslation("unable_to_save_address"));
        }
    }

    @Override
    public void bookmarkAddress(Address address) {
        view.bookmarkAddress(address);
    }

    @Override
    public void setAddressAt(int position, Address address) {
        AppCache.getInstance().setOrderType(OrderType.DELIVERY);
        selectedAddress = address;
        String label = address.getAttributes().getLabel();
        if(label != null && !label.equalsIgnoreCase("null") && !label.isEmpty()) {
            view.saveAddress(address);
        } else {
            view.setHomeAddress(address);
        }
    }

    @Override
    public void showMessage(String code, String title, String instructions) {
        if (AppPreferences.instance.hasCustomer()) {
            CreateCustomerAddressBody addressBody = null;

            // Without a geocoded address no request is made, and the view gets the generic error
            // text.
            if (address != null) {
                addressBody = new CreateCustomerAddressBody(
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        address.getAddressLine(0),
                        address.getLatitude(),
                        address.getLongitude(),
                        code,
                        instructions,
                        ""
                );
            }

            if (addressBody != null) {
                ApiClient2.getInstance().createCustomerAddress(addressBody, AppPreferences.instance.getCustomer().getId(), new Callback2() {
                    @Override
                    public void onSuccess(Object response) {
                        setDeliveryMode(true);
                    }

                    @Override
                    public void onError(Object response) {
                        SharedHelpers.logError(response);
                        // The server's error may be an object or an array of objects; the detail
                        // of the object, or of the first array entry, is shown. Any other error
                        // type shows the generic text. A missing error key or detail throws
                        // JSONException and also ends with the generic text. view.onSuccess
                        // carries the message either way.
                        if (response instanceof JSONObject) {
                            try {
                                JSONObject obj = (JSONObject) response;
                                Object objMessage = obj.get("error");
                                String message = AppCache.getInstance().getTranslation("an_error_occurred");
                                if (objMessage instanceof JSONObject) {
                                    JSONObject jsonObjectMessage = (JSONObject) objMessage;
                                    message = jsonObjectMessage.getString("detail");
                                } else if (objMessage instanceof JSONArray) {
                                    JSONArray jsonArrayMessage = (JSONArray) objMessage;
                                    JSONObject jsonObjectMessage = jsonArrayMessage.getJSONObject(0);
                                    message = jsonObjectMessage.getString("detail");
                                }

                                view.onSuccess(message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                view.onSuccess(AppCache.getInstance().getTranslation("an_error_occurred"));
                            }
                        } else
                            view.onSuccess(AppCache.getInstance().getTranslation("an_error_occurred"));
                    }
                });
            } else
                view.onSuccess(AppCache.getInstance().getTranslation("an_error_occurred"));
        } else {
            AppCache.getInstance().setOrderType(OrderType.DELIVERY);
            // With no geocoded address, the guest order is stored at 0, 0 with an empty line, and
            // the nearest-store lookup uses those coordinates.
            double latitude = 0;
            double longitude = 0;
            String addressline = "";
            if (address != null) {
                latitude = address.getLatitude();
                longitude = address.getLongitude();
                addressline = address.getAddressLine(0);
            }
            AppCache.getInstance().setOrderDeliveryLatitude(String.valueOf(latitude));
            AppCache.getInstance().setOrderDeliveryLongitude(String.valueOf(longitude));
            AppCache.getInstance().setOrderDeliveryAddress(addressline);
            AppCache.getInstance().setOrderDeliveryTelephone(code);
            AppCache.getInstance().setOrderDeliveryLabel("");
            AppCache.getInstance().setOrderDeliveryInstructions(instructions);

            // A separate local is needed because addressline is reassigned and so cannot be
            // captured by the anonymous callback.
            String line = addressline;
            ConceptService.handler.getNearestStore(latitude, longitude).enqueue(new Callback<SoloResponse<Store>>() {
                @Override
                public void onFailure(Call<SoloResponse<Store>> call, Throwable t) {
                    SharedHelpers.logError(t);
                    view.loadOrderStatus(line);
                }

                @Override
                public void onResponse(Call<SoloResponse<Store>> call, Response<SoloResponse<Store>> response) {
                    // On failure or an empty body the earlier cached order store stays, and the
                    // view goes on to loadOrderStatus either way.
                    if (response.body() != null)
                        AppCache.getInstance().setOrderStore(response.body().getData());
                    view.loadOrderStatus(line);
                }
            });
        }
    }

    @Override
    public void showLoadingView() {
        Log.e("==ADADADCurbside4", "AAA");
        AppCache.getInstance().setOrderStore(selectedStore);

        // Short-circuit: for non-dine-in orders the store's attributes are not read. Dine-in at a
        // store with hasPromptForTableNumber 1 keeps the entered table number; any other case
        // clears it.
        if (AppCache.getInstance().getOrderType() != OrderType.DINE_IN || selectedStore.getAttributes().hasPromptForTableNumber == 0) {
            AppCache.getInstance().setDineInTableNumber("");
        }

        Log.e("==AAAAOrderSelected:", "AAAAE:");
        if (AppCache.getInstance().getOrderType() == OrderType.DELIVERY) {
            if (selectedAddress != null) {
                AppCache.getInstance().setOrderAddress(selectedAddress);
                // The saved address takes the place of any free-text delivery address that
                // showMessage wrote for a guest.
                AppCache.getInstance().setOrderDeliveryAddress(null);
                view.loadOrderStatus(selectedAddress.getAttributes().getLine1());
            } else {
                Address currentAddress = null;
                if (AppPreferences.instance.hasCustomer() && address != null) {
                    for (Address deliveryAddress : deliveryAddresses) {
                        // Saved coordinates are strings, so the geocoded values are compared
                        // through String.valueOf. The text must match exactly, including the
                        // number of digits. The geocoded address is non-null here.
                        if (deliveryAddress.getAttributes().getLat().equals(String.valueOf(address.getLatitude())) && deliveryAddress.getAttributes().getLongt().equals(String.valueOf(address.getLongitude()))) {
                            currentAddress = deliveryAddress;
                            break;
                        }
                    }

                    // Unlabelled addresses are searched only when no labelled one matched, using
                    // the same exact string comparison.
                    if (currentAddress == null) {
                        for (Address otherAddress : otherAddresses) {
                            if (otherAddress.getAttributes().getLat().equals(String.valueOf(address.getLatitude())) && otherAddress.getAttributes().getLongt().equals(String.valueOf(address.getLongitude()))) {
                                currentAddress = otherAddress;
                                break;
                            }
                        }
                    }

                    if (currentAddress != null)
                        view.removeAddress(currentAddress);
                    else
                        view.removeAddress(null);
                } else
                    view.removeAddress(null);
            }
        } else {
            Log.e("==ADADADCurbside5a", "AAA");
            view.updateStoreCode(selectedStore, AppCache.getInstance().getTranslation("an_error_occurred"));
        }
    }

    @Override
    public void loadTimeLine() {
        OrdersApiCall ordersApiCall = new OrdersApiCall();
        String orderId = order.getId();

        String st = "1";
        ordersApiCall.enqueue(ordersApiCall.ordersHandler.getOrderStatuses(HeadersProvider.instance.getHeaders(), orderId, st), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof JSONObject) {
                    try {
                        JSONObject object = (JSONObject) response;
                        JSONArray data = object.getJSONArray("data");

                        // Cleared rather than replaced, so the list reference the view received
                        // earlier stays valid.
                        orderStatuses.clear();
                        for (int i = 0; i < data.length(); i++) {
                            OrderStatus orderStatus = OrderStatus.parse(data.getJSONObject(i));
                            orderStatuses.add(orderStatus);
                        }

                        // order status sort by sequence
                        Collections.sort(orderStatuses, new StatusSequenceComparator());

                        view.setOrderStatuses(orderStatuses);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Object response) {
                SharedHelpers.logError(response);
                // Same error handling as in showMessage: the detail from an object or the first
                // array entry, otherwise the generic text.
                if (response instanceof JSONObject) {
                    try {
                        JSONObject obj = (JSONObject) response;
                        Object objMessage = obj.get("error");
                        String message = AppCache.getInstance().getTranslation("an_error_occurred");
                        if (objMessage instanceof JSONObject) {
                            JSONObject jsonObjectMessage = (JSONObject) objMessage;
                            message = jsonObjectMessage.getString("detail");
                        } else if (objMessage instanceof JSONArray) {
                            JSONArray jsonArrayMessage = (JSONArray) objMessage;
                            JSONObject jsonObjectMessage = jsonArrayMessage.getJSONObject(0);
                            message = jsonObjectMessage.getString("detail");
                        }

                        view.onSuccess(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.onSuccess(AppCache.getInstance().getTranslation("an_error_occurred"));
                    }
                } else
                    view.onSuccess(AppCache.getInstance().getTranslation("an_error_occurred"));
            }
        });
    }

    @Override
    public void bindTimeLine(int position, TimeLineViewHolder holder) {
        OrderStatus status = orderStatuses.get(position);
        if (status.getTime() != null && !status.getTime().equalsIgnoreCase("null")) {
            try {
                // The explicit GMT in the text sets the zone used for parsing, so the default zone
                // set on inputFormat does not shift the value.
                String time = status.getTime().replace("T", " ") + " GMT";
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.getDefault());
                inputFormat.setTimeZone(TimeZone.getDefault());
                Date date = inputFormat.parse(time);
                DateFormat outputFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
                outputFormat.setTimeZone(TimeZone.getDefault());
                holder.time.setText(outputFormat.format(date));
            } catch (Exception e) {
                e.printStackTrace();
                holder.time.setText("");
            }
        } else
            holder.time.setText("");

        holder.description.setText(status.getDescription());
        String color;
        // Done steps get the done marker, green lines and description, and black time. Pending
        // steps are grey throughout.
        if (status.isDone()) {
            holder.timelineView.setMarker(ContextCompat.getDrawable(holder.context, R.drawable.marker_timeline_done));
            color = "#12C735";
            holder.timelineView.setEndLineColor(Color.parseColor("#12C735"), holder.getItemViewType());
            holder.timelineView.setStartLineColor(Color.parseColor("#12C735"), holder.getItemViewType());
            holder.time.setTextColor(Color.parseColor("#000000"));
        } else {
            holder.timelineView.setMarker(ContextCompat.getDrawable(holder.context, R.drawable.marker_timeline_pending));
            color = "#C6C6C6";
            holder.timelineView.setEndLineColor(Color.parseColor("#C6C6C6"), holder.getItemViewType());
            holder.timelineView.setStartLineColor(Color.parseColor("#C6C6C6"), holder.getItemViewType());
            holder.time.setTextColor(Color.parseColor("#C6C6C6"));
        }
        holder.description.setTextColor(Color.parseColor(color));
    }

    @Override
    public void loadOrderStore() {
        new StoreApiClient().getStoreDetails(String.valueOf(order.getLocationId()), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof JSONObject) {
                    try {
                        Store store = Store.parseStore(((JSONObject) response).getJSONObject("data"));
                        loadOrderRoute(store);
                        // The return keeps a successful parse from falling through to the error
                        // message below.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                view.onSuccess(AppCache.getInstance().getTranslation("retrieving_order_details_error"));
            }

            @Override
            public void onError(Object message) {
                SharedHelpers.logError(message);
                view.onSuccess(AppCache.getInstance().getTranslation("retrieving_order_details_error"));
            }
        });
    }

    /**
     * Maps the lower-cased delivery option text to an order type by exact match. Each type has
     * English spellings plus escaped Unicode spellings, and anything else stays NONE. Delivery
     * routes run from the store to the customer; pickup and dine-in routes run from the device fix
     * to the store.
     */
    public void loadOrderRoute(Store store) {
        OrderType orderType = OrderType.NONE;
        String option = order.getDeliveryOption().toLowerCase();
        switch (option) {
            case "eat-in":
            case "\u0623\u0643\u0644\u062a \u062f\u0627\u062e\u0644":
            case "dine-in":
                orderType = OrderType.DINE_IN;
                break;
            case "pickup":
            case "\u0627\u0645\u0633\u0643":
            case "to-go":
                orderType = OrderType.PICKUP;
                break;
            case "\u0627\u064a\u0635\u0627\u0644":
            case "deliver":
                orderType = OrderType.DELIVERY;
                break;
            // An unmatched option keeps NONE, so neither point is set and nothing reaches the
            // view.
            default:
                break;
        }

        LatLng origin = null;
        LatLng destination = null;
        if (orderType == OrderType.DELIVERY) {
            // delivery: from the store to the customer
            if (store != null)
                origin = new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng());
            // The customer end comes from the order itself, so a delivery order always has a
            // destination and always reaches showRouteBounds.
            destination = new LatLng(order.getCustomerLat(), order.getCustomerLng());
        } else if (orderType != OrderType.NONE) {
            // dine-in and pickup: from the user's location to the store
            origin = location != null ? new LatLng(location.getLatitude(), location.getLongitude()) : null;
            if (store != null)
                destination = new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng());
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (origin != null)
            builder.include(origin);
        if (destination != null)
            builder.include(destination);
        // An empty builder makes build() throw, so nothing is shown if neither point was set.
        if (origin != null || destination != null)
            view.showRouteBounds(orderType, origin, destination, builder.build());
    }

    @Override
    public void requestClosestStore(Address address) {
        if(AppPreferences.instance.hasCustomer()) {
            StoreApiClient storeApiClient = new StoreApiClient();
            storeApiClient.enqueue(storeApiClient.handler.getClosesStoreToAddress(
                    AppPreferences.instance.getCustomer().getId(),
                    address.getId(),
                    HeadersProvider.instance.getHeaders()),
                    new Callback2() {
                        @Override
                        public void onSuccess(Object response) {
                            if (response instanceof JSONObject) {
                                try {
                                    JSONObject obj = (JSONObject) response;
                                    JSONObject data = obj.getJSONObject("data");

                                    menuItems = AppCache.getInstance().getCartMenuItems();
                                    menuIndex = 0;
                                    excludedItems.clear();
                                    selectedStore = Store.parseStore(data);
                                    AppCache.getInstance().setOrderStore(selectedStore);
                                    selectedAddress = address;
                                    checkNextMenuItem();
                                } catch (JSONException e) {
                                    // The exception replaces the response so that onError logs the
                                    // exception before showing the message.
                                    response = e;
                                    e.printStackTrace();
                                    onError(response);
                                }
                            } else
                                onError(response.toString());
                        }

                        @Override
                        public void onError(Object message) {
                            SharedHelpers.logError(message);
                            view.onSuccess(AppCache.getInstance().getTranslation("we_do_not_deliver_to_your_area"));
                        }
                    }
            );
        } else {
            view.onSuccess(AppCache.getInstance().getTranslation("we_do_not_deliver_to_your_area"));
        }
    }

    @Override
    public void refreshMenu() {
        String lat2 = "";
        String lng2 = "";
        if (address != null) {
            lat2 = String.valueOf(address.getLatitude());
            lng2 = String.valueOf(address.getLongitude());
        }

        StoreApiClient storeApiClient = new StoreApiClient();
        storeApiClient.enqueue(storeApiClient.handler.getNearestStore(HeadersProvider.instance.getHeaders(), lat2, lng2), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject object = new JSONObject(response.toString());
                    Object data = object.get("data");
                    if (data instanceof JSONObject) {
                        menuItems = AppCache.getInstance().getCartMenuItems();
                        menuIndex = 0;
                        excludedItems.clear();

                        JSONObject jData = (JSONObject) data;

                        selectedStore = Store.parseStore(jData);
                        AppCache.getInstance().setOrderStore(selectedStore);
                    } else if (data instanceof JSONArray) {
                        JSONArray jData = (JSONArray) data;
                        if (jData.length() > 0) {
                            JSONObject jjj = jData.getJSONObject(0);
                            menuItems = AppCache.getInstance().getCartMenuItems();
                            menuIndex = 0;
                            excludedItems.clear();

                            selectedStore = Store.parseStore(jjj);
                            AppCache.getInstance().setOrderStore(selectedStore);
                        } else {
                            view.onSuccess(AppCache.getInstance().getTranslation("we_do_not_deliver_to_your_area"));
                            return;
                        }
                    } else
                        return;
                    // Both store branches reach this point. The address is cleared so that
                    // showLoadingView matches the geocoded position instead.
                    selectedAddress = null;
                    checkNextMenuItem();
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.onSuccess(AppCache.getInstance().getTranslation("we_do_not_deliver_to_your_area"));
                }
            }

            @Override
            public void onError(Object message) {
                SharedHelpers.logError(message);
                if (message instanceof JSONObject) {
                    try {
                        JSONObject obj = (JSONObject) message;
                        Object objMessage = obj.get("error");
                        // Unlike the other error handlers, an error of another type falls back to
                        // the 'we do not deliver' text rather than the generic one.
                        String messageError = "";
                        if (objMessage instanceof JSONObject) {
                            JSONObject jsonObjectMessage = (JSONObject) objMessage;
                            messageError = jsonObjectMessage.getString("detail");
                        } else if (objMessage instanceof JSONArray) {
                            JSONArray jsonArrayMessage = (JSONArray) objMessage;
                            JSONObject jsonObjectMessage = jsonArrayMessage.getJSONObject(0);
                            messageError = jsonObjectMessage.getString("detail");
                        } else {
                            messageError = AppCache.getInstance().getTranslation("we_do_not_deliver_to_your_area");
                        }

                        view.onSuccess(messageError);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.onSuccess(AppCache.getInstance().getTranslation("we_do_not_deliver_to_your_area"));
                    }
                } else
                    view.onSuccess(AppCache.getInstance().getTranslation("we_do_not_deliver_to_your_area"));
            }
        });
    }

    /**
     * Loads one page of store locations with their facilities. It recurses page by page until the
     * last page, then sorts or publishes the lists. Page 1 resets both lists.
     */
    @Override
    public void loadStoreLocations(int page) {
        StoreApiClient storeApiClient = new StoreApiClient();
        // Pages are requested one at a time, each only after the previous page was parsed, so the
        // lists fill in page order.
        storeApiClient.enqueue(storeApiClient.handler.getStoreLocations(HeadersProvider.instance.getHeaders(), String.valueOf(page), "facilities"), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject object = new JSONObject(response.toString());
                    JSONArray data = object.getJSONArray("data");
                    Pagination pagination = Pagination.parse(object);
                    if (page == 1) {
                        pickupStores = new ArrayList<>();
                        elvetroStores = new ArrayList<>();
                    }

                    // Collects only this page's stores, so included facilities are matched against
                    // them rather than against every store loaded so far.
                    ArrayList<Store> pageStores = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject oo = data.getJSONObject(i);
                        Store store = Store.parseStore(oo);
                        pageStores.add(store);
                        // A store can land in both lists when pickup and elvetro are both
                        // enabled.
                        if (store.getAttributes().getPickupEnabled() == 1)
                            pickupStores.add(store);
                        if (store.getAttributes().getElvetroEnabled() == 1)
                            elvetroStores.add(store);
                    }

                    // Without an included block, the page's stores keep whatever facilities they
                    // were parsed with.
                    if (object.has("included") && !object.isNull("included")) {
                        JSONArray included = object.getJSONArray("included");
                        // Each facility is attached once to every store of this page whose id set
                        // includes it (a store in both lists is one object). The list is copied
                        // before the append.
                        ArrayList<Facility> facilities = (ArrayList<Facility>) (ArrayList) SharedHelpers.gson().fromJson(included.toString(), new FacilityListType().getType());
                        for (Facility facility : facilities) {
                            for (Store store : pageStores) {
                                if (store.getFacilitiesIds().contains(facility.getId())) {
                                    ArrayList<Facility> list = new ArrayList<>(store.getFacilities());
                                    list.add(facility);
                                    store.setFacilities(list);
                                }
                            }
                        }
                    }

                    // A total of zero pages also counts as the last page. For example, with
                    // totalPages 3, pages 1 and 2 each request the next page and page 3 finishes
                    // the load.
                    if (pagination.getTotalPages() == 0 || page == pagination.getTotalPages()) {
                        if (pickupStores.size() > 0 || elvetroStores.size() > 0) {
                            sortStoresByDistance();
                        } else {
                            // With no stores at all, the view still receives the two empty lists
                            // and the sort is skipped.
                            view.setStoreLists(pickupStores, elvetroStores);
                        }
                    } else {
                        loadStoreLocations(page + 1);
                    }
                } catch (JSONException e) {
                    // A parse error on any page stops the chain. The lists keep what earlier pages
                    // added, and they are not handed to the view.
                    e.printStackTrace();
                    view.onSuccess(AppCache.getInstance().getTranslation("an_error_occurred"));
                }
            }

            @Override
            public void onError(Object message) {
                SharedHelpers.logError(message);
                // Same error handling as in showMessage, ending in the generic text when no detail
                // can be read.
                if (message instanceof JSONObject) {
                    try {
                        JSONObject obj = (JSONObject) message;
                        Object objMessage = obj.get("error");
                        String messageError = AppCache.getInstance().getTranslation("an_error_occurred");
                        if (objMessage instanceof JSONObject) {
                            JSONObject jsonObjectMessage = (JSONObject) objMessage;
                            messageError = jsonObjectMessage.getString("detail");
                        } else if (objMessage instanceof JSONArray) {
                            JSONArray jsonArrayMessage = (JSONArray) objMessage;
                            JSONObject jsonObjectMessage = jsonArrayMessage.getJSONObject(0);
                            messageError = jsonObjectMessage.getString("detail");
                        }

                        view.onSuccess(messageError);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.onSuccess(AppCache.getInstance().getTranslation("an_error_occurred"));
                    }
                } else
                    view.onSuccess(AppCache.getInstance().getTranslation("an_error_occurred"));
            }
        });
    }

    @Override
    public void setTabSelection(boolean pickup, int position) {
        if (pickup && position < pickupStores.size())
            view.selectStore(position, pickupStores.get(position), false);
        else if (position < elvetroStores.size())
            view.selectStore(position, elvetroStores.get(position), false);
    }

    @Override
    public void loadOrder(String orderId) {
        OrdersApiCall ordersApiCall = new OrdersApiCall();
        ordersApiCall.enqueue(ordersApiCall.ordersHandler.getOrder(HeadersProvider.instance.getHeaders(), orderId, "items"), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof JSONObject) {
                    try {
                        JSONObject object = (JSONObject) response;
                        JSONObject data = object.getJSONObject("data");

                        order = OrderDetails.parse(data);
                        orderStatus = order.getOrderStatus();

                        // The subscription key is the concept id; driver positions are tied to
                        // this order by comparing driver ids below.
                        ablyChannel = SoloSubscriber.instance;
                        ablyChannel.subscribe(AppCache.getInstance().getConcept().getId(), new SoloListener() {
                            @Override
                            public void onMessage(Message message) {
                                // Positions are used only once a driver is known and while the
                                // status is inside the delivery window.
                                if (driver != null && orderStatus != null &&
                                        (orderStatus.getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() &&
                                                orderStatus.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue())) {
                                    try {
                                        JSONObject dd = new JSONObject(message.data.toString());
                                        DriverData driverData = DriverData.parse(dd);
                                        // The driver id is compared as text, ignoring case. A
                                        // latitude or longitude of exactly 0 is ignored.
                                        if (String.valueOf(driverData.getId()).equalsIgnoreCase(order.getDriverId()) && driverData.getLatitude() != 0 && driverData.getLongitude() != 0)
                                            view.requestAddressAt(new LatLng(driverData.getLatitude(), driverData.getLongitude()));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onOrderStatus(Message message) {
                                // Every status message reloads the whole timeline. It then reads
                                // the embedded order to update orderStatus and the view, and loads
                                // the driver the first time the status enters the delivery window.
                                loadTimeLine();

                                try {
                                    JSONObject dd = new JSONObject(message.data.toString());
                                    dd = dd.getJSONObject("order");
                                    OrderData orderData = OrderData.parse(dd);
                                    orderStatus = orderData.getOrderStatus();

                                    view.showOrderStatus(orderData.getOrderStatus());
                                    view.loadOrderDetails();

                                    if (driver == null && orderStatus != null &&
                                            (orderStatus.getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() &&
                                                    orderStatus.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()))
                                        loadDriver();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure() {

                            }

                            @Override
                            public void onAttached() {

                            }
                        });

                        // The timeline loads once here; later loads come from status messages.
                        loadTimeLine();
                        if(order != null){
                            new OrdersApiCall().getOrderFeedbackTopics(order.getId(), new ReviewsLoadCallback(OrderPresenter.this));
                        }
                        if (driver == null && orderStatus != null &&
                                (orderStatus.getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() &&
                                        orderStatus.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()))
                            loadDriver();

                        view.showOrderDetails(order);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
                // Reached when the reply is not a JSON object or parsing failed, because the
                // success path returns above.
                view.onSuccess(AppCache.getInstance().getTranslation("retrieving_order_details_error"));
            }

            @Override
            public void onError(Object data) {
                SharedHelpers.logError(data);
                if (data instanceof JSONObject) {
                    try {
                        JSONObject obj = (JSONObject) data;
                        Object objMessage = obj.get("error");
                        String message = AppCache.getInstance().getTranslation("an_error_occurred");
                        if (objMessage instanceof JSONObject) {
                            JSONObject jsonObjectMessage = (JSONObject) objMessage;
                            message = jsonObjectMessage.getString("detail");
                        } else if (objMessage instanceof JSONArray) {
                            JSONArray jsonArrayMessage = (JSONArray) objMessage;
                            JSONObject jsonObjectMessage = jsonArrayMessage.getJSONObject(0);
                            message = jsonObjectMessage.getString("detail");
                        }

                        view.onSuccess(message);
                        // A readable error is shown as is. A reply with no error key or no detail
                        // throws and falls through to the order-details text below.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                view.onSuccess(AppCache.getInstance().getTranslation("retrieving_order_details_error"));
            }
        });
    }

    @Override
    public void cancelOrder() {
        if (order != null) {
            OrdersApiCall ordersApiCall = new OrdersApiCall();
            ordersApiCall.enqueue(ordersApiCall.ordersHandler.cancelOrder(HeadersProvider.instance.getHeaders(), order.getId()), new Callback2() {
                @Override
                public void onSuccess(Object response) {
                    view.onWarning(AppCache.getInstance().getTranslation("order_cancelled"));
                    view.refreshOrders();
                }

                @Override
                public void onError(Object response) {
                    SharedHelpers.logError(response);
                    if (response instanceof JSONObject) {
                        try {
                            JSONObject obj = (JSONObject) response;
                            Object objMessage = obj.get("error");
                            String message = AppCache.getInstance().getTranslation("cancel_order_not_allowed");
                            if (objMessage instanceof JSONObject) {
                                JSONObject jsonObjectMessage = (JSONObject) objMessage;
                                message = jsonObjectMessage.getString("detail");
                            } else if (objMessage instanceof JSONArray) {
                                JSONArray jsonArrayMessage = (JSONArray) objMessage;
                                JSONObject jsonObjectMessage = jsonArrayMessage.getJSONObject(0);
                                message = jsonObjectMessage.getString("detail");
                            }

                            view.onWarning(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.onWarning(AppCache.getInstance().getTranslation("cancel_order_not_allowed"));
                        }
                    } else
                        view.onWarning(AppCache.getInstance().getTranslation("cancel_order_not_allowed"));
                }
            });
        }
    }

    /**
     * Requests the employees on the order's delivery. Each one whose roles contain 'driver' is
     * stored in driver and gets its own bearings request, handled by LocationCallback.
     */
    public void loadDriver() {
        OrdersApiCall ordersApiCall = new OrdersApiCall();
        ordersApiCall.enqueue(ordersApiCall.ordersHandler.getDriverForDeliver(HeadersProvider.instance.getHeaders(), order.getId(), "driver"),
                new Callback2() {
                    @Override
                    public void onSuccess(Object response) {
                        if (response instanceof JSONObject) {
                            try {
                                JSONObject object = (JSONObject) response;
                                JSONArray data = object.getJSONArray("data");

                                for (int i = 0; i < data.length(); i++) {
                                    Employee employee = Employee.parse(data.getJSONObject(i));
                                    // The loop does not stop at a match, so with several drivers
                                    // the last one stays in driver, and each match sends a
                                    // request.
                                    if (employee.getRoles().contains("driver")) {
                                        driver = employee;

                                        OrdersApiCall bearingsCall = new OrdersApiCall();
                                        bearingsCall.enqueue(bearingsCall.ordersHandler.getDriverBearings(HeadersProvider.instance.getHeaders(), driver.getId()),
                                                new LocationCallback(OrderPresenter.this));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Object data) {
                        SharedHelpers.logError(data);
                    }
                });
    }

    @Override
    public void stopListening() {
        if (ablyChannel != null)
            ablyChannel.unsubscribe2();
    }
}
