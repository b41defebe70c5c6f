/*
 * Lets the user pick a delivery point on a map, then finishes with that address. When the map
 * loads, checkLocationSettings runs. Its success path goes through locateUser, which attaches a
 * LocationProvider to the presenter. Each time the camera stops or the map is tapped, the point
 * goes to presenter.getAddressFromLocation. The OrderPresenter is built with this activity, and
 * the overridden methods are its view side: showLocation moves the camera and the pin,
 * showAddressLine sets the result and finishes, and onWarning or setAddressLists call
 * onSecondaryAction after the onPrimaryAction calls. The marker, ignoreCameraMove and the from*
 * flags are state shared by these callbacks and the map listeners.
 */
package com.ixravel.order.views;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartDialogFragment;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import app.config.AppConfig;
import location.LocationProvider;
import app.cart.AppCache;
import app.cart.LanguageManager;
import app.cart.SlideAnimations;
import app.order.presenter.OrderPresenter;
import app.order.presenter.OrderSelectionPresenter;
import app.order.presenter.OrderSelectionView;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

/**
 * Implements OrderSelectionPresenter so that the OrderPresenter built in onCreate has a view to
 * call back into. Many of these callbacks have empty bodies on this screen.
 */
public class AddressActivity extends BaseActivity implements  OrderSelectionPresenter {
    //region PROPERTIES

    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.cart)
    public ConstraintLayout cartContainer;

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.subtitle)
    public TextView subtitle;

    @BindView(R.id.use)
    public MaterialButton use;
    @BindView(R.id.location)
    public FloatingActionButton location;

    /**
     * Created in onCreate and replaced by onData. Every lookup, start, refresh and dialog hand-off
     * goes through the current value.
     */
    public OrderSelectionView presenter;

    /**
     * Null until getMapAsync delivers the map. showLocation checks it before adding a pin.
     */
    public GoogleMap mapController;
    /**
     * Set in onResume from the cart or fromCart extra. showAddressLine switches AppConfig.enabled
     * on when it is true.
     */
    public boolean fromCart = false;


    //endregion

    //region Overridden Methods

    @Override
    public void setupViews() {

        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> onBackPressed());

        cartContainer.setVisibility(View.GONE);

        // If the layout has no address_map fragment, no map listener is installed and
        // mapController stays null.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.address_map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap controller) {
                    mapController = controller;

                    mapController.getUiSettings().setMapToolbarEnabled(false);
                    mapController.getUiSettings().setZoomControlsEnabled(false);
                    mapController.getUiSettings().setCompassEnabled(false);

                    // region LOCATION BUTTON
                    mapController.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                        @Override
                        public void onMapLoaded() {
                            // Once the map has loaded, progress starts and the settings check
                            // begins. A satisfied check leads to locateUser.
                            onPrimaryAction();
                            checkLocationSettings();
                        }
                    });
                    //endregion
                    // region A POINT ON THE MAP IS CLICKED
                    mapController.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latLng) {
                            // A tap shows the current pin, which showLocation adds hidden, until
                            // showLocation replaces it for the looked-up address.
                            if (marker != null)
                                marker.setVisible(true);

                            // A tap asks for the address at the tapped point at once. The camera
                            // animation that follows also ends in onCameraIdle, which asks again
                            // for the new camera target, so one tap produces two lookups.
                            presenter.getAddressFromLocation(latLng);
                            mapController.animateCamera(CameraUpdateFactory.newLatLng(latLng));

                        }
                    });
                    //endregion
                    // region MAP CAMERA CHANGED
                    mapController.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                        @Override
                        public void onCameraIdle() {
                            // ignoreCameraMove is set by showLocation just before its own camera
                            // move. That move therefore leaves the new pin hidden, and only the
                            // flag is cleared.
                            if (ignoreCameraMove || marker == null) {
                                ignoreCameraMove = false;
                            } else
                                marker.setVisible(true);

                            // The lookup runs on every idle, including the one after
                            // showLocation's own camera move. Only the pin's visibility depends on
                            // the flag.
                            presenter.getAddressFromLocation(mapController.getCameraPosition().target);

                        }
                    });
                    //endregion
                }
            });

        }

        // The location button reruns the whole settings check, not just locateUser.
        location.setOnClickListener(v -> checkLocationSettings());

        // USE THIS LOCATION starts progress before asking the presenter to refresh the menu.
        use.setOnClickListener(v -> {
            onPrimaryAction();
            presenter.refreshMenu();
        });

    }

    @Override
    public void showStoreDetails(Store store) {

    }

    @Override
    public void setupTranslations() {
        back.setText(AppCache.getInstance().getTranslationOrDefault("back", "Back"));
        title.setText(AppCache.getInstance().getTranslationOrDefault("add_a_new_address_plus", "ADD A NEW ADDRESS"));
        subtitle.setText(AppCache.getInstance().getTranslationOrDefault("please_drag_the_map", "Please drag the map until the pin is on the correct location on the map"));
        use.setText(AppCache.getInstance().getTranslationOrDefault("use_this_location_caps", "USE THIS LOCATION"));
    }

    @Override
    public void trackEvent(String event, HashMap<String, String> dimensions, String screenName, double mPrice) {
        logAnalyticsEvent(event, dimensions,screenName,mPrice);
    }
    /**
     * True only from showLocation's camera move until the next onCameraIdle, which clears it.
     */
    public boolean ignoreCameraMove = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        // The presenter gets this activity so it can call the view methods below. It must exist
        // before onResume calls start.
        presenter = new OrderPresenter(this);

        // The Geocoder locale follows the app language: US English when isEnglish is true and
        // Saudi Arabic otherwise, so looked-up address lines come back in that language.
        presenter.setGeocoder(new Geocoder(this, LanguageManager.getInstance().isEnglish() ? new Locale("en", "us") : new Locale("ar", "sa")));

    }

    @Override
    public void onBackPressed() {
        // Plays the slide transition and finishes without calling the superclass back handler.
        overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
        finish();
    }

    @Override
    public void loadOrderStatus(String msg) {
        // A status message is handled as an address line, so this path also sets the result and
        // finishes the activity.
        showAddressLine(msg);
    }

    @Override
    public void refreshOrders() {


    }
    /**
     * Pin for the last reported location. showLocation replaces it each time, and the map
     * listeners only toggle its visibility.
     */
    public Marker marker;
    @Override
    public void showLocation(LatLng location, String address) {

        // Whenever a location arrives, the location button switches to its enabled icon, tinted
        // with the main colour.
        this.location.setImageResource(R.drawable.ic_location_enabled);
        this.location.setColorFilter(Color.parseColor(AppCache.getInstance().getColorMain()));

        if (marker != null)
            marker.remove();

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(location);
        // The drawable must be a BitmapDrawable for the cast below. Any other drawable type would
        // throw ClassCastException.
        Drawable marker1 = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.marker_location);
        BitmapDrawable b_d = (BitmapDrawable) marker1;
        Bitmap mBitmap = b_d.getBitmap();
        // Scaled to 110 by 110 pixels, whatever the screen density.
        mBitmap = Bitmap.createScaledBitmap(mBitmap, 110, 110, true);

        // Tint the marker with the main app color
        Canvas canvas = new Canvas(mBitmap);
        Paint paint = new Paint();
        // SRC_IN keeps the bitmap's alpha and replaces its colour. Drawing the bitmap onto itself
        // through this filter therefore turns every opaque pixel into the main colour, while
        // transparent pixels stay clear.
        paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(AppCache.getInstance().getColorMain()), PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(mBitmap, 0, 0, paint);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mBitmap));
        // Centres the icon on the position instead of using the default bottom-centre anchor.
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.visible(false);

        // Without a map, the pin is built but never added, and progress still ends.
        if (mapController == null) {
            onSecondaryAction();
            return;
        }
        marker = mapController.addMarker(markerOptions);
        // Must be set before the camera move below, so the resulting camera change does not show
        // the new pin.
        ignoreCameraMove = true;
        mapController.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15));

        onSecondaryAction();
    }
    //endregion

    //region PERMISSION
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Request code 1 comes from locateUser and code 2 attaches a location provider. A denied
            // or empty result does nothing.
            if (requestCode == 1) {
                locateUser();
            } else if (requestCode == 2) {
                presenter.attachLocationProvider(new LocationProvider(this));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the resolution dialog started in checkLocationSettings. locateUser runs
        // whatever resultCode comes back, so a declined dialog still leads on to the permission
        // check.
        if (requestCode == 1) {
            locateUser();
        }
    }

    //endregion
    public void checkLocationSettings() {

        LocationRequest locationRequest = LocationRequest.create();

        // Both update intervals are one minute
        locationRequest.setInterval(60 * 1000);

        locationRequest.setFastestInterval( 1 * 60 * 1000);
        // A zero displacement means updates are not held back by the distance moved.
        locationRequest.setSmallestDisplacement(0);
        // Sets the priority of the request (100: high accuracy)
        locationRequest.setPriority(100);

        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(locationRequest);

        SettingsClient client = LocationServices.getSettingsClient(this);

        // This call only checks the request against the device settings; it does not ask for
        // location updates itself.
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build();
        Task<LocationSettingsResponse> task = client.checkLocationSettings(settingsRequest);
        task.addOnCompleteListener(result -> {
            try {
                // getResult rethrows a failed check as ApiException. Success therefore continues
                // on the next line, and every failure lands in the catch.
                result.getResult(ApiException.class);
                // Location settings are satisfied
                locateUser();

            } catch (ApiException exception) {
                exception.printStackTrace();
                // Only the two handled codes act. Any other status code leaves the screen as it
                // is, with no call to onSecondaryAction.
                switch (exception.getStatusCode()) {
                    case 6:
                        // Location settings are not satisfied. But could be fixed by showing the
                        // user a dialog.
                        try {
                            // Cast to a resolvable exception.
                            ResolvableApiException resolvable =
                                    (ResolvableApiException) exception;
                            // Request code 1 routes the dialog's outcome to onActivityResult,
                            // which calls locateUser.
                            resolvable.startResolutionForResult(AddressActivity.this, 1);
                        } catch (IntentSender.SendIntentException e) {
                            onSecondaryAction();
                            // Ignore the error.
                            e.printStackTrace();
                        }
                        break;
                    case 8502:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        onSecondaryAction();
                        break;
                }
            }
        });
    }
    //region LOCATION
    public void locateUser() {

        // Before Marshmallow (API 23), location permission is granted at install, so the provider
        // is attached straight away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            presenter.attachLocationProvider(new LocationProvider(this));
        } else {

            // Default coordinates until the permission is granted
            AppCache.getInstance().setOrderLatitude(String.valueOf(24.7193534));
            AppCache.getInstance().setOrderLongitude(String.valueOf(46.4861749));

            // Request code 1 brings a granted result back into locateUser through
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }

    }

    @Override
    public void onWarning(String message) {
        // Every presenter warning ends the progress before the text appears as a short toast.
        onSecondaryAction();

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void setOrderStatuses(ArrayList<OrderStatus> statuses) {

    }

    /**
     * Both are set from extras in onResume. Either one makes showAddressLine skip analytics and
     * use the forward and backward slides.
     */
    public boolean fromSubscription = false, fromAccount=false;

    @Override
    public void onResume() {
        super.onResume();
        // Shows progress while presenter.start runs; callbacks such as setAddressLists and
        // onWarning end it.
        onPrimaryAction();
        // Delivery is forced as the order type on every resume.
        AppCache.getInstance().setOrderType(OrderType.DELIVERY);

        // Extras are read again on every resume. onNewIntent swaps in the newest Intent first.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("fromSubs"))
                fromSubscription = b.getBoolean("fromSubs");
            if (b.containsKey("fromAccount"))
                fromAccount = b.getBoolean("fromAccount");
            if (b.containsKey("home"))
                b.getBoolean("home");
            if (b.containsKey("menu"))
                b.getBoolean("menu");
            if (b.containsKey("cart"))
                fromCart = b.getBoolean("cart");
            // Read after cart, so fromCart wins when both extras are present: cart=true with
            // fromCart=false leaves fromCart false.
            if (b.containsKey("fromCart"))
                fromCart = b.getBoolean("fromCart");
            Log.e("==1ADADA3", "ADADDA:" + fromCart);
        }
        presenter.start();
        presenter.setDeliveryMode(false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, onResume would keep reading the extras of the Intent that first
        // started the activity.
        setIntent(intent);
    }



    @Override
    public void showRouteBounds(OrderType orderType, LatLng source, LatLng dash, LatLngBounds bounds) {
        // we don't need it
    }

    @Override
    public void showOrderStatus(OrderStatus status) {
        // we don't need this here
    }

    @Override
    public void saveAddress(Address address) {

    }

    @Override
    public void setHomeAddress(Address address) {

    }

    @Override
    public void moveMapTo(LatLng location) {
    }

    @Override
    public void requestAddressAt(LatLng latLng) {
    }

    @Override
    public void loadStores() {
        // Progress ends before the cart dialog opens with the same presenter.
        onSecondaryAction();
        CartDialogFragment.newInstance(presenter).show(getSupportFragmentManager(), "CartDialogFragment");
    }

    @Override
    public void submitCode(String code) {
        // Codes only reach an update dialog this activity opened. With none opened, the code is
        // dropped.
        if (addressDialog != null)
            addressDialog.submitCode(code);
    }

    /**
     * The last dialog opened by removeAddress. submitCode forwards to it and showAddressLine
     * dismisses it. It is not cleared after dismissal.
     */
    public UpdateAddAddressDialogFragment addressDialog;

    /**
     * Opens the update dialog for the given address, with an AddressConfirmHandler as its listener.
     * Any failure while building or showing it is only printed.
     */
    @Override
    public void removeAddress(Address address) {
        onSecondaryAction();
        try {
            AddressConfirmHandler handler = new AddressConfirmHandler(this, address);
            UpdateAddAddressDialogFragment fragment = new UpdateAddAddressDialogFragment();
            fragment.orderView = presenter;
            fragment.address = address;
            fragment.listener = handler;
            addressDialog = fragment;

            addressDialog.show(getSupportFragmentManager(), "UpdateAddAddressDialogFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setStoreLists(ArrayList<Store> modifiedStores, ArrayList<Store> automatedStores) {

    }

    @Override
    public void setAddressLists(ArrayList<Address> deliveryAddressList, ArrayList<Address> collectionAddressList) {
        // The address lists are ignored; this callback only ends the progress.
        onSecondaryAction();
    }

    @Override
    public void selectStore(int store, Store selectedStore, boolean fromHome) {

    }

    @Override
    public void updateStoreCode(Store selectedStore, String storeCode) {

    }

    @Override
    public void setOrderTypes(Set<OrderType> orderTypes) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onItemRemoved() {
        onWarning(AppCache.getInstance().getTranslationOrDefault("removed_item_cart_successfully", "Item removed from cart"));
        presenter.showLoadingView();
    }
    @Override
    public void showAddressLine(String address) {
        if (addressDialog != null) {
            // Closes the update dialog, if one was opened, before leaving.
            addressDialog.dismiss();
        }
        onSecondaryAction();

        int enter, exit;
        // Subscription and account flows return with the forward and backward slides and no
        // analytics. Other entries first log the chosen address as an OrderTypeSelection event.
        if(fromSubscription||fromAccount) {
            // -1 is Activity.RESULT_OK.
            setResult(-1);
            enter = SlideAnimations.getForwardAnimation();
            exit = SlideAnimations.getBackwardAnimation();
        } else {
            HashMap<String, String> dimensions = new HashMap<>();
            dimensions.put("Delivery", address);
            logAnalyticsEvent("OrderTypeSelection", dimensions, null, 0);
            if (fromCart) {
                // AppConfig.enabled is switched on only when the screen was opened from the cart,
                // and nothing here switches it off.
                AppConfig.enabled = true;
            }
            setResult(-1);
            enter = SlideAnimations.getSystemForwardAnimation();
            exit = SlideAnimations.getReverseBackwardAnimation();
        }

        overridePendingTransition(enter, exit);

        finish();
    }


    @Override
    public void showOrderDetails(OrderDetails orderDetails) {
// no need
    }

    @Override public void loadOrderDetails() { // no need
    }
    @Override public void selectDeliveryAddress(Address deliveryAddressId) {

        // Only line1 of the address is used, and getAttributes must not return null.
        showAddressLine(deliveryAddressId.getAttributes().getLine1());
    }

    @Override
    public void onSuccess(String error) {
        // The received text becomes the second argument of onMessage, with an empty first
        // argument.
        onMessage("", error);
    }

    @Override
    public void onData(@androidx.annotation.NonNull OrderSelectionView data) {
        // Lets the presenter be swapped after onCreate; later calls use the new one.
        this.presenter = (OrderSelectionView) data;
    }

    //endregion
}
