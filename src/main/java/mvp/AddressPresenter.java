/*
 * Loads the customer's saved addresses into three lists sorted by label and keeps them for the
 * view's lists and taps. Place search fills searchedPlaces, a tap fetches that place, and
 * geocodeLocation turns its coordinates into a platform address for the confirm dialog. Saving,
 * whether from an existing Address or from a geocoded place, builds one create body and reports
 * the result through view.onAddressSaved. The presenter and the view hold each other: the
 * constructor registers the presenter with its view.
 */
package mvp;

import android.annotation.SuppressLint;
import android.location.Geocoder;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.AddressAttributes;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.callback.Callback2;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.remote.ApiClient2;
import currentlocation.CurrentLocationListener;

/**
 * Address picker logic: saved addresses split into home, work and other by label, place search,
 * geocoding of a picked place or the device position, and saving a new address for the customer.
 */
public class AddressPresenter implements AddressPresenterContract {

    /**
     * Every result of this presenter, success or failure, is reported through this view.
     */
    public final AddressViewContract view;

    /**
     * These lists live as long as the presenter and are refilled in place, so the view and
     * adapters holding them see each reload.
     */
    public final ArrayList<AutocompletePrediction> searchedPlaces = new ArrayList<>();
    public final ArrayList<Address> homeAddresses = new ArrayList<>();
    public final ArrayList<Address> workAddresses = new ArrayList<>();
    public final ArrayList<Address> otherAddresses = new ArrayList<>();

    /**
     * Stays null until a last known location has arrived; a later null location keeps the earlier
     * value.
     */
    public LatLng currentLatLng;

    public AddressPresenter(AddressViewContract view) {
        this.view = view;
        // Registers back with the view so its taps can call the presenter.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // The views are set up first, then texts and fonts are applied to them.
        view.setupViews();
        view.setupTranslations();
        view.setupFonts();
    }

    // The screen only asks for a plain reload; the flag changes nothing here.
    @Override
    public void loadAddresses(boolean refresh) {
        // Needs a stored customer, whose id picks the addresses.
        ApiClient2.getInstance().getAddresses(AppPreferences.instance.getCustomer().getId(), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                // All three lists are emptied before parsing, so a reload replaces old entries
                // instead of adding duplicates.
                homeAddresses.clear();
                workAddresses.clear();
                otherAddresses.clear();
                try {
                    // Expects a body of the form {"data": [ ... ]}; a parse error keeps whatever
                    // was sorted before it.
                    JSONArray data = new JSONObject(response.toString()).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        Address address = Address.parseAddress(data.getJSONObject(i));
                        // Labels are matched in both languages, as the add-address dialog does.
                        String label = address.getAttributes().getLabel();
                        if ("Home".equalsIgnoreCase(label) || "الصفحة الرئيسية".equalsIgnoreCase(label)) {
                            homeAddresses.add(address);
                        } else if ("Work".equalsIgnoreCase(label) || "عمل".equalsIgnoreCase(label)) {
                            workAddresses.add(address);
                        } else {
                            // Every other label goes here, a null label included, since
                            // equalsIgnoreCase(null) is false.
                            otherAddresses.add(address);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Called even after a parse error, so the view gets the addresses parsed up to
                // that point.
                view.showAddresses(homeAddresses, workAddresses, otherAddresses);
            }

            @Override
            public void onError(Object response) {
                // A failed request leaves the lists as they were and only shows the translated
                // error.
                view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
            }
        });
    }

    // The screen checks the location permission before calling this.
    @SuppressLint("MissingPermission")
    @Override
    public void requestCurrentLocation(CurrentLocationListener listener) {
        // The last known position can be null, for example when the device has none yet; listener
        // gets that same result.
        LocationServices.getFusedLocationProviderClient(listener.activity).getLastLocation()
                .addOnSuccessListener(location -> {
                    if (location != null) {
                        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    }
                })
                .addOnSuccessListener(listener);
    }

    @Override
    public LatLng getCurrentLatLng() {
        return currentLatLng;
    }

