/*
 * Runs the delivery address picker. The screen offers a place search box with autocomplete
 * results, the device's current location, and the customer's saved home, work and other addresses.
 * Once an address is chosen and saved, it returns to the caller. The activity is the view half of
 * a presenter pair: user input goes to AddressPresenterContract, and the presenter calls back into
 * the show* and on*Selected methods. Selection lives in each adapter's selectedPosition, with -1
 * meaning none, and for the current location in the card's stroke being 2dp wide. Continue reads
 * that state in a fixed order, and a saved address is put in AppCache before the activity finishes
 * with RESULT_OK.
 */
package com.ixravel.addresses.views;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderType;

import adapters.AddressListAdapter;
import adapters.PlacesAdapter;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.cart.ThemeColors;
import app.functions.SharedHelpers;
import currentlocation.CurrentLocationListener;
import fonts.FontUtils;
import mvp.AddressPresenter;
import mvp.AddressPresenterContract;
import mvp.AddressViewContract;
import androidx.core.content.ContextCompat;
import settingslisteners.LocationSettingsResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The four adapters are only created in setupViews and stay null until then, so
 * showSearchedPlaces, showAddresses and every selection handler depend on setupViews having run
 * first.
 */
public class AddressesActivity extends BaseActivity implements AddressViewContract {

