/*
 * Lists the calls the address presenter makes on its screen: setup, errors, search results, the
 * picked place, the address lists and save results.
 */
package mvp;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;

/**
 * View side of the address picker, shared by AddressesActivity and AddAddressDialogFragment.
 */
public interface AddressViewContract {
    void setupViews();

    void setupTranslations();

    void setupFonts();

    /**
     * Takes the presenter as an Object, so each screen casts it to the contract it uses.
     */
    void setPresenter(Object presenter);

    void showError(String message);

    void onSearchedPlaceSelected(int position);

    void onHomeAddressSelected(int position);

    void onWorkAddressSelected(int position);

    void onOtherAddressSelected(int position);

    void showSearchedPlaces(ArrayList<AutocompletePrediction> searchedPlaces);

    void showCurrentLocation(LatLng location);

    /**
     * A null place means fetching the picked place failed.
     */
    void onPlaceSelected(Place place);

    /**
     * Carries the searched place, possibly null, together with the geocoded address to confirm.
     */
    void showGeocodedAddressDialog(Place place, android.location.Address geocodedAddress);

    void showAddresses(ArrayList<Address> homeAddresses, ArrayList<Address> workAddresses, ArrayList<Address> otherAddresses);

    /**
     * A null address means saving failed; a saved address picked from the lists also arrives here.
     */
    void onAddressSaved(Address address);

    void showAddAddressDialog(Place place, Address address);
}
