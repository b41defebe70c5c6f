/*
 * Branch picker that shows pickup stores both as a list and as map markers and returns the chosen
 * branch to its caller. onCreate reads an optional preselected branch id, starts an OrderPresenter
 * and requests store locations; setStoreLists, selectStore and showLocation are the callbacks that
 * fill the screen. The map arrives asynchronously in setupViews, and once it has loaded, location
 * settings are checked and bottom padding is added. Each marker's title holds its store's list
 * index, which keeps the list selection, marker taps and highlighting in step. Confirm puts the
 * selected store's id and name on the launching intent and finishes with RESULT_OK.
 */
package com.ixravel.subscription.branch;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppCache;
import app.cart.ThemeColors;
import app.order.presenter.OrderSelectionView;
import app.order.presenter.OrderPresenter;
import app.order.presenter.OrderSelectionPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.LocationSettingsCallback;


import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;


import java.util.ArrayList;
import java.util.Set;

import location.LocationProvider;




import com.sothree.slidinguppanel.ScrollableViewHelper;

import translation.TranslationUtils;

import adapters.StoresAdapter;


public class PickupBranchActivity extends BaseActivity implements OrderSelectionPresenter {

    public static final int DEFAULT_INDEX = 0;

    @BindView(com.durratchina.android.R.id.order_type_location)
    public AppCompatTextView orderTypeLocation;
    @BindView(com.durratchina.android.R.id.sliding_panel)
    public SlidingUpPanelLayout slidingPanel;
    @BindView(com.durratchina.android.R.id.location)
    public FloatingActionButton location;
    @BindView(com.durratchina.android.R.id.confirm) public MaterialButton confirm;

    @BindView(company.tap.gosellapi.R.id.title) public AppCompatTextView title;
    @BindView(com.durratchina.android.R.id.left_label) public AppCompatTextView leftLabel;
    @BindView(com.durratchina.android.R.id.order_type_label)
    public AppCompatTextView orderTypeLabel;

    /**
     * Null until getMapAsync delivers the map; showLocation skips marker placement while it is
     * null.
     */
    public GoogleMap mapController;
    @BindView(com.durratchina.android.R.id.stores_list)
    public RecyclerView storesList;

    public OrderPresenter presenter;
    public StoresAdapter storesAdapter;

    /**
     * Taken from the "selectedId" extra. An empty string means no preselection; otherwise
     * setStoreLists selects that store whenever stores arrive.
     */
    public String selectedBranchId = "";
    /**
     * The user-location marker. showLocation removes the previous one before adding a new one, so
     * the map holds at most one.
     */
    public Marker selectedMarker;
    /**
     * One marker per store, in the same order as the store list; it is filled only the first time
     * setStoreLists receives a non-empty list.
     */
    public ArrayList<Marker> markers = new ArrayList<>();

    @OnClick(com.durratchina.android.R.id.left_layout)
    public void back() {
        finish();
    }

    @Override
    public final void setupTranslations() {
        // Each label gets a translation key paired with an English text.
        TranslationUtils.setTranslatedText("cancel", "CANCEL", leftLabel);
        TranslationUtils.setTranslatedText("pick_branch", "PICK BRANCH", title);
        TranslationUtils.setTranslatedText("no_branch_picked", "No branch picked", orderTypeLocation);
        TranslationUtils.setTranslatedText("pick_up_from", "PICKUP FROM", orderTypeLabel);
        TranslationUtils.setTranslatedText("confirm_caps", "CONFIRM", confirm);
    }

