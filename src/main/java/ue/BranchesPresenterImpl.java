/*
 * Presenter for the branches screen. loadStores fetches store pages one after another into stores;
 * after the last page, sortAndShow orders them by distance when a location is known and hands them
 * to the view. requestLocationUpdates supplies that location from a single fix. The two can finish
 * in either order, and whichever finishes later sorts with what the other produced. callStore
 * keeps the store a call was asked for, so the call can go ahead once permission is granted.
 */
package ue;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Store;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.cart.AppCache;
import app.order.presenter.StoreDistanceComparator;
import app.remote.StoreApiClient;
import location.LocationProvider;

public final class BranchesPresenterImpl implements BranchesPresenter {

    public final BranchesView view;
    public ArrayList<Store> stores = new ArrayList<>();
    public Location location;
    // The store whose call waits for the call permission.
    public Store callStore;

    public BranchesPresenterImpl(BranchesView view) {
        this.view = view;
        // The view receives its presenter at construction, before start runs its setup.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupTranslations();
    }

    @Override
    public void loadStores(int page) {
        // onLoading runs once for each page request, not once per full load.
        view.onLoading();
        StoreApiClient storeApiClient = new StoreApiClient();
        storeApiClient.enqueue(storeApiClient.handler.getStoreLocations(HeadersProvider.instance.getHeaders(), String.valueOf(page), "facilities"), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject object = new JSONObject(response.toString());
                    JSONArray data = object.getJSONArray("data");
                    Pagination pagination = Pagination.parse(object);
                    // Only page 1 starts a new list; a later page appends. Example with 3 total
                    // pages: loadStores(1) clears the list and adds page 1, pages 2 and 3 are
                    // appended, and only the page 3 response sorts and shows.
                    if (page == 1)
                        stores = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++)
                        stores.add(Store.parseStore(data.getJSONObject(i)));
                    // Zero total pages counts as a single page.
                    if (pagination.getTotalPages() == 0 || page >= pagination.getTotalPages())
                        sortAndShow();
                    else
                        loadStores(page + 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure here, or a failed request below, ends the chain; pages
                    // already appended stay in stores and sortAndShow is not reached.
                    view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                }
            }

            @Override
            public void onError(Object message) {
                view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
            }
        });
    }

    /**
     * Stamps each store with its distance in metres from the last fix and sorts nearest first;
     * with no fix the stores keep the server's order.
     */
    public void sortAndShow() {
        // Distances are stamped only when a location exists; otherwise the stores are shown in the
        // order they arrived.
        if (location != null) {
            for (Store store : stores) {
                Location storeLocation = new Location("Store Location");
                storeLocation.setLatitude(store.getAttributes().getLat());
                storeLocation.setLongitude(store.getAttributes().getLng());
                // distanceTo returns metres as a float; the comparator then sorts on this stored
                // value.
                store.getAttributes().setDistance(location.distanceTo(storeLocation));
            }
            // The sort reorders in place, so row positions and the adapter's selection refer to
            // the sorted order from then on.
            Collections.sort(stores, new StoreDistanceComparator());
        }
        view.showBranches(stores);
    }

    @Override
    public Store getStore(int position) {
        // An out-of-range position, including the adapter's initial -1 selection, gives null
        // instead of throwing.
        if (position >= 0 && position < stores.size())
            return stores.get(position);
        return null;
    }

    @Override
    public int getStoreCount() {
        return stores.size();
    }

    /**
     * Takes one fix: shows it on the map and re-sorts the stores by distance from it.
     */
    @Override
    public void requestLocationUpdates(LocationProvider provider) {
        // Replaces any listener already set on this provider.
        provider.listener = fix -> {
            // Stopping first makes the listener act on one fix only.
            provider.stop();
            location = fix;
            view.showUserLocation(new LatLng(fix.getLatitude(), fix.getLongitude()));
            // With no stores yet, sorting waits for loadStores, which then uses this location.
            if (!stores.isEmpty())
                sortAndShow();
        };
        provider.start();
    }

    @Override
    public void onCallPermissionGranted() {
        // Nothing happens if permission arrives without an earlier call tap.
        if (callStore != null)
            view.onCallStore(callStore);
    }

    @Override
    public void onBranchClicked(int position) {
        view.onBranchSelected(true, position);
    }

    @Override
    public void onCallClicked(int position) {
        // Kept even when the view must wait for permission, so onCallPermissionGranted can place
        // the same call; an invalid position stores null.
        callStore = getStore(position);
        if (callStore != null)
            view.onCallStore(callStore);
    }
}
