/*
 * Callbacks the branches presenter drives: setup, loading and error states, the store list, the
 * user's position on the map, and row selection and calls.
 */
package ue;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

/**
 * The branches screen (and its rows) as the branches presenter sees it.
 */
public interface BranchesView {
    void showBranches(ArrayList<Store> stores);

    void onCallStore(Store store);

    void onBranchSelected(boolean multipleEnabled, int position);

    void showUserLocation(LatLng latLng);

    void setupTranslations();

    void setupViews();

    void onLoading();

    void showError(String message);

    void setPresenter(Object presenter);
}
