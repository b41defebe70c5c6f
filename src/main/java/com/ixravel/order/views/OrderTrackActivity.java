/*
 * Drives the screen that tracks one order. It shows a map with route markers and a moving
 * current-location marker, and a sliding panel with the order id, a list of statuses and a cancel
 * button. The activity is the callback side of an OrderPresenter. onResume starts the presenter
 * and asks it for the order named by the "order_id" extra, and onPause stops it listening. The
 * presenter answers through showOrderDetails, setOrderStatuses (which asks for the store next),
 * showRouteBounds, moveMapTo and requestAddressAt, while most other interface callbacks here do
 * nothing. Map work is guarded by a null check on map, because the map is only assigned once the
 * map fragment delivers it asynchronously.
 */
package com.ixravel.order.views;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.util.Property;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppCache;
import app.cart.LatLngInterpolator;
import app.cart.LanguageManager;
import app.cart.LatLngEvaluator;
import app.cart.PriceFormatter2;
import app.cart.ThemeColors;
import app.functions.SharedHelpers;
import app.order.presenter.OrderPresenter;
import app.order.presenter.OrderSelectionPresenter;
import app.order.presenter.OrderSelectionView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.history.views.OrderActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import fonts.FontUtils;
import translation.TranslationUtils;

import androidx.core.content.ContextCompat;

import adapters.OrderStatusesAdapter;

import callbacks.SettingsCallback;

import location.LocationProvider;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

/**
 * The implemented interface is the set of callbacks the presenter invokes, and the presenter
 * object itself is held through the OrderSelectionView type.
 */
public class OrderTrackActivity extends BaseActivity implements OrderSelectionPresenter {
    @BindView(R.id.back)
    public ImageButton back;

    /**
     * Unlike the other views, this id is taken from a different R class, so the layout must use
     * that id for the title view.
     */
    @BindView(company.tap.gosellapi.R.id.title)
    public TextView title;

    @BindView(R.id.id_label)
    public TextView idLabel;

    @BindView(R.id.code)
    public TextView code;

    @BindView(R.id.tracking_status)
    public TextView trackingStatus;

    @BindView(R.id.cancel)
    public MaterialButton cancel;
    @BindView(R.id.order_statuses_recycler_view)
    public RecyclerView orderStatusesRecyclerView;
    @BindView(R.id.sliding_panel)
    public SlidingUpPanelLayout slidingPanel;

    /**
     * Created in onCreate and possibly replaced in onData; every later request (start, loadOrder,
     * cancelOrder, stopListening) goes to whichever instance is held at that moment.
     */
    public OrderSelectionView presenter;

    public OrderStatusesAdapter statusesAdapter;

    /**
     * Stays null until onMapReady runs, so every callback that draws on the map checks it first.
     */
    public GoogleMap map;

    /**
     * The start and end markers are removed and recreated on each showRouteBounds call, and
     * moveMapTo folds their positions into its camera bounds.
     */
    public Marker startMarker;

    public Marker endMarker;

