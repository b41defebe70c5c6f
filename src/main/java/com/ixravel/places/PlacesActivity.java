/*
 * Shows a map on which the user picks a place, filling the search field with that place's address.
 * Once the map is ready, the device location settings are checked. Location permission is then
 * checked, and the presenter is asked for the current location, which comes back through
 * showLocationOnMap. When the user drags the map, the camera-idle listener sends the map centre to
 * the presenter for reverse geocoding. Moves made from code set skipNextCameraIdle so that their
 * idle event is not geocoded. Request code 1 is shared by the settings dialog and the permission
 * prompt, and both lead back to requestCurrentLocation.
 */
package com.ixravel.places;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;

import callbacks.CurrentLocationCallback;
import app.cart.LanguageManager;
import fonts.FontUtils;
import androidx.core.content.ContextCompat;
import places.PlacesPresenter;
import places.PlacesPresenterImpl;
import places.PlacesView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Locale;

public class PlacesActivity extends BaseActivity implements PlacesView {

    @BindView(R.id.back)
    public ImageButton back;

    @BindView(R.id.clear)
    public ImageButton clear;

    @BindView(R.id.location)
    public ImageButton location;

    @BindView(R.id.current_location)
    public RelativeLayout currentLocation;

    @BindView(R.id.search)
    public AutoCompleteTextView search;

    @BindView(R.id.select_location)
    public MaterialButton selectLocation;

    public PlacesPresenter presenter;
    public GoogleMap map;
    // set before a programmatic camera move so that the following idle event is ignored
    public boolean skipNextCameraIdle = true;
    /**
     * When true, the next showLocationOnMap zooms to level 15. It is cleared after that first zoom
     * or after any user drag, and both location buttons set it back to true.
     */
    public boolean useInitialZoom = true;

    /**
     * Asks for high-accuracy location settings. On success it goes straight to
     * requestCurrentLocation. On status 6 it opens the system resolution dialog, whose result
     * returns through onActivityResult. Any other failure is only printed.
     */
    public void requestLocationSettings() {
        LocationRequest mLocationRequest = LocationRequest.create();
        // Both intervals are 60000 ms, or one minute. Only the settings check uses this request
        // here.
        mLocationRequest.setInterval(60000L);
        mLocationRequest.setFastestInterval(60000L);
        mLocationRequest.setSmallestDisplacement(0.0F);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(mLocationRequest);
        // One request is passed; the dialog is always shown and BLE is not needed.
        LocationSettingsRequest request = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build();
        LocationServices.getSettingsClient(PlacesActivity.this).checkLocationSettings(request).addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    // getResult throws ApiException when the settings do not meet the request, so
                    // the next line runs only when they do.
                    task.getResult(ApiException.class);
                    requestCurrentLocation();
                } catch (ApiException exception) {
                    exception.printStackTrace();
                    // 6: the settings can be fixed by asking the user
                    if (exception.getStatusCode() == 6) {
                        // The cast relies on status code 6 always arriving as a
                        // ResolvableApiException.
                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                        try {
                            // Request code 1 routes the dialog result to onActivityResult, which
                            // retries requestCurrentLocation.
                            resolvable.startResolutionForResult(PlacesActivity.this, 1);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onData(Object o) {
        // Replaces the presenter created in onCreate. The cast throws ClassCastException for
        // anything that is not a PlacesPresenter.
        this.presenter = (PlacesPresenter) o;
    }

    @Override
    public void showProgress() {
        // Only applies the regular font to the search field and the select button.
        search.setTypeface(FontUtils.getRegularFont());
        selectLocation.setTypeface(FontUtils.getRegularFont());
    }

    public void showMessage(String message) {
        onSecondaryAction();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setupTranslations() {

    }

    /**
     * From API 23, fine location must be granted at runtime. If it is missing, it is requested
     * with code 1, and onRequestPermissionsResult calls this method again once it is granted.
     * Below API 23 it is granted at install, so the location is fetched directly.
     */
    public void requestCurrentLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                presenter.fetchCurrentLocation(new CurrentLocationCallback(this));
            }
        } else {
            presenter.fetchCurrentLocation(new CurrentLocationCallback(this));
        }
    }

    /**
     * Setting the skip flag before moving the camera keeps the idle event from this move from
     * reverse-geocoding the centre again and overwriting the address just shown. The current zoom
     * is kept, except on the first call after useInitialZoom was set.
     */
    public void showLocationOnMap(LatLng location, String address) {
        search.setText(address);
        skipNextCameraIdle = true;
        if (!useInitialZoom) {
            map.moveCamera(CameraUpdateFactory.newLatLng(location));
        } else {
            useInitialZoom = false;
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15.0F));
        }
        // Hides the keyboard so that the map is not covered after a result arrives.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
        onSecondaryAction();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the permission check and fetch run whichever choice the
        // user made in the settings dialog.
        if (requestCode == 1) {
            requestCurrentLocation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_places);
        ButterKnife.bind(this);

        // The presenter is created here, before onResume calls start on it.
        presenter = new PlacesPresenterImpl(this);
        Locale selectedLocale;
        // The Geocoder locale decides the address language: en_US when English is selected, ar_SA
        // otherwise.
        if (LanguageManager.getInstance().isEnglish()) {
            selectedLocale = new Locale("en", "us");
        } else {
            selectedLocale = new Locale("ar", "sa");
        }
        presenter.setGeocoder(new Geocoder(this, selectedLocale));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty if the prompt was interrupted. Only the first entry is read
        // because only one permission is requested.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 1) {
            requestCurrentLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
        onPrimaryAction();
    }

    @Override
    public void setupViews() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        // map stays null until onMapReady runs, and showLocationOnMap and the idle listener both
        // use it. If the fragment is not found, no map is set up.
        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.places_map);
        if (fragment != null) {
            fragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    map = googleMap;
                    map.getUiSettings().setMapToolbarEnabled(false);
                    map.getUiSettings().setZoomControlsEnabled(false);
                    map.getUiSettings().setCompassEnabled(false);
                    map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                        @Override
                        public void onCameraIdle() {
                            // Example: showLocationOnMap sets the flag to true, the camera moves,
                            // and the idle event only resets it to false. A later user drag then
                            // finds it false and geocodes the new centre. Because the flag starts
                            // true, the first idle after the map loads is skipped.
                            if (skipNextCameraIdle == false) {
                                useInitialZoom = false;
                                LatLng center = map.getCameraPosition().target;
                                presenter.geocodeLocation(center);
                            } else {
                                skipNextCameraIdle = false;
                            }
                        }
                    });
                    onSecondaryAction();
                    // The settings check starts only after the map exists, so the location it
                    // leads to can move the camera.
                    requestLocationSettings();
                }

            });
        }

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the text and focuses the field so that a new search can be typed.
                search.setText("");
                search.requestFocus();
            }
        });

        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both location controls do the same thing: they restore the initial zoom and run
                // the whole settings, permission and fetch sequence again.
                onPrimaryAction();
                useInitialZoom = true;
                requestLocationSettings();
            }
        });

        currentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPrimaryAction();
                useInitialZoom = true;
                requestLocationSettings();
            }
        });

        selectLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is submitted while the search field is empty.
                if (search.getText().length() > 0)
                    presenter.submitSelectedLocation(null, null, null);
            }
        });
    }

}