    @Override
    public String getAddressLine(Geocoder geocoder, LatLng location) {
        try {
            // Asks for at most one match; its first address line is returned.
            List<android.location.Address> addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned when the geocoder finds nothing or fails with IOException.
        return "";
    }

    // A failed search shows no places.
    @Override
    public void searchPlaces(PlacesClient placesClient, String query) {
        placesClient.findAutocompletePredictions(FindAutocompletePredictionsRequest.newInstance(query))
                .addOnSuccessListener(response -> {
                    // New results replace the old ones, so positions always refer to the latest
                    // search.
                    searchedPlaces.clear();
                    searchedPlaces.addAll(response.getAutocompletePredictions());
                    view.showSearchedPlaces(searchedPlaces);
                })
                .addOnFailureListener(e -> {
                    searchedPlaces.clear();
                    view.showSearchedPlaces(searchedPlaces);
                });
    }

    // The chosen place comes with its name and position; one that can't be fetched reaches the
    // view as null.
    @Override
    public void selectSearchedPlace(PlacesClient placesClient, int position) {
        // position indexes searchedPlaces from the last search, and only the name and coordinates
        // are requested, so other Place fields are not filled.
        placesClient.fetchPlace(FetchPlaceRequest.newInstance(searchedPlaces.get(position).getPlaceId(), Arrays.asList(Place.Field.NAME, Place.Field.LAT_LNG)))
                .addOnSuccessListener(response -> view.onPlaceSelected(response.getPlace()))
                .addOnFailureListener(e -> view.onPlaceSelected(null));
    }

    @Override
    public void geocodeLocation(Place place, Geocoder geocoder, String lat, String lng) {
        try {
            // lat and lng must be decimal strings, for example "24.71"; Double.parseDouble throws
            // on anything else.
            List<android.location.Address> addresses = geocoder.getFromLocation(Double.parseDouble(lat), Double.parseDouble(lng), 1);
            if (addresses != null && !addresses.isEmpty()) {
                view.showGeocodedAddressDialog(place, addresses.get(0));
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when the geocoder finds no address or throws IOException.
        view.showError(AppCache.getInstance().getTranslation("unable_to_save_address"));
    }

    @Override
    public Address getHomeAddress(int position) {
        // The position indexes the list from the last load, so it must come from the list shown
        // now.
        return homeAddresses.get(position);
    }

    @Override
    public Address getWorkAddress(int position) {
        return workAddresses.get(position);
    }

    @Override
    public Address getOtherAddress(int position) {
        return otherAddresses.get(position);
    }

    // A saved address needs no request: it is handed back as the chosen one.
    @Override
    public void selectAddress(Address address) {
        view.onAddressSaved(address);
    }

    @Override
    public void saveAddress(Address address) {
        AddressAttributes a = address.getAttributes();
        // Every attribute is copied; lat and longt are strings turned into doubles, and a
        // non-numeric one throws.
        createAddress(new CreateCustomerAddressBody(a.getStatus(), a.getLabel(), a.getCountry(), a.getPostalCode(), a.getState(), a.getCity(), a.getLine2(),
                a.getLine1(), Double.valueOf(a.getLat()), Double.valueOf(a.getLongt()), a.getTelephone(), a.getInstructions(), a.getPhotoUri()));
    }

    // The searched place's name, when there is one, is the address line; else the geocoder's.
    @Override
    public void saveGeocodedAddress(Place place, android.location.Address geocodedAddress, String telephone, String label, String instructions) {
        // For example a searched place named "City Mall" gives line1 "City Mall"; with no place,
        // the geocoder's first address line is used.
        String line1 = place != null ? place.getName() : geocodedAddress.getAddressLine(0);
        // The fields the geocoded dialog doesn't collect are sent as empty strings; the position
        // always comes from the geocoder.
        createAddress(new CreateCustomerAddressBody("", label, "", "", "", "", "",
                line1, geocodedAddress.getLatitude(), geocodedAddress.getLongitude(), telephone, instructions, ""));
    }

    // The created address comes back under "data"; a failed save reaches the view as null.
    private void createAddress(CreateCustomerAddressBody body) {
        // Posted under the stored customer's id, so a customer must be stored.
        ApiClient2.getInstance().createCustomerAddress(body, AppPreferences.instance.getCustomer().getId(), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                try {
                    view.onAddressSaved(Address.parseAddress(new JSONObject(response.toString()).getJSONObject("data")));
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.onAddressSaved(null);
                }
            }

            @Override
            public void onError(Object response) {
                view.onAddressSaved(null);
            }
        });
    }

    @Override
    public ArrayList<Address> getAddresses(boolean isHome, boolean isWork) {
        // isHome wins over isWork; when both are false the other list is returned.
        return isHome ? homeAddresses : isWork ? workAddresses : otherAddresses;
    }

    @Override
    public ArrayList<AutocompletePrediction> getSearchedPlaces() {
        // Returns the live list, which the next search replaces.
        return searchedPlaces;
    }
}
