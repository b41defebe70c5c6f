/*
 * Lets the user choose how an order is fulfilled (delivery, pickup or dine-in) and then pick a
 * delivery address or a store on a map. The tab bar is built from the order types in the cached
 * application record. Data work goes through the presenter, an OrderPresenter created in onCreate
 * with this activity as its view, and results come back through callbacks such as setStoreLists,
 * setAddressLists, showLocation, updateStoreCode and loadOrderStatus. State is shared through the
 * AppCache singleton (order type, order store, order coordinates) and through fields such as the
 * map, the markers and the camera flags. Both exits, and a back press from cart, home or menu, go
 * to MainActivity with the reorder-to-front flag; any other back press goes to MenuItemActivity.
 */
package com.ixravel.order.views;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartDialogFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.views.MenuItemActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.cart.PriceFormatter2;
import app.cart.SlideAnimations;
import app.cart.ThemeColors;
import app.functions.SharedHelpers;
import app.order.presenter.OrderPresenter;
import app.order.presenter.OrderSelectionPresenter;
import app.order.presenter.OrderSelectionView;

import adapters.AddressesAdapter;
import adapters.StoresAdapter;
import fonts.FontUtils;
import location.LocationProvider;
import com.sothree.slidinguppanel.ScrollableViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

/**
 * The activity acts as the presenter's view: each result the presenter produces arrives as one of
 * these overrides and is turned into visibility, tab, map or navigation changes.
 */
public class OrderTypeActivity extends BaseActivity implements OrderSelectionPresenter {