    @Override
    public final void setupViews() {
        slidingPanel.setScrollableViewHelper(new ScrollableViewHelper());

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(com.durratchina.android.R.id.order_type_map);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mapController) {
                PickupBranchActivity.this.mapController = mapController;

                PickupBranchActivity.this.mapController.getUiSettings().setMapToolbarEnabled(false);
                PickupBranchActivity.this.mapController.getUiSettings().setCompassEnabled(false);
                PickupBranchActivity.this.mapController.getUiSettings().setMyLocationButtonEnabled(false);
                // Location settings are checked and the 255 dp bottom padding is set only after
                // the map has loaded. The padding moves the map's controls and camera centre above
                // the sliding panel.
                PickupBranchActivity.this.mapController.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        checkLocationSettings();
                        mapController.setPadding(0, 0, 0, ThemeColors.dpToPx(PickupBranchActivity.this, 255));
                    }
                });

                PickupBranchActivity.this.mapController.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {

                        // setStoreLists sets each title from the store's index, so the title "3"
                        // maps back to index 3.
                        int index = Integer.parseInt(marker.getTitle());

                        // highlightMarker compares the index with the adapter's selection before
                        // select(index) runs. Tapping the marker of the store already selected
                        // therefore opens directions; any other marker is highlighted and then
                        // selected.
                        highlightMarker(true, index);

                        storesAdapter.select(index);
                        confirm.setBackgroundColor((index != -1) ? Color.TRANSPARENT : View.GONE);

                        // Confirm takes the main theme colour and becomes focusable, clickable and
                        // visible when index is not -1; for -1 it turns grey and is hidden.
                        confirm.setBackgroundColor(Color.parseColor((index != -1) ? AppCache.getInstance().getColorMain() : "#B5B5B5"));
                        confirm.setFocusable(index != -1);
                        confirm.setClickable(index != -1);
                        confirm.setVisibility((index != -1) ? View.VISIBLE : View.GONE);

                        // Consumed: highlightMarker moves the camera itself.
                        return true;
                    }
                });
            }
        });

        // The adapter is built with the presenter and is never handed the store lists;
        // setStoreLists only notifies it of changes.
        storesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        storesAdapter = new StoresAdapter(presenter, true);
        storesList.setAdapter(storesAdapter);
    }

    /**
     * Asks the Play services settings client whether location settings satisfy a single request
     * from getLocationRequest. setAlwaysShow(true) marks location as required, and the result goes
     * to LocationSettingsCallback with this activity and the code 9. It runs once the map has
     * loaded and on each tap of the location button.
     */
    public final void checkLocationSettings() {
        ArrayList list = new ArrayList<>();
        list.add(getLocationRequest());

        LocationServices.getSettingsClient(this)
                .checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(list).setAlwaysShow(true).build())
                .addOnCompleteListener(new LocationSettingsCallback(this, 9));
    }

    /**
     * Below Android 6.0 permissions are granted at install, so only newer versions are checked at
     * runtime. With the permission, a LocationProvider is attached to the presenter. Without it,
     * fixed coordinates are stored as the order position before the runtime request with code 1,
     * so the directions link in highlightMarker still has an origin.
     */
    public final void requestLocationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(PickupBranchActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationProvider locationCallback = new LocationProvider(this);
            presenter.attachLocationProvider(locationCallback);
        } else {
            // We don't have permission yet, so store default coordinates and ask for it at runtime
            AppCache.getInstance().setOrderLatitude(String.valueOf(24.7193534));
            AppCache.getInstance().setOrderLongitude(String.valueOf(46.4861749));

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.durratchina.android.R.layout.activity_pickup_branch);
        ButterKnife.bind(this);
        String selectedId = getIntent().getStringExtra("selectedId");
        // A missing extra becomes the empty string, so the later isEmpty check needs no null
        // check.
        selectedBranchId = selectedId != null ? selectedId : "";

        this.presenter = new OrderPresenter(this);
        // The presenter is started before store locations are requested.
        presenter.start();
        presenter.loadStoreLocations(1);
    }

    @Override
    public final void showAddressLine(String line) {

    }

    @Override
    public final void setStoreLists(ArrayList<Store> stores, ArrayList<Store> availableStores) {

        // An empty store list changes nothing: no refresh, no markers, no preselection.
        if (!stores.isEmpty()) {
            storesAdapter.notifyDataSetChanged();

            // Markers are built only while the list is empty, so later updates never add
            // duplicates, and store i always matches marker i.
            if (markers.isEmpty()) {
                for (int i = 0; i < stores.size(); i++) {
                    Store store = stores.get(i);

                    MarkerOptions markerOptions = new MarkerOptions();
                    // The index as text is the link back to the store: stores.get(2) gets the
                    // title "2".
                    markerOptions.title(String.valueOf(i));
                    markerOptions.position(new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng()));
                    markerOptions.icon(ThemeColors.getMarkerIcon(this, com.durratchina.android.R.drawable.marker_store_unselected));
                    // Anchor (0.5, 1) puts the bottom centre of the pin on the store's
                    // coordinates.
                    markerOptions.anchor(0.5f, 1f);
                    Marker marker = mapController.addMarker(markerOptions);
                    // Store markers are hidden when the cached order type is DELIVERY.
                    marker.setVisible(AppCache.getInstance().getOrderType() != OrderType.DELIVERY);

                    markers.add(marker);
                }
            }

            // A preselected id is resolved to its index in the presenter's pickup stores and
            // selected on every non-empty update, not only the first.
            if (!selectedBranchId.isEmpty()) {
                int index = presenter.findStoreIndex(true, selectedBranchId);
                selectStore(index, presenter.pickupStores.get(index), true);
            }
        }
    }

    /**
     * Used for a list pick and for the preselection. It shows the store's name, selects the row,
     * colours confirm with the main colour and highlights the marker with recenter false, so the
     * directions shortcut never fires from here.
     */
    @Override
    public final void selectStore(int position, Store store, boolean updateMap) {

        if (store != null) orderTypeLocation.setText(store.getAttributes().getName());

        storesAdapter.select(position);
        confirm.setBackgroundColor(Color.parseColor(AppCache.getInstance().getColorMain()));
        // Focus and clicks follow the adapter's selectedIndex after select, so confirm stays inert
        // while the adapter reports -1, even though it is coloured.
        confirm.setFocusable(storesAdapter.selectedIndex != -1);
        confirm.setClickable(storesAdapter.selectedIndex != -1);

        highlightMarker(false, position);
    }

    @OnClick(com.durratchina.android.R.id.confirm)
    public void confirm() {

        // The store is looked up in the pickup stores by the adapter's selected index. The result
        // is written onto the launching intent itself rather than onto a new one.
        Store store = presenter.getStoreAt(true, storesAdapter.selectedIndex);
        Intent returnIntent = getIntent();
        returnIntent.putExtra("selectedId", store.getId());
        returnIntent.putExtra("branchName", store.getAttributes().getName());
        setResult(RESULT_OK, returnIntent);
        finish();

    }

    @OnClick(com.durratchina.android.R.id.location)
    public void location() {
        // The location button only reruns the settings check.
        checkLocationSettings();
    }

    @Override
    public final void showStoreDetails(Store store) {

    }

    @Override
    public final void showProgress() {

    }

    @Override
    public final void onData(OrderSelectionView presenter) {
        OrderSelectionView contract = (OrderSelectionView) presenter;
    }

    @Override
    public final void onSuccess(String title) {

    }

    @Override
    public final void onWarning(String subtitle) {

    }

    @Override
    public final void setOrderStatuses(ArrayList<OrderStatus> orderStatuses) {

    }

    @Override
    public final void selectDeliveryAddress(Address address) {

    }

    @Override
    public final void setAddressLists(ArrayList<Address> homeAddresses, ArrayList<Address> addresses) {

    }

    @Override
    public final void showLocation(LatLng latLng, String address) {
        // The location button switches to its enabled icon, tinted with the main colour.
        location.setImageResource(com.durratchina.android.R.drawable.ic_location_enabled);
        location.setColorFilter(Color.parseColor(AppCache.getInstance().getColorMain()));

        if (selectedMarker != null) selectedMarker.remove();

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position((latLng));

        // change marker color
        final Bitmap sourceBitmap = ((BitmapDrawable) ContextCompat.getDrawable(this, com.durratchina.android.R.drawable.marker_location)).getBitmap();

        // The drawable is scaled to 110 x 110 px and drawn onto itself through a SRC_IN filter.
        // The filter keeps each pixel's alpha and replaces its colour, so the pin keeps its shape
        // and takes the main colour.
        Bitmap newBitmap = Bitmap.createScaledBitmap(sourceBitmap, 110, 110, true);
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.parseColor(AppCache.getInstance().getColorMain()), PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(filter);
        canvas.drawBitmap(newBitmap, 0, 0, paint);

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(newBitmap));
        // A centre anchor, unlike the bottom-centre store pins, places the middle of the icon on
        // the position.
        markerOptions.anchor(0.5f, 0.5f);

        // Without a map yet, only the button changes; the marker and the zoom-11 camera move are
        // skipped.
        if (mapController != null) {
            selectedMarker = mapController.addMarker(markerOptions);
            mapController.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11));
        }
    }

    @Override
    public final void moveMapTo(LatLng latLng) {

    }

    @Override
    public final void updateStoreCode(Store store, String code) {

    }

    @Override
    public final void removeAddress(Address address) {

    }

    @Override
    public final void setHomeAddress(Address address) {

    }

    @Override
    public final void setOrderTypes(Set<OrderType> orderTypes) {

    }

    @Override
    public final void showOrderStatus(OrderStatus orderStatus) {

    }

    @Override
    public final void showRouteBounds(OrderType orderType, LatLng origin, LatLng destination, LatLngBounds bounds) {

    }

    @Override
    public final void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public final void loadOrderDetails() {

    }

    @Override
    public final void refreshOrders() {

    }

    @Override
    public final void saveAddress(Address address) {

    }

    @Override
    public final void requestAddressAt(LatLng latLng) {

    }

    @Override
    public final void onRefresh() {

    }

    @Override
    public final void loadStores() {

    }

    @Override
    public final void loadOrderStatus(String orderId) {

    }

    @Override
    public final void submitCode(String storeId) {

    }

    /**
     * Works in two modes. With recenter true and index already the adapter's selection, it opens
     * driving directions from the cached order coordinates to the store. Otherwise it walks all
     * markers: the one titled with index gets an icon rendered from the marker_store layout,
     * z-index 0.1 and the camera at zoom 11; every other marker gets the unselected pin and
     * z-index 0.5.
     */
    public final void highlightMarker(boolean recenter, int index) {

        if (recenter && storesAdapter.selectedIndex == index) {
            Store store = presenter.getStoreAt(true, index);
            // Origin and destination are "lat,lng" texts; a store at 10.5 and 20.25 gives the
            // destination 10.5,20.25, and appendQueryParameter percent-encodes the comma.
            Uri.Builder builder = new Uri.Builder().scheme("https")
                    .authority("www.google.com").appendPath("maps")
                    .appendPath("dir").appendPath("")
                    .appendQueryParameter("api", "1")
                    .appendQueryParameter("travelmode", "driving")
                    .appendQueryParameter("origin", AppCache.getInstance().getOrderLatitude() + "," + AppCache.getInstance().getOrderLongitude())
                    .appendQueryParameter("destination", store.getAttributes().getLat() + "," + store.getAttributes().getLng());

            startActivity(new Intent(Intent.ACTION_VIEW, builder.build()));
        } else {
            for (Marker marker : markers) {
                if (marker.getTitle() != null && marker.getTitle().equals(String.valueOf(index))) {

                    // Looked up again by index, because the click listener below uses this store
                    // for its own directions link.
                    Store store = presenter.getStoreAt(true, index);

                    // build the selected marker icon from a layout
                    LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view = inflater.inflate(com.durratchina.android.R.layout.marker_store, null);
                    MaterialButton open = view.findViewById(com.durratchina.android.R.id.open);
                    open.setText(AppCache.getInstance().getTranslationOrDefault("open_in_google_maps", "Open in Google Maps"));
                    open.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Uri.Builder builder = new Uri.Builder().scheme("https")
                                    .authority("www.google.com").appendPath("maps")
                                    .appendPath("dir").appendPath("")
                                    .appendQueryParameter("api", "1")
                                    .appendQueryParameter("travelmode", "driving")
                                    .appendQueryParameter("origin", AppCache.getInstance().getOrderLatitude() + "," + AppCache.getInstance().getOrderLongitude())
                                    .appendQueryParameter("destination", store.getAttributes().getLat() + "," + store.getAttributes().getLng());

                            startActivity(new Intent(Intent.ACTION_VIEW, builder.build()));
                        }
                    });
                    // The inflated view, with its translated button text, is converted into a
                    // bitmap that becomes the marker's icon.
                    Bitmap bitmap = ThemeColors.viewToBitmap(this, view);

                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                    marker.setZIndex(0.1f);
                    mapController.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 11));
                } else {
                    // Every marker other than the matching one is reset, so only one marker
                    // carries the highlighted icon after a pass.
                    marker.setIcon(ThemeColors.getMarkerIcon(this, com.durratchina.android.R.drawable.marker_store_unselected));
                    marker.setZIndex(0.5f);
                }
            }
        }
    }


    /* LOCATION */
    private LocationRequest getLocationRequest() {
        // Builds one request with a 60 s interval and a 60 s fastest interval, no minimum
        // displacement and priority 100, the library's high-accuracy level. In this class it is
        // used only for the settings check.
        LocationRequest locationRequest = LocationRequest.create();

        locationRequest.setInterval(60000);
        locationRequest.setFastestInterval(60000);

        locationRequest.setSmallestDisplacement(0.0f);
        locationRequest.setPriority(100);

        return locationRequest;
    }

}