    @BindView(R.id.back)
    public ImageButton back;
    @BindView(R.id.clear)
    public ImageButton clear;

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.searched_places_label)
    public TextView searchedPlacesLabel;
    @BindView(R.id.current_location_label)
    public TextView currentLocationLabel;
    @BindView(R.id.current_location)
    public TextView currentLocation;
    @BindView(R.id.add_address)
    public TextView addAddress;
    @BindView(R.id.home_addresses_label)
    public TextView homeAddressesLabel;
    @BindView(R.id.work_addresses_label)
    public TextView workAddressesLabel;
    @BindView(R.id.other_addresses_label)
    public TextView otherAddressesLabel;
    @BindView(R.id.addresses_continue)
    public TextView addressesContinue;

    @BindView(R.id.search)
    public EditText search;

    @BindView(R.id.searched_places_recycler_view)
    public RecyclerView searchedPlaces;
    @BindView(R.id.home_addresses_recycler_view)
    public RecyclerView homeAddressesRecyclerView;
    @BindView(R.id.work_addresses_recycler_view)
    public RecyclerView workAddressesRecyclerView;
    @BindView(R.id.other_addresses_recycler_view)
    public RecyclerView otherAddressesRecyclerView;

    @BindView(R.id.current_location_container)
    public MaterialCardView currentLocationContainer;
    @BindView(R.id.add_address_container)
    public MaterialCardView addAddressContainer;

    @BindView(R.id.current_location_icon)
    public ImageView currentLocationIcon;

    /**
     * Created in onCreate with this activity as its view, and replaced by whatever object
     * setPresenter receives.
     */
    public AddressPresenterContract presenter;

    /**
     * Built in onCreate after Places.initialize, then handed to the presenter for each search and
     * for resolving a selected search result.
     */
    public PlacesClient placesClient;

    /**
     * Its selectedPosition is the first thing the Continue handler checks, so a selected search
     * result wins over every other kind of selection.
     */
    public PlacesAdapter searchedPlacesAdapter;
    /**
     * The three address adapters differ only in the two boolean flags passed in setupViews: (true,
     * false) for home, (false, true) for work and (false, false) for other.
     */
    public AddressListAdapter homeAddressesAdapter;
    public AddressListAdapter workAddressesAdapter;
    public AddressListAdapter otherAddressesAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresses);
        // Binding has to happen before any bound view field is read; until then every @BindView
        // field is null.
        ButterKnife.bind(this);

        presenter = new AddressPresenter(this);

        // Initialize the SDK
        String key = new String(Base64.decode(getResources().getString(R.string.google_maps_api_key_encoded), Base64.DEFAULT));

        // Places has to be initialized before createClient below, so these two steps must stay in
        // this order. The key is the string resource run through Base64 decoding and turned into a
        // String with the platform default charset.
        Places.initialize(this, key);

        // Create a new PlacesClient instance
        placesClient = Places.createClient(this);
    }

    @Override
    public final void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("addresses", true);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        onSecondaryAction();
        presenter.start();

        // Setup location request data
        LocationRequest mLocationRequest = LocationRequest.create();
        // Both the interval and the fastest interval are 60000 ms, so updates are asked for once a
        // minute and never faster. A smallest displacement of 0 means no distance filter.
        mLocationRequest.setInterval(60000L);
        mLocationRequest.setFastestInterval(60000L);
        mLocationRequest.setSmallestDisplacement(0f); // Set the distance
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Build list of locations requests and settings for it
        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        // The single request goes into a list because addAllLocationRequests takes a collection.
        // The settings check result is handed to LocationSettingsResultListener with this
        // activity.
        locationRequests.add(mLocationRequest);

        // Check if the location requests are fulfilled
        LocationServices.getSettingsClient(this).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).setAlwaysShow(true).build())
                .addOnCompleteListener(new LocationSettingsResultListener(this));

        // Saved addresses are loaded only when AppPreferences reports a customer; otherwise the
        // saved-address sections keep whatever visibility the layout gave them.
        if (AppPreferences.instance.hasCustomer()) {
            onPrimaryAction();
            presenter.loadAddresses(false);
        }
    }

    @Override
    public final void onAddressSaved(Address address) {
        onSecondaryAction();
        if (address != null) {
            AppCache.getInstance().setOrderType(OrderType.DELIVERY);
            AppCache.getInstance().setOrderAddress(address);

            HashMap<String, String> params = new HashMap<>();
            params.put("Delivery", address.getAttributes().getLine1());
            logAnalyticsEvent("OrderTypeSelection", params, null, 0D);

            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showError(AppCache.getInstance().getTranslation("unable_to_save_address"));
        }
    }

    @Override
    public final void trackEvent(String event, HashMap<String, String> params, String label, double value) {
        logAnalyticsEvent(event, params, label, value);
    }

    @Override
    public final void showSearchedPlaces(ArrayList<AutocompletePrediction> searchedPlaces) {
        if (searchedPlaces.size() > 0) {
            searchedPlacesAdapter.notifyDataSetChanged();
            searchedPlacesLabel.setVisibility(View.VISIBLE);
            this.searchedPlaces.setVisibility(View.VISIBLE);
        } else {
            searchedPlacesLabel.setVisibility(View.GONE);
            this.searchedPlaces.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showCurrentLocation(LatLng location) {
        // The Geocoder uses English (US) when LanguageManager reports English and Arabic (Saudi
        // Arabia) otherwise. An empty address line hides the current-location label and card
        // instead of showing blank text.
        String address = presenter.getAddressLine(new Geocoder(this, LanguageManager.getInstance().isEnglish() ? new Locale("en", "us") : new Locale("ar", "sa")), location);

        if (!address.isEmpty()) {
            currentLocation.setText(address);
            currentLocationLabel.setVisibility(View.VISIBLE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        } else {
            currentLocationLabel.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public final void showAddresses(ArrayList<Address> homeAddresses, ArrayList<Address> workAddresses, ArrayList<Address> otherAddresses) {
        if (homeAddresses.size() > 0) {
            homeAddressesAdapter.notifyDataSetChanged();
            homeAddressesLabel.setVisibility(View.VISIBLE);
            homeAddressesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            homeAddressesLabel.setVisibility(View.GONE);
            homeAddressesRecyclerView.setVisibility(View.GONE);
        }

        if (workAddresses.size() > 0) {
            workAddressesAdapter.notifyDataSetChanged();
            workAddressesLabel.setVisibility(View.VISIBLE);
            workAddressesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            workAddressesLabel.setVisibility(View.GONE);
            workAddressesRecyclerView.setVisibility(View.GONE);
        }

        if (otherAddresses.size() > 0) {
            otherAddressesAdapter.notifyDataSetChanged();
            otherAddressesLabel.setVisibility(View.VISIBLE);
            otherAddressesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            otherAddressesLabel.setVisibility(View.GONE);
            otherAddressesRecyclerView.setVisibility(View.GONE);
        }

        onSecondaryAction();
    }

    /**
     * From API 23 fine location is checked at runtime; if it is missing, the request uses code 1
     * and the answer arrives in onRequestPermissionsResult. Below API 23 permissions are granted
     * at install, so the current location is asked for directly.
     */
    public final void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                presenter.requestCurrentLocation(new CurrentLocationListener(this));
            }
        } else {
            presenter.requestCurrentLocation(new CurrentLocationListener(this));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1 re-runs the permission check, which either asks for the
        // permission or goes on to request the current location.
        if (requestCode == 1) {
            requestLocationPermission();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is read, since a single permission was requested. A denial
        // or an empty result ends the flow without asking again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                requestLocationPermission();
            }
        }
    }

    @Override
    public final void setupTranslations() {
        SharedHelpers.showTranslation("delivery_address", title);
        // The hint is set from AppCache directly rather than through SharedHelpers.showTranslation
        // like the labels around it.
        search.setHint(AppCache.getInstance().getTranslation("type_delivery_location"));
        SharedHelpers.showTranslation("searched_places", searchedPlacesLabel);
        SharedHelpers.showTranslation("current_location", currentLocationLabel);
        SharedHelpers.showTranslation("add_address", addAddress);
        SharedHelpers.showTranslation("home", homeAddressesLabel);
        SharedHelpers.showTranslation("work", workAddressesLabel);
        SharedHelpers.showTranslation("other", otherAddressesLabel);
        SharedHelpers.showTranslation("continue", addressesContinue);
    }

    @Override
    public final void setupFonts() {
        // The title gets the bold font and every other text view the regular one.
        title.setTypeface(FontUtils.getBoldFont());
        search.setTypeface(FontUtils.getRegularFont());
        searchedPlacesLabel.setTypeface(FontUtils.getRegularFont());
        currentLocationLabel.setTypeface(FontUtils.getRegularFont());
        currentLocation.setTypeface(FontUtils.getRegularFont());
        addAddress.setTypeface(FontUtils.getRegularFont());
        homeAddressesLabel.setTypeface(FontUtils.getRegularFont());
        workAddressesLabel.setTypeface(FontUtils.getRegularFont());
        otherAddressesLabel.setTypeface(FontUtils.getRegularFont());
        addressesContinue.setTypeface(FontUtils.getRegularFont());
    }

    @Override
    public final void setupViews() {
        back.setOnClickListener(v -> onBackPressed());

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves text in the box starts a new place search with the whole
                // current text. Emptying the box hides the clear button and the search results
                // without calling the presenter.
                if (s.length() > 0) {
                    clear.setVisibility(View.VISIBLE);
                    presenter.searchPlaces(placesClient, s.toString());
                } else {
                    clear.setVisibility(View.GONE);
                    searchedPlacesLabel.setVisibility(View.GONE);
                    searchedPlaces.setVisibility(View.GONE);
                }
            }
        });

        // Setting empty text fires the watcher above with length 0, which hides the results and
        // the clear button.
        clear.setOnClickListener(v -> search.setText(""));

        searchedPlaces.setLayoutManager(new LinearLayoutManager(this));
        searchedPlacesAdapter = new PlacesAdapter(this, presenter);
        searchedPlaces.setAdapter(searchedPlacesAdapter);

        currentLocationContainer.setOnClickListener(v -> {
            // A stroke width equal to 2dp in pixels is the only record that the current location
            // is selected, so this click toggles it. Selected: Continue is hidden and the card
            // goes back to a 1px grey stroke with the plain icon. Not selected: the card gets the
            // 2dp primary-colour stroke, and the search and saved-address selections are all
            // cleared.
            if (currentLocationContainer.getStrokeWidth() == ThemeColors.dpToPx(AddressesActivity.this, 2)) {
                addressesContinue.setVisibility(View.GONE);
                currentLocationContainer.setStrokeWidth(1);
                currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
                currentLocationIcon.setImageResource(R.drawable.current_location);
            } else {
                addressesContinue.setVisibility(View.VISIBLE);
                searchedPlacesAdapter.setSelectedPosition(-1);
                currentLocationContainer.setStrokeWidth(ThemeColors.dpToPx(AddressesActivity.this, 2));
                currentLocationContainer.setStrokeColor(ThemeColors.getPrimaryColor(AddressesActivity.this));
                currentLocationIcon.setImageResource(R.drawable.address_selected);
                homeAddressesAdapter.setSelectedPosition(-1);
                workAddressesAdapter.setSelectedPosition(-1);
                otherAddressesAdapter.setSelectedPosition(-1);
            }
        });

        // The add-address card closes the screen the same way the back button does, returning the
        // "addresses" flag to the caller.
        addAddressContainer.setOnClickListener(v -> onBackPressed());

        homeAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        homeAddressesAdapter = new AddressListAdapter(this, presenter, true, false);
        homeAddressesRecyclerView.setAdapter(homeAddressesAdapter);

        workAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        workAddressesAdapter = new AddressListAdapter(this, presenter, false, true);
        workAddressesRecyclerView.setAdapter(workAddressesAdapter);

        otherAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        otherAddressesAdapter = new AddressListAdapter(this, presenter, false, false);
        otherAddressesRecyclerView.setAdapter(otherAddressesAdapter);

        // Continue checks the sources in a fixed order, and the first one with a selection wins:
        // searched place, current-location card, home, work, then other. Example: search at -1,
        // card unselected, home at -1 and work at 2 leads to getWorkAddress(2) being passed to
        // selectAddress.
        addressesContinue.setOnClickListener(v -> {
            onPrimaryAction();

            Address address;
            int selectedIndex = searchedPlacesAdapter.selectedPosition;
            if (selectedIndex >= 0) {
                presenter.selectSearchedPlace(placesClient, selectedIndex);
            } else {
                if (currentLocationContainer.getStrokeWidth() == ThemeColors.dpToPx(AddressesActivity.this, 2)) {
                    // A null LatLng means the presenter has no current position yet, so an error
                    // is shown. Otherwise the coordinates are passed as strings with no Place, so
                    // the later dialog has no place name to use.
                    LatLng latLng = presenter.getCurrentLatLng();

                    if (latLng != null) {
                        String lat = String.valueOf(latLng.latitude);
                        String lng = String.valueOf(latLng.longitude);

                        presenter.geocodeLocation(null, new Geocoder(this, LanguageManager.getInstance().isEnglish() ? new Locale("en", "us") : new Locale("ar", "sa")), lat, lng);
                    } else {
                        showError(AppCache.getInstance().getTranslation("select_delivery_address"));
                    }
                } else {
                    selectedIndex = homeAddressesAdapter.selectedPosition;
                    if (selectedIndex >= 0) {
                        address = presenter.getHomeAddress(selectedIndex);
                    } else {
                        selectedIndex = workAddressesAdapter.selectedPosition;
                        if (selectedIndex >= 0) {
                            address = presenter.getWorkAddress(selectedIndex);
                        } else {
                            selectedIndex = otherAddressesAdapter.selectedPosition;
                            if (selectedIndex >= 0) {
                                address = presenter.getOtherAddress(selectedIndex);
                            } else {
                                // With nothing selected anywhere, the handler returns without
                                // calling the presenter.
                                return;
                            }
                        }
                    }

                    onPrimaryAction();
                    presenter.selectAddress(address);
                }
            }
        });

    }

    @Override
    public final void showAddAddressDialog(Place place, Address address) {
        // The dialog returns the telephone, the label and the instructions. When a place was
        // searched, its name replaces line 1 of the address before saving.
        AddAddressDialogFragment.newInstance((dialog, telephone, label, instructions) -> {
            // The dialog is dismissed before the address is changed and handed to saveAddress. The
            // same Address object passed in is the one that gets changed.
            dialog.dismiss();
            onPrimaryAction();
            if (place != null) {
                address.getAttributes().setLine1(place.getName());
            }
            address.getAttributes().setTelephone(telephone);
            address.getAttributes().setLabel(label);
            address.getAttributes().setInstructions(instructions);

            presenter.saveAddress(address);
        }).show(getSupportFragmentManager(), "AddAddressDialogFragment");
    }

    @Override
    public final void showGeocodedAddressDialog(Place place, android.location.Address geocodedAddress) {
        // Uses the same dialog as showAddAddressDialog. Its three callback values go to
        // saveGeocodedAddress as homeType, workType and instructions, together with the Place
        // (null when the current location was used) and the platform Geocoder result.
        AddAddressDialogFragment.newInstance((dialog, homeType, workType, instructions) -> {
            dialog.dismiss();
            onPrimaryAction();
            presenter.saveGeocodedAddress(place, geocodedAddress, homeType, workType, instructions);
        }).show(getSupportFragmentManager(), "AddAddressDialogFragment");
    }

    @Override
    public final void showError(String message) {
        // Every error path in this activity comes through here, so onSecondaryAction runs before
        // each error toast.
        onSecondaryAction();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void setPresenter(Object presenter) {
        // The object is cast without a check, so anything that isn't an AddressPresenterContract
        // throws ClassCastException. It replaces the presenter created in onCreate.
        this.presenter = (AddressPresenterContract) presenter;
    }

    @Override
    public final void onSearchedPlaceSelected(int position) {
        addressesContinue.setVisibility(View.VISIBLE);
        searchedPlacesAdapter.setSelectedPosition(position);
        currentLocationContainer.setStrokeWidth(0);
        // Turning the card off and back on makes it request a new layout after the stroke change.
        // It is only done when the card is showing, so a hidden card stays hidden.
        if (currentLocationContainer.getVisibility() == View.VISIBLE) {
            currentLocationContainer.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        }
        homeAddressesAdapter.setSelectedPosition(-1);
        workAddressesAdapter.setSelectedPosition(-1);
        otherAddressesAdapter.setSelectedPosition(-1);
    }

    @Override
    public final void onHomeAddressSelected(int position) {
        addressesContinue.setVisibility(View.VISIBLE);
        searchedPlacesAdapter.setSelectedPosition(-1);
        currentLocationContainer.setStrokeWidth(1);
        currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
        currentLocationIcon.setImageResource(R.drawable.current_location);
        if (currentLocationContainer.getVisibility() == View.VISIBLE) {
            currentLocationContainer.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        }
        homeAddressesAdapter.setSelectedPosition(position);
        workAddressesAdapter.setSelectedPosition(-1);
        otherAddressesAdapter.setSelectedPosition(-1);
    }

    @Override
    public final void onWorkAddressSelected(int position) {
        addressesContinue.setVisibility(View.VISIBLE);
        searchedPlacesAdapter.setSelectedPosition(-1);
        currentLocationContainer.setStrokeWidth(1);
        currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
        currentLocationIcon.setImageResource(R.drawable.current_location);
        if (currentLocationContainer.getVisibility() == View.VISIBLE) {
            currentLocationContainer.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        }
        homeAddressesAdapter.setSelectedPosition(-1);
        workAddressesAdapter.setSelectedPosition(position);
        otherAddressesAdapter.setSelectedPosition(-1);
    }

    @Override
    public final void onOtherAddressSelected(int position) {
        addressesContinue.setVisibility(View.VISIBLE);
        searchedPlacesAdapter.setSelectedPosition(-1);
        currentLocationContainer.setStrokeWidth(1);
        currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
        currentLocationIcon.setImageResource(R.drawable.current_location);
        if (currentLocationContainer.getVisibility() == View.VISIBLE) {
            currentLocationContainer.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        }
        homeAddressesAdapter.setSelectedPosition(-1);
        workAddressesAdapter.setSelectedPosition(-1);
        otherAddressesAdapter.setSelectedPosition(position);
    }

    @Override
    public final void onPlaceSelected(Place place) {
        if (place != null) {
            presenter.geocodeLocation(place, new Geocoder(this, LanguageManager.getInstance().isEnglish() ? new Locale("en", "us") : new Locale("ar", "sa")), String.valueOf(place.getLatLng().latitude), String.valueOf(place.getLatLng().longitude));
        } else {
            showError(AppCache.getInstance().getTranslation("unable_to_save_address"));
        }
    }
}
