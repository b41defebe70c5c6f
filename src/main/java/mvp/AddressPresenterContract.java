/*
 * Lists what the address screens may call on their presenter. Setup, loading and searching come
 * first; then taps turn into geocoding and saves, with results going back through
 * AddressViewContract.
 */
package mvp;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.ArrayList;

import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.ixravel.solosdk.api.models.objects.Address;

import currentlocation.CurrentLocationListener;

/**
 * Presenter side of the address picker: place search, geocoding and the customer's address book.
 */
public interface AddressPresenterContract {
    void start();

    /**
     * The screen passes a refresh flag, but the loading path is the same either way.
     */
    void loadAddresses(boolean refresh);

    /**
     * The listener also gets the last location task's result once the position is known.
     */
    void requestCurrentLocation(CurrentLocationListener listener);

    LatLng getCurrentLatLng();

    /**
     * Gives the first address line for the position, or an empty string when none is found.
     */
    String getAddressLine(Geocoder geocoder, LatLng location);

    void searchPlaces(PlacesClient placesClient, String query);

    /**
     * position refers to the list getSearchedPlaces returns after the last search.
     */
    void selectSearchedPlace(PlacesClient placesClient, int position);

    /**
     * lat and lng are decimal strings; the view gets the geocoded address dialog or an error.
     */
    void geocodeLocation(Place place, Geocoder geocoder, String lat, String lng);

    Address getHomeAddress(int position);

    Address getWorkAddress(int position);

    Address getOtherAddress(int position);

    void selectAddress(Address address);

    /**
     * Creates a new address from the given one's attributes; the result comes back through
     * onAddressSaved.
     */
    void saveAddress(Address address);

    void saveGeocodedAddress(Place place, android.location.Address geocodedAddress, String telephone, String label, String instructions);

    /** The saved addresses of one kind (home, work or other) the lists show. */
    ArrayList<Address> getAddresses(boolean isHome, boolean isWork);

    /** The places the last search found. */
    ArrayList<AutocompletePrediction> getSearchedPlaces();
}
