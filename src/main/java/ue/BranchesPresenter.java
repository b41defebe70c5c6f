/*
 * Contract between the branches screen and its presenter: loading stores, looking them up by list
 * position, location updates, and the row and call actions.
 */
package ue;

import com.ixravel.solosdk.api.models.objects.Store;

import app.ui2.Startable;
import location.LocationProvider;

/**
 * Actions of the branches screen and its rows.
 */
public interface BranchesPresenter extends Startable {
    /**
     * Loads store locations from the given page on, through the last page.
     */
    void loadStores(int page);

    Store getStore(int position);

    int getStoreCount();

    void requestLocationUpdates(LocationProvider provider);

    void onCallPermissionGranted();

    void onBranchClicked(int position);

    void onCallClicked(int position);
}