    /**
     * Created in onCreate and handed to every adapter in setupViews, so it must be set before
     * setupViews runs; onData can replace it afterwards.
     */
    public OrderSelectionView presenter;

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call.
     */
    @BindView(R.id.message)
    public TextView message;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.map_container)
    public ConstraintLayout mapContainer;

    @BindView(R.id.current_location_label)
    public TextView currentLocationLabel;
    @BindView(R.id.delivery_location)
    public RelativeLayout deliveryLocation;
    @BindView(R.id.marker)
    public ImageView marker;
    @BindView(R.id.current_location_container)
    public MaterialCardView currentLocationContainer;
    @BindView(R.id.current_location_icon)
    public ImageView currentLocationIcon;
    @BindView(R.id.current_location)
    public TextView currentLocation;
    @BindView(R.id.search)
    public AutoCompleteTextView search;
    @BindView(R.id.search_container)
    public CardView searchContainer;
    @BindView(R.id.search_icon)
    public ImageView searchIcon;
    @BindView(R.id.clear)
    public ImageView clear;

    @BindView(R.id.home_addresses_label)
    public TextView homeAddressesLabel;
    @BindView(R.id.home_addresses_recycler_view)
    public RecyclerView homeAddressesRecyclerView;
    /**
     * Home list adapter, built in setupViews with flags (true, false); its selectedIndex is -1
     * when no row is chosen, which the addresses continue button and switchToDelivery both test.
     */
    public AddressesAdapter homeAddressesAdapter;
    @BindView(R.id.work_addresses_label)
    public TextView workAddressesLabel;
    @BindView(R.id.work_addresses_recycler_view)
    public RecyclerView workAddressesRecyclerView;
    /**
     * Work list adapter, flags (false, true); read the same way through selectedIndex.
     */
    public AddressesAdapter workAddressesAdapter;
    @BindView(R.id.other_addresses_label)
    public TextView otherAddressesLabel;
    @BindView(R.id.other_addresses_recycler_view)
    public RecyclerView otherAddressesRecyclerView;
    /**
     * Adapter for the remaining saved addresses, flags (false, false).
     */
    public AddressesAdapter otherAddressesAdapter;
    @BindView(R.id.add_address_container)
    public MaterialCardView addAddressContainer;
    @BindView(R.id.add_address)
    public TextView addAddress;
    @BindView(R.id.addresses_nested_scroll_view)
    public NestedScrollView addressesNestedScrollView;
    @BindView(R.id.addresses_continue)
    public TextView addressesContinue;

    @BindView(R.id.sliding_panel)
    public SlidingUpPanelLayout slidingPanel;
    @BindView(R.id.stores_recycler_view)
    public RecyclerView storesRecyclerView;
    /**
     * Store list adapter; selectedIndex -1 means no store is chosen, and the stores continue
     * button is shown only otherwise.
     */
    public StoresAdapter storesAdapter;
    @BindView(R.id.stores_continue)
    public TextView storesContinue;

    @BindView(R.id.confirm_location)
    public MaterialButton confirmLocation;

    @BindView(R.id.close)
    public ImageButton close;

    /**
     * Launch flags, read in onResume from the extras "home", "menu" and "cart"; they are forwarded
     * to MainActivity and decide where onBackPressed goes.
     */
    public boolean openedFromHome = false ;
    public boolean openedFromMenu = false ;
    public boolean openedFromCart = false ;

    // Map
    public GoogleMap map = null;
    /**
     * The single marker for the device location; showLocation removes the previous one before
     * adding a new one, so at most one is drawn at a time.
     */
    public Marker locationMarker = null;
    /**
     * One marker per carousel store, rebuilt by setStoreLists. Each title holds the store's index
     * as text, which the marker click listener and updateStoreMarkers turn back into a list
     * position.
     */
    public ArrayList<Marker> storeMarkers = new ArrayList<>();

    /**
     * True while the fine-location dialog is up. The onResume that follows the dialog clears it
     * instead of checking again, so the check is not repeated; the grant is handled in
     * onRequestPermissionsResult instead.
     */
    public boolean pendingLocationRequest = false;
    // Set before moving the camera from code so that the next idle event is ignored
    public boolean firstCameraIdle = true;
    /**
     * True means the next showLocation zooms to level 15. A camera idle caused by the user clears
     * it so their zoom is kept, and the locate button sets it again.
     */
    public boolean defaultZoom = true;

    /**
     * Left empty: this screen shows no order statuses.
     */
    @Override
    public void setOrderStatuses(ArrayList<OrderStatus> orderStatuses) {

    }

    /**
     * Storing the new intent lets onResume, which reads getIntent, see the extras of a relaunch
     * that brought this activity back to the front.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        setIntent(intent);
    }

    /**
     * Lets the presenter hand in a view object that replaces the one made in onCreate; adapters
     * built earlier keep the reference they were given.
     */
    @Override
    public void onData(OrderSelectionView presenter) {
        this.presenter = (OrderSelectionView) presenter;
    }

    @Override
    public void setOrderTypes(Set<OrderType> orderTypes) {

    }

    /**
     * Acts only when the first result is a grant. A denial or a cancelled request (empty
     * grantResults) changes nothing, so the fallback coordinates written by
     * checkLocationPermission stay in AppCache.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the fine location request, made in checkLocationPermission.
            // Request code 2 is the CALL_PHONE request, made in showStoreDetails.
            if (requestCode == 1) {
                // Location
                checkLocationPermission();
            } else if (requestCode == 2) {
                // After a CALL_PHONE grant the call is not retried; the presenter is asked to show
                // the store list again.
                presenter.showStoreList();
            }
        }
    }

    /**
     * Attaches a new LocationProvider to the presenter once fine location is allowed. Below API 23
     * the permission is granted at install, so it attaches straight away. Otherwise a missing
     * permission leads to the fallback order coordinates and a request with code 1, whose grant
     * comes back through onRequestPermissionsResult and calls this method again.
     */
    public void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Tells the onResume that follows the permission dialog to skip its own check.
                pendingLocationRequest = true;
                // Fallback coordinates until the permission is granted
                AppCache.getInstance().setOrderLatitude(String.valueOf(24.7193534));
                AppCache.getInstance().setOrderLongitude(String.valueOf(46.4861749));
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                // A fresh provider is built on every call, and onResume calls this method on each
                // resume that does not follow a permission dialog.
                presenter.attachLocationProvider(new LocationProvider(this));
            }
        } else {
            presenter.attachLocationProvider(new LocationProvider(this));
        }
    }

    @Override
    public void setAddressLists(ArrayList<Address> homeAddresses, ArrayList<Address> workAddresses) {
        // The adapters are refreshed after onSecondaryAction, once the presenter's lists are
        // filled.
        onSecondaryAction();
        // The adapters read the presenter's lists, which have just been filled.
        homeAddressesAdapter.notifyDataSetChanged();
        workAddressesAdapter.notifyDataSetChanged();
        otherAddressesAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the store markers for the carousel stores and sets the sliding panel. Old markers
     * are removed first so that repeated calls do not leave stacked duplicates whose titles point
     * at stale indexes.
     */
    @Override
    public void setStoreLists(ArrayList<Store> carouselStores, ArrayList<Store> stores) {
        this.storesAdapter.notifyDataSetChanged();

        // Example: pickup with three carousel stores gives ANCHORED; delivery, or an empty
        // carousel list, gives HIDDEN. The panel listener then sets the map's bottom padding to
        // match.
        slidingPanel.setPanelState(
                AppCache.getInstance().getOrderType() != OrderType.DELIVERY && carouselStores.size() > 0 ?
                        SlidingUpPanelLayout.PanelState.ANCHORED : SlidingUpPanelLayout.PanelState.HIDDEN);

        // Takes the previous set off the map before the list is replaced, since removing a marker
        // from the list alone would leave it drawn.
        if (storeMarkers != null && storeMarkers.size() > 0) {
            for (Marker marker : storeMarkers) {
                marker.remove();
            }
        }

        // New set
        storeMarkers = new ArrayList<>();
        // One marker per carousel store, in list order, so marker i and adapter row i are the same
        // store.
        for (int i = 0; i < carouselStores.size(); i++) {
            Store store = carouselStores.get(i);

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View marker = inflater.inflate(R.layout.marker_store, null);

            MarkerOptions options = new MarkerOptions();
            // The third store gets the title "2"; the marker click listener parses it with
            // Integer.parseInt, and updateStoreMarkers compares it with String.valueOf(position).
            options.title(String.valueOf(i));
            options.position(new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng()));
            // The plain marker_store layout is rendered to a bitmap with no distance filled in;
            // updateStoreMarkers later redraws the chosen store's marker with its distance.
            options.icon(BitmapDescriptorFactory.fromBitmap(ThemeColors.viewToBitmap(this, marker)));
            // Anchoring at the bottom centre puts the foot of the icon on the store coordinates,
            // unlike the centred location marker in showLocation.
            options.anchor(0.5f, 1f);

            Marker mapMarker = map.addMarker(options);
            // Store markers stay on the map in delivery mode but hidden; the tab handlers toggle
            // them.
            mapMarker.setVisible(AppCache.getInstance().getOrderType() != OrderType.DELIVERY);
            storeMarkers.add(mapMarker);
        }
        onSecondaryAction();
    }

    @Override
    public void setHomeAddress(Address homeAddress) {

    }

    @Override
    public void refreshOrders() {

    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus) {

    }

    /**
     * Applies the bold, regular and medium fonts from FontUtils to the bound texts; it changes no
     * visibility.
     */
    @Override
    public void showProgress() {
        message.setTypeface(FontUtils.getBoldFont());

        currentLocationLabel.setTypeface(FontUtils.getRegularFont());
        currentLocation.setTypeface(FontUtils.getRegularFont());

        addAddress.setTypeface(FontUtils.getRegularFont());
        homeAddressesLabel.setTypeface(FontUtils.getRegularFont());
        workAddressesLabel.setTypeface(FontUtils.getRegularFont());
        otherAddressesLabel.setTypeface(FontUtils.getRegularFont());

        addressesContinue.setTypeface(FontUtils.getRegularFont());
        storesContinue.setTypeface(FontUtils.getRegularFont());

        search.setTypeface(FontUtils.getMediumFont());
        confirmLocation.setTypeface(FontUtils.getBoldFont());
    }

    /**
     * The tag is the key that the tab listener, onResume and updateStoreCode compare
     * case-insensitively: "deliver", "pickup" or "eat-in". The title and icon are only for
     * display.
     */
    public TabLayout.Tab createTab(String tag, String title, Drawable icon) {
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(title);
        tab.setIcon(icon);
        tab.setTag(tag);
        // When the tab has a custom view, the icon's bottom margin is set to zero and a layout is
        // requested so the new margin takes effect.
        if (tab.getCustomView() != null) {
            ImageView img = tab.getCustomView().findViewById(android.R.id.icon);
            ViewGroup.MarginLayoutParams iconLayoutParams = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
            iconLayoutParams.bottomMargin = 0;
            img.requestLayout();
        }
        return tab;
    }

    /**
     * Dials the store's telephone number. On API 23 and later without CALL_PHONE it only asks for
     * the permission with code 2 and returns without calling.
     */
    @Override
    public void showStoreDetails(Store store) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // Trims the number and removes its inner spaces before adding the tel: scheme, so " 12
            // 34 " becomes "tel:1234".
            intent.setData(Uri.parse(new StringBuilder("tel:")
                    .append(store.getAttributes().getTelephone().trim().replace(" ", "")).toString()));
            startActivity(intent);
        }
    }

    /**
     * Fills each label from its translation key through SharedHelpers; both continue buttons share
     * the key "continue".
     */
    @Override
    public void setupTranslations() {
        SharedHelpers.showTranslation("how_to_get_food", message);
        SharedHelpers.showTranslation("current_location", currentLocationLabel);
        SharedHelpers.showTranslation("add_address", addAddress);
        SharedHelpers.showTranslation("home_caps", homeAddressesLabel);
        SharedHelpers.showTranslation("work", workAddressesLabel);
        SharedHelpers.showTranslation("other", otherAddressesLabel);
        SharedHelpers.showTranslation("continue", addressesContinue);
        SharedHelpers.showTranslation("continue", storesContinue);
        SharedHelpers.showTranslation("confirm_location", confirmLocation);
    }

    /**
     * Wires the close button, tabs, map, address lists, store panel and buttons. The adapters
     * receive the current presenter, so it must already be set.
     */
    @Override
    public void setupViews() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderTypeActivity.this.onBackPressed();
            }
        });

        tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.background));
        // Clearing first keeps a second run from adding duplicate tabs.
        tabLayout.removeAllTabs();

        // Tabs are added in a fixed order (delivery, pickup, dine-in), each only when the
        // application's order types include it. A missing type leaves no tab, so onResume finds
        // nothing to select for it.
        Set<OrderType> orderTypes = AppCache.getInstance().getApplication().getAttributes().getOrderTypes();
        if (orderTypes.contains(OrderType.DELIVERY)) {
            tabLayout.addTab(
                    createTab("deliver",
                            AppCache.getInstance().getTranslation("delivery"),
                            ContextCompat.getDrawable(this, R.drawable.order_type_delivery)));

        }
        if (orderTypes.contains(OrderType.PICKUP)) {
            tabLayout.addTab(
                    createTab("pickup",
                            AppCache.getInstance().getTranslation("pickup"),
                            ContextCompat.getDrawable(this, R.drawable.order_type_pickup)));

        }
        if (orderTypes.contains(OrderType.DINE_IN)) {
            tabLayout.addTab(
                    createTab("eat-in",
                            AppCache.getInstance().getTranslation("dine_in"),
                            ContextCompat.getDrawable(this, R.drawable.order_type_dine_in)));

        }

        // The first tab, which TabLayout selects when it is added to an empty bar, is tinted white
        // and the rest grey. The listener is added further down, after the tabs, so this automatic
        // first selection does not run it; the tints are changed later by the tab handlers.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            int tintColor;
            if (i > 0) {
                tintColor = Color.parseColor("#CCCCCC");
            } else {
                tintColor = Color.WHITE;
            }
            if (tabLayout.getTabAt(i) != null && tabLayout.getTabAt(i).getIcon() != null)
                tabLayout.getTabAt(i).getIcon().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.order_type_map);
        // The map arrives asynchronously; until then the map field is null.
        if (mapFragment != null)
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // Only the first ready callback, while the map field is still null, starts the
                    // location-settings check; later callbacks just rebind the listeners.
                    if (OrderTypeActivity.this.map == null) {
                        requestLocationUpdates();
                    }

                    OrderTypeActivity.this.map = googleMap;
                    map.getUiSettings().setMapToolbarEnabled(false);
                    map.getUiSettings().setZoomControlsEnabled(false);
                    map.getUiSettings().setCompassEnabled(false);

                    // A tap only reverse-geocodes the point through the presenter and writes the
                    // address into the search box, with the same threshold change as showLocation;
                    // the camera does not move.
                    map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng location) {
                            String address = presenter.getAddressFromLocation(location);
                            search.setThreshold(1000);
                            search.setText(address);
                            search.setThreshold(1);
                            search.clearFocus();

                            // The search box shows only in delivery mode while the saved-address
                            // list is hidden; INVISIBLE keeps its space in the layout.
                            searchContainer.setVisibility(AppCache.getInstance().getOrderType() == OrderType.DELIVERY
                                    && addressesNestedScrollView.getVisibility() == View.GONE ? View.VISIBLE : View.INVISIBLE);
                        }
                    });
                    // When the user stops moving the map, the camera target becomes the chosen
                    // point and its address fills the search box. Idles caused by code are skipped
                    // through firstCameraIdle.
                    map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                        @Override
                        public void onCameraIdle() {
                            if (!firstCameraIdle) {
                                // A move by the user keeps its zoom: later calls to showLocation
                                // only pan.
                                defaultZoom = false;
                                LatLng location = map.getCameraPosition().target;

                                String address = presenter.getAddressFromLocation(location);
                                search.setThreshold(1000);
                                search.setText(address);
                                search.setThreshold(1);
                                search.clearFocus();

                                searchContainer.setVisibility(AppCache.getInstance().getOrderType() == OrderType.DELIVERY
                                        && addressesNestedScrollView.getVisibility() == View.GONE ? View.VISIBLE : View.INVISIBLE);
                            } else {
                                // Clears the flag so that only the one idle after a camera move
                                // made in code is skipped.
                                firstCameraIdle = false;
                            }
                        }
                    });
                    map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker) {
                            // Turns the title back into the store's list position, then selects
                            // that row, shows the continue button and redraws the markers with
                            // this one highlighted.
                            int position = Integer.parseInt(marker.getTitle());

                            storesAdapter.select(position);
                            storesContinue.setVisibility(
                                    position != -1 ? View.VISIBLE : View.GONE
                            );
                            updateStoreMarkers(true, Integer.valueOf(marker.getTitle()));
                            // false keeps the map's own marker handling.
                            return false;
                        }
                    });
                }
            });

        // Switches the mode when a tab is picked. Pickup and eat-in do the same view work and
        // differ only in the order type stored and the tag tinted white; delivery goes to
        // switchToDelivery.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getTag() != null) {
                    String orderType = (String) tab.getTag();
                    if (orderType.equalsIgnoreCase("pickup")) {
                        // Pickup
                        AppCache.getInstance().setOrderType(OrderType.PICKUP);
                        for (int i = 0; i < tabLayout.getTabCount(); i++) {
                            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                            if (tabAt != null) {
                                String tag = (String) tabAt.getTag();
                                // Re-tints every tab so that only the pickup tab is white.
                                tabAt.getIcon().setColorFilter(
                                        tag != null && tag.equalsIgnoreCase("pickup") ? Color.WHITE : Color.parseColor("#CCCCCC"),
                                        PorterDuff.Mode.SRC_IN);
                            }
                        }
                        // Pickup hides the address list and its button, shows the store list and
                        // markers, and keeps search and confirm INVISIBLE.
                        marker.setVisibility(View.GONE);
                        addressesNestedScrollView.setVisibility(View.GONE);
                        addressesContinue.setVisibility(View.GONE);
                        // Anchors the panel only when the presenter has at least one carousel
                        // store, e.g. 0 stores keeps it HIDDEN.
                        slidingPanel.setPanelState(
                                presenter.getItemCount(true) > 0 ? SlidingUpPanelLayout.PanelState.ANCHORED : SlidingUpPanelLayout.PanelState.HIDDEN);
                        storesRecyclerView.setVisibility(View.VISIBLE);
                        // Continue comes back only if a store was already chosen before the
                        // switch.
                        if (storesAdapter.selectedIndex != -1) {
                            storesContinue.setVisibility(View.VISIBLE);
                        }
                        deliveryLocation.setVisibility(View.VISIBLE);
                        for (Marker storeMarker : storeMarkers) {
                            storeMarker.setVisible(true);
                        }
                        searchContainer.setVisibility(View.INVISIBLE);
                        confirmLocation.setVisibility(View.INVISIBLE);
                    } else if (orderType.equalsIgnoreCase("deliver")) {
                        // Delivery
                        switchToDelivery();
                    } else if (orderType.equalsIgnoreCase("eat-in")) {
                        // Dine in
                        AppCache.getInstance().setOrderType(OrderType.DINE_IN);
                        // Same steps as the pickup branch, with DINE_IN stored and "eat-in" tinted
                        // white.
                        for (int i = 0; i < tabLayout.getTabCount(); i++) {
                            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                            if (tabAt != null) {
                                String tag = (String) tabAt.getTag();
                                tabAt.getIcon().setColorFilter(
                                        tag != null && tag.equalsIgnoreCase("eat-in") ? Color.WHITE : Color.parseColor("#CCCCCC"),
                                        PorterDuff.Mode.SRC_IN);
                            }
                        }
                        marker.setVisibility(View.GONE);
                        addressesNestedScrollView.setVisibility(View.GONE);
                        addressesContinue.setVisibility(View.GONE);
                        slidingPanel.setPanelState(
                                presenter.getItemCount(true) > 0 ? SlidingUpPanelLayout.PanelState.ANCHORED : SlidingUpPanelLayout.PanelState.HIDDEN);
                        storesRecyclerView.setVisibility(View.VISIBLE);
                        if (storesAdapter.selectedIndex != -1) {
                            storesContinue.setVisibility(View.VISIBLE);
                        }
                        deliveryLocation.setVisibility(View.VISIBLE);
                        for (Marker storeMarker : storeMarkers) {
                            storeMarker.setVisible(true);
                        }
                        searchContainer.setVisibility(View.INVISIBLE);
                        confirmLocation.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // Only delivery reacts to a repeat tap. For example, after Add address has opened the
            // map picker, tapping the delivery tab again runs switchToDelivery, which brings back
            // the saved-address list for a signed-in customer.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getTag() != null) {
                    String orderType = (String) tab.getTag();
                    if (orderType.equalsIgnoreCase("deliver")) {
                        switchToDelivery();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

        // Whether current location is selected is stored in the card's stroke: 2 dp means
        // selected, 1 px means not. With a density of 3, selected is 6 px. Choosing it clears all
        // three address lists, so only one choice is active at a time.
        currentLocationContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This stroke test is repeated in the addresses continue button and in
                // switchToDelivery, so the widths must stay in step.
                if (currentLocationContainer.getStrokeWidth() == ThemeColors.dpToPx(OrderTypeActivity.this, 2)) {
                    // Deselect
                    addressesContinue.setVisibility(View.GONE);
                    currentLocationContainer.setStrokeWidth(1);
                    currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
                    currentLocationIcon.setImageResource(R.drawable.current_location);
                } else {
                    // Current location chosen
                    addressesContinue.setVisibility(View.VISIBLE);
                    currentLocationContainer.setStrokeWidth(ThemeColors.dpToPx(OrderTypeActivity.this, 2));
                    currentLocationContainer.setStrokeColor(ThemeColors.getPrimaryColor(OrderTypeActivity.this));
                    currentLocationIcon.setImageResource(R.drawable.address_selected);
                    homeAddressesAdapter.select(-1);
                    workAddressesAdapter.select(-1);
                    otherAddressesAdapter.select(-1);
                }
            }
        });
        // Switches from the saved-address list to the map picker: search, confirm, centre marker
        // and locate button are shown. Every selection, current location included, is cleared and
        // the list is hidden.
        addAddressContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchContainer.setVisibility(View.VISIBLE);
                confirmLocation.setVisibility(View.VISIBLE);
                marker.setVisibility(View.VISIBLE);
                deliveryLocation.setVisibility(View.VISIBLE);
                currentLocationContainer.setStrokeWidth(1);
                currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
                currentLocationIcon.setImageResource(R.drawable.current_location);
                homeAddressesAdapter.select(-1);
                workAddressesAdapter.select(-1);
                otherAddressesAdapter.select(-1);
                addressesNestedScrollView.setVisibility(View.GONE);
                addressesContinue.setVisibility(View.GONE);
            }
        });

        // The three lists share the presenter and differ only in the two flags: (true, false)
        // home, (false, true) work and (false, false) the rest.
        homeAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        homeAddressesAdapter = new AddressesAdapter(this, presenter, true, false);
        homeAddressesRecyclerView.setAdapter(homeAddressesAdapter);
        workAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        workAddressesAdapter = new AddressesAdapter(this, presenter, false, true);
        workAddressesRecyclerView.setAdapter(workAddressesAdapter);
        otherAddressesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        otherAddressesAdapter = new AddressesAdapter(this, presenter, false, false);
        otherAddressesRecyclerView.setAdapter(otherAddressesAdapter);
        // Continue from the address list. With current location chosen, the presenter refreshes
        // the menu. Otherwise the first list that has a selection, checked home, then work, then
        // other, gives the address, and the presenter finds the closest store for it.
        addressesContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPrimaryAction();

                if (currentLocationContainer.getStrokeWidth() == ThemeColors.dpToPx(OrderTypeActivity.this, 2)) {
                    // Current location selected
                    onPrimaryAction();
                    presenter.refreshMenu();
                } else {
                    Address address = null;
                    if (homeAddressesAdapter.selectedIndex >= 0) {
                        // Home rows are the labelled addresses; the other rows the unlabelled ones.
                        address = presenter.getSavedAddress(homeAddressesAdapter.selectedIndex);
                    } else if (workAddressesAdapter.selectedIndex >= 0) {
                        address = presenter.getAddressAt(workAddressesAdapter.selectedIndex);
                    } else if (otherAddressesAdapter.selectedIndex >= 0) {
                        address = presenter.getAddressAt(otherAddressesAdapter.selectedIndex);
                    } else {
                        // Stops when no row in any list is selected.
                        return;
                    }

                    onPrimaryAction();
                    presenter.requestClosestStore(address);
                }
            }
        });

        // Hands the chosen store row to the presenter; the button is shown only after a row is
        // selected.
        storesContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPrimaryAction();
                presenter.updateSelection(true, storesAdapter.selectedIndex);
            }
        });

        // The initial HIDDEN state is set before the slide listener is added, so it does not run
        // the listener, which uses the map before it may be ready.
        slidingPanel.setScrollableViewHelper(new ScrollableViewHelper());
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            // Keeps the map's bottom padding equal to the space the panel covers, so camera moves
            // centre points in the part still visible. Other states, such as dragging, change
            // nothing.
            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState state) {
                switch (state) {
                    case EXPANDED:
                        // Expanded: 370 dp of padding, and the list fills the panel.
                        map.setPadding(0, 0, 0, ThemeColors.dpToPx(OrderTypeActivity.this, 370));
                        storesRecyclerView.setLayoutParams(
                                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        storesRecyclerView.setPadding(0, 0, 0, 0);
                        break;
                    case COLLAPSED:
                        // Collapsed: 110 dp of padding, a 130 dp list with 50 dp of bottom
                        // padding.
                        map.setPadding(0, 0, 0, ThemeColors.dpToPx(OrderTypeActivity.this, 110));
                        storesRecyclerView.setLayoutParams(
                                new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ThemeColors.dpToPx(OrderTypeActivity.this, 130)));
                        storesRecyclerView.setPadding(0, 0, 0, ThemeColors.dpToPx(OrderTypeActivity.this, 50));
                        break;
                    case ANCHORED:
                        // Anchored: 260 dp of padding and a 220 dp list; at density 2 the map
                        // padding is 520 px.
                        map.setPadding(0, 0, 0, ThemeColors.dpToPx(OrderTypeActivity.this, 260));
                        storesRecyclerView.setLayoutParams(
                                new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ThemeColors.dpToPx(OrderTypeActivity.this, 220)));
                        storesRecyclerView.setPadding(0, 0, 0, 0);
                        break;
                    case HIDDEN:
                        // Every case here calls map.setPadding on the map field without a null check, so
                        // the map must be ready before the panel changes state.
                        map.setPadding(0, 0, 0, 0);
                        break;
                }
            }
        });

        storesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The true flag matches the true that getItemCount and getStoreAt receive elsewhere in
        // this file.
        storesAdapter = new StoresAdapter(presenter, true);
        storesRecyclerView.setAdapter(storesAdapter);

        // Recentres on the device: defaultZoom makes the next showLocation zoom to 15, and
        // requestLocationUpdates runs the settings and permission checks again.
        deliveryLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPrimaryAction();

                defaultZoom = true;

                requestLocationUpdates();
            }
        });
        // Empties the search box and focuses it so the user can type a new address.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search.setText("");
                search.requestFocus();
            }
        });
        // Accepts the point picked on the map and asks the presenter to refresh the menu.
        confirmLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPrimaryAction();
                presenter.refreshMenu();
            }
        });
    }

    /**
     * Builds a high-accuracy request with a 60 s interval only to check the device's location
     * settings; no updates are subscribed here. When the settings are fine it goes on to
     * checkLocationPermission.
     */
    public void requestLocationUpdates() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(60_000);
        locationRequest.setFastestInterval(60_000);
        locationRequest.setSmallestDisplacement(0);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        locationRequests.add(locationRequest);

        LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                .addAllLocationRequests(locationRequests)
                .setAlwaysShow(true)
                .setNeedBle(false)
                .build();
        LocationServices.getSettingsClient(this)
                .checkLocationSettings(request)
                .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                    @Override
                    public void onComplete(Task<LocationSettingsResponse> result) {
                        try {
                            // getResult throws the ApiException when the settings check failed,
                            // which sends control to the catch below.
                            result.getResult(ApiException.class);

                            checkLocationPermission();
                        } catch (ApiException exception) {
                            exception.printStackTrace();

                            // Only RESOLUTION_REQUIRED is handled: a system dialog opens with
                            // request code 1, and onActivityResult then calls
                            // checkLocationPermission. Any other status code ends here, so the
                            // location provider is not attached on that path.
                            switch (exception.getStatus().getStatusCode()) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        ((ResolvableApiException) exception).startResolutionForResult(OrderTypeActivity.this, 1);
                                    } catch (IntentSender.SendIntentException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Shows the delivery mode: the order type is stored, the delivery tab is tinted white, and the
     * map picker is shown while the store panel, list and markers are hidden. A signed-in customer
     * with at least one store from the presenter then gets the saved-address list instead of the
     * picker.
     */
    public void switchToDelivery() {
        AppCache.getInstance().setOrderType(OrderType.DELIVERY);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                String tag = (String) tabAt.getTag();
                tabAt.getIcon().setColorFilter(
                        tag != null && tag.equalsIgnoreCase("deliver") ? Color.WHITE : Color.parseColor("#CCCCCC"),
                        PorterDuff.Mode.SRC_IN);
            }
        }
        marker.setVisibility(View.VISIBLE);
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        storesRecyclerView.setVisibility(View.GONE);
        storesContinue.setVisibility(View.GONE);
        deliveryLocation.setVisibility(View.VISIBLE);
        for (Marker storeMarker : storeMarkers) {
            storeMarker.setVisible(false);
        }
        searchContainer.setVisibility(View.VISIBLE);
        confirmLocation.setVisibility(View.VISIBLE);

        // A guest, or a customer whose store count is 0, stays on the map picker with search and
        // confirm visible.
        if (AppPreferences.instance.hasCustomer()) {
            if (presenter.getStoreCount() > 0) {
                searchContainer.setVisibility(View.GONE);
                confirmLocation.setVisibility(View.GONE);
                marker.setVisibility(View.GONE);
                deliveryLocation.setVisibility(View.GONE);
                addressesNestedScrollView.setVisibility(View.VISIBLE);
                // Continue comes back only if a choice survives from before, for example a home
                // row still selected.
                if (currentLocationContainer.getStrokeWidth() == ThemeColors.dpToPx(OrderTypeActivity.this, 2)
                        || homeAddressesAdapter.selectedIndex != -1
                        || workAddressesAdapter.selectedIndex != -1
                        || otherAddressesAdapter.selectedIndex != -1) {
                    addressesContinue.setVisibility(View.VISIBLE);
                } else {
                    addressesContinue.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Finishes a store choice. The selected tab decides the analytics key ("Pickup" or "DineIn",
     * with the store name), and the order type is stored again. With the delivery tab selected the
     * info map stays empty. The store is cached and MainActivity is brought to the front with the
     * menu and cart flags.
     */
    @Override
    public void updateStoreCode(Store store, String code) {
        HashMap<String, String> info = new HashMap<>();
        TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (tab != null) {
            String orderType = (String) tab.getTag();
            if (orderType != null) {
                if (orderType.equalsIgnoreCase("pickup")) {
                    // Pickup
                    info.put("Pickup", store.getAttributes().getName());
                    AppCache.getInstance().setOrderType(OrderType.PICKUP);
                } else if (orderType.equalsIgnoreCase("eat-in")) {
                    // Eat In
                    info.put("DineIn", store.getAttributes().getName());
                    AppCache.getInstance().setOrderType(OrderType.DINE_IN);
                    // A branch that asks for the table gets its number first; continue then goes on.
                    if (store.getAttributes().hasPromptForTableNumber == 1 && AppCache.getInstance().getDineInTableNumber().isEmpty()) {
                        onSecondaryAction();
                        DineInTableNumberDialogFragment dialog = new DineInTableNumberDialogFragment();
                        // The dialog gets the store id as its key. Returning here leaves the order
                        // store unset and opens no new screen.
                        dialog.storedTableKey = store.getId();
                        dialog.show(getSupportFragmentManager(), "DineInTableNumberDialogFragment");
                        return;
                    }
                }
            }
        }
        logAnalyticsEvent("OrderTypeSelection", info, null, 0.0);

        logAnalyticsEvent("OrderTypeSelection", info, null, 0.0);
        AppCache.getInstance().setOrderStore(store);

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("menu", openedFromMenu);
        intent.putExtra("cart", openedFromCart);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public void showOrderDetails(OrderDetails order) {

    }

    /**
     * Shows the message in a short toast after onSecondaryAction.
     */
    @Override
    public void onWarning(String message) {
        onSecondaryAction();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void selectDeliveryAddress(Address address) {

    }

    /**
     * Opens the cart dialog with the current presenter.
     */
    @Override
    public void loadStores() {
        onSecondaryAction();
        CartDialogFragment cartDialog = CartDialogFragment.newInstance(presenter);

        cartDialog.show(getSupportFragmentManager(), "CartDialogFragment");
    }

    @Override
    public void loadOrderDetails() {

    }

    /**
     * Logs a delivery selection keyed by order id, then opens MainActivity the same way
     * updateStoreCode does, without caching a store here.
     */
    @Override
    public void loadOrderStatus(String orderId) {
        onSecondaryAction();
        HashMap<String, String> info = new HashMap<>();
        info.put("Delivery", orderId);
        logAnalyticsEvent("OrderTypeSelection", info, null, 0.0);

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("menu", openedFromMenu);
        intent.putExtra("cart", openedFromCart);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * Selection made from the presenter's side: the row is selected, continue is shown and the
     * markers are redrawn around the index.
     */
    @Override
    public void selectStore(int index, Store store, boolean selected) {
        storesAdapter.select(index);
        storesContinue.setVisibility(View.VISIBLE);
        updateStoreMarkers(false, index);
    }

    @Override
    public void removeAddress(Address address) {
        onSecondaryAction();
    }

    /**
     * The toast falls back to the English text when no translation exists; the presenter then
     * shows its loading view.
     */
    @Override
    public void onItemRemoved() {
        onWarning(AppCache.getInstance().getTranslationOrDefault("removed_item_cart_successfully", "Item removed from cart"));

        presenter.showLoadingView();
    }

    @Override
    public void saveAddress(Address address) {
    }

    /**
     * Binding must come before the presenter is built, because the presenter's callbacks use the
     * bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_type);
        ButterKnife.bind(this);

        presenter = new OrderPresenter(this);

        // The geocoder's locale follows the app language (en-US or Arabic, Saudi Arabia), so the
        // addresses shown come back in that language.
        Locale locale = LanguageManager.getInstance().isEnglish() ? new Locale("en", "us") : new Locale("ar", "sa");
        presenter.setGeocoder(new Geocoder(this, locale));
    }

    /**
     * Reapplies the launch extras, language direction and mode on every resume, then asks the
     * presenter for store locations.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = this.getIntent().getExtras();
        // A flag changes only when its key is present, so a missing key keeps the value from an
        // earlier intent.
        if (bundle != null) {
            if (bundle.containsKey("home"))
                openedFromHome = bundle.getBoolean("home");
            if (bundle.containsKey("menu"))
                openedFromMenu = bundle.getBoolean("menu");
            if (bundle.containsKey("cart"))
                openedFromCart = bundle.getBoolean("cart");
        }
        presenter.start();

        if (tabLayout != null) {
            if (LanguageManager.getInstance().isEnglish()) {
                tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            } else {
                tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }

        if (mapContainer != null) {
            if (LanguageManager.getInstance().isEnglish()) {
                mapContainer.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            } else {
                mapContainer.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }

        // Right after the permission dialog this resume only clears the flag; every other resume
        // checks again.
        if (!pendingLocationRequest)
            checkLocationPermission();
        else
            pendingLocationRequest = false;

        // Selects the tab for the cached order type; NONE is treated as delivery. A change of tab
        // runs onTabSelected; a tab that is already selected runs onTabReselected, where only
        // delivery reacts.
        switch (AppCache.getInstance().getOrderType()) {
            case PICKUP:
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                    if (tabAt != null) {
                        if (tabAt.getTag() != null) {
                            String tag = (String) tabAt.getTag();
                            if (tag != null && tag.equalsIgnoreCase("pickup")) {
                                tabLayout.selectTab(tabAt, true);
                                // This break leaves only the for loop; the switch's own break
                                // follows.
                                break;
                            }
                        }
                    }
                }
                break;
            case DINE_IN:
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                    if (tabAt != null) {
                        if (tabAt.getTag() != null) {
                            String tag = (String) tabAt.getTag();
                            if (tag != null && tag.equalsIgnoreCase("eat-in")) {
                                tabLayout.selectTab(tabAt, true);
                                break;
                            }
                        }
                    }
                }
                break;
            case DELIVERY:
            case NONE:
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                    if (tabAt != null) {
                        if (tabAt.getTag() != null) {
                            String tag = (String) tabAt.getTag();
                            if (tag != null && tag.equalsIgnoreCase("deliver")) {
                                tabLayout.selectTab(tabAt, true);
                                break;
                            }
                        }
                    }
                }
                break;
        }

        // Guests never see the saved-address list or its continue button.
        if (AppPreferences.instance.hasCustomer()) {
            onPrimaryAction();
        } else {
            addressesNestedScrollView.setVisibility(View.GONE);
            addressesContinue.setVisibility(View.GONE);
        }
        presenter.loadStoreLocations(1);
        onPrimaryAction();
        presenter.setDeliveryMode(false);
    }

    @Override
    public void showAddressLine(String addressLine) {

    }

    /**
     * Places the device marker and fills the current-location row and the search box with the
     * address. formattedAddress must not be null, and an empty one hides the row. The camera zooms
     * to 15 on the first fix or after the locate button, and otherwise only pans.
     */
    @Override
    public void showLocation(LatLng location, String formattedAddress) {
        if (locationMarker != null) locationMarker.remove();

        MarkerOptions options = new MarkerOptions();
        options.position(location);
        // The marker drawable is scaled to 95 by 95 pixels and anchored at its centre.
        options.icon(BitmapDescriptorFactory
                .fromBitmap(
                        Bitmap.createScaledBitmap(
                                ((BitmapDrawable) ContextCompat.getDrawable(this, R.drawable.marker_location))
                                        .getBitmap(), 95, 95, true)));
        options.anchor(0.5f, 0.5f);

        // Before the map is ready no marker is added, but the texts below are still set.
        if (map != null) locationMarker = map.addMarker(options);

        if (!formattedAddress.isEmpty()) {
            currentLocation.setText(formattedAddress);

            currentLocationLabel.setVisibility(View.VISIBLE);
            currentLocationContainer.setVisibility(View.VISIBLE);
        } else {
            currentLocationLabel.setVisibility(View.GONE);
            currentLocationContainer.setVisibility(View.GONE);
        }

        // A high threshold keeps the suggestions closed while the text is set
        search.setThreshold(1000);
        search.setText(formattedAddress);
        search.setThreshold(1);
        search.clearFocus();

        searchContainer.setVisibility(AppCache.getInstance().getOrderType() == OrderType.DELIVERY
                && addressesNestedScrollView.getVisibility() == View.GONE ? View.VISIBLE : View.INVISIBLE);

        // Set before animating so the idle at the end of this move does not geocode again or clear
        // defaultZoom.
        firstCameraIdle = true;
        if (map != null && !defaultZoom) {
            map.animateCamera(CameraUpdateFactory.newLatLng(location));
        } else if (map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
        }
        onSecondaryAction();
    }

    @Override
    public void showRouteBounds(OrderType orderType, LatLng start, LatLng end, LatLngBounds bounds) {

    }

    @Override
    public void moveMapTo(LatLng location) {

    }

    @Override
    public void requestAddressAt(LatLng location) {

    }

    @Override
    public void submitCode(String code) {

    }

    /**
     * Forwards presenter analytics to the base activity's logger unchanged.
     */
    @Override
    public void trackEvent(String eventType, HashMap<String, String> params, String price, double distance) {
        logAnalyticsEvent(eventType, params, price, distance);
    }

    /**
     * Shows the message through onMessage with an empty title.
     */
    @Override
    public void onSuccess(String message) {
        onSecondaryAction();
        onMessage("", message);
    }

    /**
     * Redraws every store marker. The one whose title equals position gets its distance and the
     * camera zooms to it at 15; every other marker gets the plain icon, so only one shows a
     * distance. For example, position 2 highlights marker "2". A position that matches no title
     * resets all of them and does not move the camera.
     */
    public void updateStoreMarkers(boolean userZoomedIn, int position) {
        for (Marker marker : storeMarkers) {
            if (marker.getTitle() != null && marker.getTitle().equals(String.valueOf(position))) {
                Store store = presenter.getStoreAt(true, Integer.valueOf(marker.getTitle()));
                LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View storeView = inflater.inflate(R.layout.marker_store, null);

                TextView distance = storeView.findViewById(R.id.distance);
                distance.setTypeface(FontUtils.getMediumFont());
                String distanceStr = PriceFormatter2.formatDistance(store.getAttributes().getDistance());
                if (!distanceStr.isEmpty()) {
                    distance.setText(distanceStr);
                    distance.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the marker layout the same size when there
                    // is no distance text.
                    distance.setVisibility(View.INVISIBLE);
                }
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(ThemeColors.viewToBitmap(this, storeView)));

                // Makes the camera-idle listener skip the idle this zoom causes, so the search
                // text is not replaced.
                firstCameraIdle = true;
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 15));
            } else {
                LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View storeView = inflater.inflate(R.layout.marker_store, null);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(ThemeColors.viewToBitmap(this, storeView)));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 is the location-settings dialog from requestLocationUpdates; the permission check
        // runs whatever the result code.
        if (requestCode == 1) {
            checkLocationPermission();
        }
    }

    /**
     * Clears the cached order type and store, then brings another screen to the front instead of
     * calling super, so this activity is not finished here. From cart, home or menu it goes to
     * MainActivity with "order_type" set to openedFromHome; otherwise it goes to MenuItemActivity
     * with "order_type" true.
     */
    @Override
    public void onBackPressed() {
        AppCache.getInstance().setOrderType(OrderType.NONE);
        AppCache.getInstance().setOrderStore(null);

        onSecondaryAction();

        Intent intent;
        if (openedFromCart || openedFromHome || openedFromMenu) {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("order_type", openedFromHome);
            intent.putExtra("cart", openedFromCart);
            intent.putExtra("menu", openedFromMenu);
        } else {
            intent = new Intent(this, MenuItemActivity.class);
            intent.putExtra("order_type", true);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        overridePendingTransition(SlideAnimations.getSystemForwardAnimation(), SlideAnimations.getReverseBackwardAnimation());
    }
}
