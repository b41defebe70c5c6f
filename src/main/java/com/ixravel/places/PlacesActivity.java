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
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;

import callbacks.CurrentLocationCallback;
import camerafactory.CameraUpdates;
import app.cart.LanguageManager;
import errors.LocationSettingsException;
import errors.ResolvableSettingsException;
import fonts.FontUtils;
import locationsettings.LocationSettingsChecker;
import locationsettings.SettingsRequest;
import maps.MapController;
import maps.MapReadyCallback;
import permissions.PermissionUtils;
import places.PlacesPresenter;
import places.PlacesPresenterImpl;
import places.PlacesView;
import settingsresponses.SettingsResponse;
import tasks.CompletableTask;
import tasks.CompleteListener;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Screen for picking a place on a map: the camera centre is reverse-geocoded into the search box,
 * and the current device location can recenter the map.
 */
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
    public MapController map;
    // set before a programmatic camera move so that the following idle event is ignored
    public boolean skipNextCameraIdle = true;
    /**
     * True while the next camera move should use the fixed 15.0 zoom; cleared after one such move
     * or once the user pans the map.
     */
    public boolean useInitialZoom = true;

    /**
     * Checks that device location settings fit a single high-accuracy request before asking for
     * the current location; if they do not, it may show the system dialog to change them.
     */
    public void requestLocationSettings() {
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.A(60000L);
        mLocationRequest.z(60000L);
        mLocationRequest.w = 0.0F;
        mLocationRequest.B(LocationRequest.PRIORITY_HIGH_ACCURACY);

        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(mLocationRequest);
        // One request is passed, with the two boolean flags true and false, as SettingsRequest
        // takes them.
        SettingsRequest request = new SettingsRequest(requests, true, false);
        LocationSettingsChecker client = new LocationSettingsChecker(PlacesActivity.this);
        client.checkSettings(request).addCompleteListener(new CompleteListener<SettingsResponse>() {
            @Override
            public void onComplete(CompletableTask<SettingsResponse> task) {
                try {
                    task.getResultOrThrow(LocationSettingsException.class);
                    // Runs only when the settings check succeeded; a failure jumps to the catch
                    // below.
                    requestCurrentLocation();
                } catch (LocationSettingsException exception) {
                    exception.printStackTrace();
                    // 6: the settings can be fixed by asking the user
                    if (exception.status.statusCode == 6) {
                        // The cast relies on status code 6 always arriving as a
                        // ResolvableSettingsException.
                        ResolvableSettingsException resolvable = (ResolvableSettingsException) exception;
                        try {
                            // The outcome comes back through onActivityResult with request code 1.
                            resolvable.startResolution(PlacesActivity.this);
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
        this.presenter = (PlacesPresenter) o;
    }

    @Override
    public void showProgress() {
        search.setTypeface(FontUtils.getBodyTypeface());
        selectLocation.setTypeface(FontUtils.getBodyTypeface());
    }

    public void showMessage(String message) {
        onSecondaryAction();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setupTranslations() {

    }

    /**
     * Request code 1 is shared with the settings resolution, so both onActivityResult and
     * onRequestPermissionsResult call back here.
     */
    public void requestCurrentLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The location is fetched only after the grant comes back in
                // onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                presenter.fetchCurrentLocation(new CurrentLocationCallback(this));
            }
        } else {
            presenter.fetchCurrentLocation(new CurrentLocationCallback(this));
        }
    }

    /**
     * Both camera branches set skipNextCameraIdle first, so the idle event from this move does not
     * geocode the centre again and overwrite the address.
     */
    public void showLocationOnMap(LatLng location, String address) {
        search.setText(address);
        skipNextCameraIdle = true;
        if (!useInitialZoom) {
            map.moveCamera(CameraUpdates.centeredOn(location));
        } else {
            // Zoom 15 is applied only on the first move after a request; later moves keep the
            // user's zoom.
            useInitialZoom = false;
            map.moveCamera(CameraUpdates.centeredOnWithZoom(location, 15.0F));
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
        onSecondaryAction();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs on any result, including a refused settings dialog, so the check simply runs
        // again on the next request.
        if (requestCode == 1) {
            requestCurrentLocation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_places);
        ButterKnife.bind(this);

        presenter = new PlacesPresenterImpl(this);
        Locale selectedLocale;
        // The geocoder locale follows the app language: en-US for English, ar-SA for any other.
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
        // A denied or empty result, for example from a cancelled dialog, does nothing.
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

        // If the fragment is absent, the map is never set and the location flow never starts.
        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.places_map);
        if (fragment != null) {
            fragment.S2(new MapReadyCallback() {
                @Override
                public void onMapReady(MapController googleMap) {
                    map = googleMap;
                    map.getMapSettings().disableMapToolbar();
                    map.getMapSettings().disableZoomControls();
                    map.getMapSettings().disableCompass();
                    map.setCameraIdleListener(new MapController.CameraIdleListener() {
                        @Override
                        public void onCameraIdle() {
                            // A user pan reaches this branch; it turns off the initial zoom and
                            // geocodes the new centre.
                            if (skipNextCameraIdle == false) {
                                useInitialZoom = false;
                                LatLng center = map.getCameraState().center;
                                presenter.geocodeLocation(center);
                            } else {
                                skipNextCameraIdle = false;
                            }
                        }
                    });
                    onSecondaryAction();
                    // The settings check starts only once the map exists, because
                    // showLocationOnMap calls moveCamera on it.
                    requestLocationSettings();
                }

            });
        }

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setText("");
                search.requestFocus();
            }
        });

        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPrimaryAction();
                // Each manual request zooms back to 15 on arrival.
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
                // An empty search box means no address was resolved yet, so nothing is submitted.
                if (search.getText().length() > 0)
                    presenter.submitSelectedLocation(null, null, null);
            }
        });
    }

}