    /**
     * Recreated by each moveMapTo call and slid to new positions by requestAddressAt.
     */
    public Marker currentLocationMarker;
    /**
     * Set by showRouteBounds just before the route camera animation and cleared by the camera idle
     * listener, so the zoom check runs once after a route fit and not after every pan or zoom.
     */
    public boolean fitBoundsPending = false; // guard flag

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_track);

        ButterKnife.bind(this);

        presenter = new OrderPresenter(this);
        // The geocoder locale follows the app language: English gives en_US and anything else
        // gives ar_SA.
        presenter.setGeocoder(new Geocoder(this, LanguageManager.getInstance().isEnglish() ?
                new Locale("en", "us") : new Locale("ar", "sa")));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the onResume that follows read the new order_id instead
        // of the one that first launched the activity.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts the presenter again, pairing with stopListening in onPause, and the
        // order is then loaded again from the extras.
        presenter.start();

        // Without an order_id extra the screen shows an error and closes itself through onSuccess.
        Bundle b = getIntent().getExtras();
        if (b != null && b.containsKey("order_id")) {
            // onPrimaryAction is called before each request, and onSecondaryAction is called when
            // an outcome arrives in onWarning, onSuccess or showRouteBounds.
            onPrimaryAction();
            String orderId = b.getString("order_id");
            presenter.loadOrder(orderId);
        } else {
            onSuccess(AppCache.getInstance().getTranslation("retrieving_order_details_error"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here means no presenter updates arrive while the screen is paused, and onResume
        // restarts listening and reloads the order.
        presenter.stopListening();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void setupTranslations() {
        SharedHelpers.showTranslation("order_tracking", title);
        SharedHelpers.showTranslation("your_order_id", idLabel);
        SharedHelpers.showTranslation("cancel_order", cancel);
        TranslationUtils.setTranslatedText("tracking_status", "Tracking status", trackingStatus);
    }

    @Override
    public void setupViews() {
        // The panel stays hidden until setOrderStatuses anchors it once statuses have arrived.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        back.setOnClickListener(v -> onBackPressed());

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            // If the fragment is not found, onMapReady never runs and map stays null, so the
            // guarded callbacks skip all drawing.
            mapFragment.getMapAsync(this::onMapReady);
        }

        cancel.setOnClickListener(v -> {
            // The button gives no order id; cancelOrder is issued to the presenter, which already
            // holds the loaded order.
            onPrimaryAction();
            presenter.cancelOrder();
        });

        orderStatusesRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter is built over the presenter rather than a list, which is why
        // setOrderStatuses only signals a refresh.
        statusesAdapter = new OrderStatusesAdapter(this, presenter);
        orderStatusesRecyclerView.setAdapter(statusesAdapter);
    }

    private void onMapReady(GoogleMap mapMap) {
        map = mapMap;
        // The listener fires whenever a camera movement ends, including the zoom-out below, but by
        // then the flag is already cleared, so the zoom-out cannot repeat in a loop.
        map.setOnCameraIdleListener(() -> {
            if (fitBoundsPending) {
                fitBoundsPending = false;  // only do this once
                // For example, a route whose two points are close may fit at zoom 16, and zoomOut
                // then steps it to 15; a fit at zoom 10 is left alone.
                if (map.getCameraPosition().zoom > 12.0f) {
                    // Step the camera back when it is closer than zoom level 12
                    map.animateCamera(CameraUpdateFactory.zoomOut());
                }
            }
        });

        // Check the device location settings for a high accuracy request every minute
        LocationRequest request = LocationRequest.create();
        // Both intervals are 60000 ms, one minute, and a smallest displacement of 0 means updates
        // are not filtered by distance moved.
        request.setInterval(60000L);
        request.setFastestInterval(60000L);
        request.setSmallestDisplacement(0.0F);
        request.setPriority(100);
        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(request);
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build();
        LocationServices.getSettingsClient(this).checkLocationSettings(settingsRequest)
                .addOnCompleteListener(new SettingsCallback(this));

        // The slide listener is registered only once the map exists, because its handler writes
        // padding on map.
        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState state) {
                // Bottom padding keeps map content and camera centring above the panel: 360 dp
                // when anchored and 80 dp when collapsed; expanded, hidden and dragging states
                // leave the padding as it was.
                switch (state) {
                    case ANCHORED:
                        map.setPadding(0, 0, 0, ThemeColors.dpToPx(OrderTrackActivity.this, 360));
                        break;
                    case COLLAPSED:
                        map.setPadding(0, 0, 0, ThemeColors.dpToPx(OrderTrackActivity.this, 80));
                        break;
                }
            }
        });
    }

    /**
     * On API 23 and above, without fine location permission this stores default coordinates, asks
     * for the permission with request code 1 and returns; the method runs again from
     * onRequestPermissionsResult once the permission is granted. With the permission, or below API
     * 23, a LocationProvider is attached to the presenter.
     */
    public void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Default to a location in Riyadh
                AppCache.getInstance().setOrderLatitude("" + 24.7193534);
                // The coordinates are stored as strings by joining the number onto an empty
                // string.
                AppCache.getInstance().setOrderLongitude("" + 46.4861749);
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                return;
            }
        }

        presenter.attachLocationProvider(new LocationProvider(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result with request code 1 re-runs the permission check, so returning from
        // a screen started with that code retries attaching the location provider.
        if (requestCode == 1) {
            requestLocationPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result when the request was interrupted, does nothing, so the
        // default coordinates stored earlier stay in the cache.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 1:
                    // requested location permission
                    requestLocationPermission();
                    break;
            }
        }
    }

    @Override
    public void onData(OrderSelectionView presenter) {
        // Later calls such as loadOrder and stopListening go to this replacement rather than the
        // presenter built in onCreate.
        this.presenter = (OrderSelectionView) presenter;
    }

    @Override
    public void showProgress() {
        // No progress indicator is shown here; only the typefaces of the code and the tracking
        // label are set.
        code.setTypeface(FontUtils.getBoldFont());
        trackingStatus.setTypeface(FontUtils.getRegularFont());
    }

    @Override
    public void onWarning(String message) {
        onSecondaryAction();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadOrderStatus(String orderStatusType) {
        // nothing to do
    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {
        String code = orderDetails.getDisplayId();
        // The displayed id falls back from display id to code to id, and the literal text "null"
        // counts as missing. For example, display id "null" and code "" give the order id.
        if (code == null || code.isEmpty() || code.equalsIgnoreCase("null")) {
            code = orderDetails.getCode();
        }
        if (code == null || code.isEmpty() || code.equalsIgnoreCase("null")) {
            code = orderDetails.getId();
        }

        this.code.setText(PriceFormatter2.localizeDigits(code));

        // Only when the concept key equals this fixed value is the cancel button kept hidden for
        // every order.
        boolean hideCancel = AppCache.getInstance().getConceptKey().equals("CGqbTzpyKa9");

        // The button is shown only when all three hold: the concept is not the hidden one, the
        // order allows cancelling, and its status sequence is below the value of FINISHED.
        cancel.setVisibility(
                !hideCancel && orderDetails.isCanCancel()
                        && orderDetails.getOrderStatus().getSequence() < OrderStatusType.FINISHED.getValue()
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE
        );
    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus) {
        // nothing to do
    }

    @Override
    public void loadOrderDetails() {
        // nothing to do
    }

    @Override
    public void setOrderStatuses(ArrayList<OrderStatus> orderStatuses) {
        // An empty list hides both the label and the list, but the panel is still anchored below.
        trackingStatus.setVisibility(orderStatuses.size() > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        orderStatusesRecyclerView.setVisibility(orderStatuses.size() > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        if (orderStatuses.size() > 0) {
            // The list is not handed to the adapter here; it reads its data through the presenter
            // it was built with.
            statusesAdapter.notifyDataSetChanged();
        }
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        // The padding is set directly as well, because the panel listener exists only after
        // onMapReady and the status list may arrive before or after it.
        if (map != null) {
            map.setPadding(0, 0, 0, ThemeColors.dpToPx(OrderTrackActivity.this, 360));
        }

        // Loading the store is chained after the statuses, so the route markers are drawn only
        // once statuses have been shown.
        presenter.loadOrderStore();
    }

    @Override
    public void setOrderTypes(Set<OrderType> allowedOrderTypes) {
        // nothing to do
    }

    @Override
    public void moveMapTo(final LatLng loc) {
        // Map and marker objects must be touched on the main thread, and this callback may be
        // invoked from another thread.
        runOnUiThread(() -> {
            // Remove the current location marker
            if (currentLocationMarker != null) {
                // The old marker is removed even when map is null, but a new one is added only
                // once the map exists.
                currentLocationMarker.remove();
            }

            if (map != null) {
                MarkerOptions options = new MarkerOptions();
                options.position(loc);
                options.anchor(0.5f, 0.5f); // center of the marker

                Bitmap originalBitmap = ((BitmapDrawable) ContextCompat.getDrawable(this, R.drawable.marker_location)).getBitmap();
                // The size is 95 by 95 pixels, not density-independent units, so the marker
                // appears smaller on denser screens.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, 95, 95, true); // resize to 95x95 pixels

                options.icon(BitmapDescriptorFactory.fromBitmap(scaledBitmap));
                currentLocationMarker = map.addMarker(options);

                // Calculate the bounds considering all markers
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                boundsBuilder.include(loc);
                if (startMarker != null) boundsBuilder.include(startMarker.getPosition());
                if (endMarker != null) boundsBuilder.include(endMarker.getPosition());

                // With no route markers the camera centres on the location at zoom 12; otherwise
                // it fits the location and both route points with 100 px of padding.
                // fitBoundsPending is not set here, so the idle zoom-out does not follow this fit.
                if (startMarker == null && endMarker == null) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(loc, 12.0f));
                } else {
                    LatLngBounds bounds = boundsBuilder.build();
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
                }
            }
        });
    }

    @Override
    public void requestAddressAt(LatLng loc) {
        runOnUiThread(() -> {
            // The marker is read into a local once, so the checks and the animation all use the
            // same marker even if moveMapTo replaces the field meanwhile.
            Marker marker = currentLocationMarker;
            if (marker != null) {
                LatLngInterpolator interpolator = new LatLngInterpolator.LinearInterpolator2();
                LatLng target = loc;
                if (marker != null && target != null) {
                    // Slide the current location marker to the new position
                    LatLngEvaluator evaluator = new LatLngEvaluator(interpolator);
                    // With a single target value, ObjectAnimator reads the start from the marker's
                    // current position through getPosition and then calls setPosition on each
                    // frame with the evaluator's interpolated point, so the marker glides there
                    // over 5 seconds while the camera stays put.
                    ObjectAnimator animator = ObjectAnimator.ofObject(marker,
                            Property.of(Marker.class, LatLng.class, "position"), evaluator, new LatLng[]{target});
                    animator.setDuration(5000L);
                    animator.start();
                }
            }
        });
    }

    @Override
    public void setHomeAddress(Address homeAddress) {
        // nothing to do
    }

    @Override
    public void removeAddress(Address address) {
        // nothing to do
    }

    @Override
    public void setAddressLists(ArrayList<Address> workAddresses, ArrayList<Address> otherAddresses) {
        // nothing to do
    }

    @Override
    public void showAddressLine(String addressLine) {
        // nothing to do
    }

    @Override
    public void submitCode(String message) {
        // nothing to do
    }

    @Override
    public void selectDeliveryAddress(Address deliveryAddress) {
        // nothing to do
    }

    @Override
    public void saveAddress(Address address) {
        // nothing to do
    }

    @Override
    public void refreshOrders() {
        // Opens the order list and closes this screen, so tracking does not stay on the back
        // stack.
        startActivity(new Intent(this, OrderActivity.class));
        finish();
    }

    @Override
    public void loadStores() {
        // nothing to do
    }

    @Override
    public void selectStore(int tag, Store store, boolean changed) {
        // nothing to do
    }

    @Override
    public void setStoreLists(ArrayList<Store> availableStores, ArrayList<Store> favouriteStores) {
        // nothing to do
    }

    @Override
    public void showStoreDetails(Store store) {
        // nothing to do
    }

    @Override
    public void updateStoreCode(Store store, String code) {
        // nothing to do
    }

    @Override
    public void showLocation(LatLng loc, String storeCode) {
        // nothing to do
    }

    @Override
    public void onSuccess(String message) {
        // The same path closes the screen for the missing order_id error raised in onResume.
        onSecondaryAction();

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        onBackPressed();
        finish();
    }

    @Override
    public void onItemRemoved() {
        // nothing to do
    }

    @Override
    public void showRouteBounds(OrderType orderType, LatLng start, LatLng end, LatLngBounds bounds) {
        // Old markers are removed before anything is drawn, so at most one start marker and one
        // end marker exist at a time.
        if (startMarker != null)
            startMarker.remove();

        if (endMarker != null)
            endMarker.remove();

        if (map != null) {
            // Draw markers for start and end when they are known
            if (start != null) {
                MarkerOptions startOptions = new MarkerOptions();
                startOptions.position(start);
                // The anchor sits a quarter of the icon width from the left, at half its height.
                startOptions.anchor(0.25f, 0.5f);

                // For delivery the start uses the start drawable and the end uses the store
                // bitmap, and pickup and dine-in swap the two; any other order type sets no icon,
                // so the map shows its default marker.
                switch (orderType) {
                    case DELIVERY:
                        startOptions.icon(ThemeColors.getMarkerIcon(this, R.drawable.marker_start));
                        break;
                    case PICKUP:
                    case DINE_IN:
                        Bitmap storeBitmap = ThemeColors.loadMarkerBitmap(this);
                        Bitmap scaledStoreBitmap = Bitmap.createScaledBitmap(storeBitmap, 95, 95, true); // resize to 95x95 pixels
                        startOptions.icon(BitmapDescriptorFactory.fromBitmap(scaledStoreBitmap));
                        break;
                }

                startMarker = map.addMarker(startOptions);
            }

            if (end != null) {
                MarkerOptions endOptions = new MarkerOptions();
                endOptions.position(end);
                endOptions.anchor(0.5f, 0.9f); // centered horizontally, just above marker tip

                switch (orderType) {
                    case DELIVERY:
                        Bitmap storeBitmap = ThemeColors.loadMarkerBitmap(this);
                        Bitmap scaledStoreBitmap = Bitmap.createScaledBitmap(storeBitmap, 95, 95, true); // resize to 95x95 pixels
                        endOptions.icon(BitmapDescriptorFactory.fromBitmap(scaledStoreBitmap));
                        break;
                    case PICKUP:
                    case DINE_IN:
                        endOptions.icon(ThemeColors.getMarkerIcon(this, R.drawable.marker_start));
                        break;
                }

                endMarker = map.addMarker(endOptions);
            }

            // Animate the camera to fit both markers
            fitBoundsPending = true;
            // The camera fits the bounds passed in with 120 px of padding, not bounds computed
            // from start and end.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 120));
            // onSecondaryAction runs only when the map exists; with no map this callback ends
            // without it.
            onSecondaryAction();
        }
    }
}
