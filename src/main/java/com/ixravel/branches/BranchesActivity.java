/*
 * Shows the branch list together with a map that carries one marker per store plus one for the
 * user. onCreate binds the views and builds the presenter, and onResume starts it. The first
 * map-ready callback checks location settings and calls loadStores(1). showBranches redraws the
 * list and rebuilds the markers, titling each with its store's index in the list. onBranchSelected
 * uses that index to keep the selected row, the marker icons and the camera in step, and a repeat
 * selection opens driving directions. Location and phone calls each go through a permission
 * request, and its request code routes the result to startLocating or to the presenter.
 */
package com.ixravel.branches;

import android.Manifest;
import android.content.Context;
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

import translation.TranslationUtils;

import app.cart.AppCache;
import app.cart.SlideAnimations;
import app.cart.ThemeColors;
import app.functions.SharedHelpers;

import ue.BranchesAdapter;
import ue.BranchesPresenter;
import ue.BranchesPresenterImpl;
import ue.BranchesView;

import location.LocationProvider;

public class BranchesActivity extends BaseActivity implements BranchesView {

    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.location)
    public FloatingActionButton location;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(company.tap.gosellapi.R.id.title)
    public TextView title;
    @BindView(R.id.cart)
    public ConstraintLayout cart;
    /**
     * Built in onCreate and handed to the adapter in setupViews, so it must be set before
     * setupViews runs.
     */
    public BranchesPresenter presenter;
    /**
     * Null until the map fragment reports ready. showBranches and showUserLocation skip map work
     * while it is null, and onResume treats null as "map not ready yet".
     */
    public GoogleMap map;
    public LinearLayoutManager layoutManager;
    public BranchesAdapter adapter;
    /**
     * Entry i is the marker for store i from the last showBranches call, and its title holds that
     * same index as text.
     */
    public ArrayList<Marker> markers = new ArrayList<>();
    /**
     * The single user-location marker; showUserLocation removes the previous one before adding a
     * new one.
     */
    public Marker locationMarker;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit transition with the slide pair from SlideAnimations.
        overridePendingTransition(SlideAnimations.getSystemForwardAnimation(), SlideAnimations.getReverseBackwardAnimation());
        finish();
    }

    @Override
    public void setupTranslations() {
        TranslationUtils.setTranslatedText("back", "Back", back);
        SharedHelpers.showTranslation("our_branches", title);
    }

    @Override
    public void setupViews() {
        // Hides the cart view and shows the back button. Back goes through onBackPressed, so the
        // same exit animation applies.
        cart.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> onBackPressed());
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.branches_map);
        // getMapAsync returns at once, and the lambda runs later on the main thread once the map
        // is ready. No map work is possible before then.
        if (mapFragment != null) mapFragment.getMapAsync(mapController -> {
            // Checked before map is assigned below, so the settings check and loadStores(1) run
            // only on the first ready callback, even if this callback fires again.
            if (this.map == null) {
                requestLocationSettings();
                presenter.loadStores(1);
            }
            this.map = mapController;
            this.map.getUiSettings().setMapToolbarEnabled(false);
            this.map.getUiSettings().setZoomControlsEnabled(false);
            this.map.getUiSettings().setCompassEnabled(false);
            // A bottom padding of 255dp shifts the map's effective center upward, so camera moves
            // center their target above that strip.
            this.map.setPadding(0, 0, 0, ThemeColors.dpToPx(this, 255));
            // Tapping a marker selects the store whose index is stored in the marker tag, with
            // multipleEnabled true, so a second tap on the same marker opens directions.
            // Consumed: onBranchSelected moves the camera itself.
            this.map.setOnMarkerClickListener(marker -> {
                onBranchSelected(true, Integer.parseInt(marker.getTitle()));
                return true;
            });
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BranchesAdapter(presenter);
        recyclerView.setAdapter(adapter);
        location.setOnClickListener(v -> requestLocationSettings());
    }

    /**
     * Asks the settings client whether the device settings allow updates every minute with no
     * minimum displacement. On success it goes straight to startLocating. A failure with status
     * code 6 is cast to ResolvableApiException and its resolution is started with request code 1;
     * onActivityResult answers that code by calling startLocating. Any other failure is only
     * logged.
     */
    public final void requestLocationSettings() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(DateUtils.MINUTE_IN_MILLIS);
        locationRequest.setFastestInterval(DateUtils.MINUTE_IN_MILLIS);
        locationRequest.setSmallestDisplacement(0.0F);
        locationRequest.setPriority(100);
        ArrayList<LocationRequest> list = new ArrayList<>();
        list.add(locationRequest);
        LocationServices.getSettingsClient(this).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(list).setAlwaysShow(true).build()).addOnCompleteListener(task -> {
            try {
                task.getResult(ApiException.class);
                startLocating();
            } catch (ApiException exception) {
                exception.printStackTrace();
                if (exception.getStatusCode() == 6) {
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                        resolvable.startResolutionForResult(this, 1);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The stores argument is used only for the markers. The adapter was built with the presenter
     * and is only told to redraw.
     */
    @Override
    public void showBranches(ArrayList<Store> stores) {
        adapter.notifyDataSetChanged();
        if (map != null) {
            // Removes old markers from both the map and the list first, so repeated loads don't
            // stack markers and indices stay aligned with the new list.
            if (!markers.isEmpty()) {
                for (Marker marker : markers) {
                    marker.remove();
                }
                markers.clear();
            }
            for (int i = 0; i < stores.size(); i++) {
                Store store = stores.get(i);
                MarkerOptions markerOptions = new MarkerOptions();
                // The title is the store's index as text, for example "2" for the third store. The
                // marker click handler and onBranchSelected parse it back with Integer.parseInt,
                // so it must stay a plain integer.
                markerOptions.title(String.valueOf(i));
                markerOptions.position(new LatLng(store.getAttributes().getLat(), store.getAttributes().getLng()));
                markerOptions.icon(ThemeColors.getMarkerIcon(this, R.drawable.marker_store_unselected));
                // An anchor of (0.5, 1.0) puts the bottom center of the pin on the coordinate.
                markerOptions.anchor(0.5F, 1.0F);
                Marker marker = map.addMarker(markerOptions);
                marker.setTag(String.valueOf(i));
                markers.add(marker);
            }
        }
        // showError calls this too, so it runs whether loading succeeds or fails. It pairs with
        // the onPrimaryAction call that onResume makes while the map is null.
        onSecondaryAction();
    }

    @Override
    public void onCallStore(Store store) {
        // Before API 23, permissions are granted at install, so only newer versions check and
        // request here. Request code 2 is matched in onRequestPermissionsResult, which passes the
        // call on to presenter.onCallPermissionGranted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]
                    {Manifest.permission.CALL_PHONE}, 2);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // ACTION_CALL places the call directly. The number is trimmed and its spaces removed,
            // so " 12 34 56 " becomes "tel:123456".
            intent.setData(Uri.parse("tel:" + store.getAttributes().getTelephone().trim().replace(" ", "")));
            startActivity(intent);
        }
    }

    /**
     * With multipleEnabled true, selecting the position that is already selected opens directions
     * instead of selecting it again. With false, the method always just selects.
     */
    @Override
    public void onBranchSelected(boolean multipleEnabled, int position) {
        if (multipleEnabled && adapter.selectedPosition == position) {
            Store branch = presenter.getStore(position);
            Uri.Builder builder = new Uri.Builder()
                    .scheme("https")
                    .authority("www.google.com")
                    .appendPath("maps")
                    .appendPath("dir")
                    .appendPath("")
                    .appendQueryParameter("api", "1")
                    .appendQueryParameter("travelmode", "driving")
                    .appendQueryParameter("origin", AppCache.getInstance().getOrderLatitude() + "," + AppCache.getInstance().getOrderLongitude())
                    .appendQueryParameter("destination", branch.getAttributes().getLat() + "," + branch.getAttributes().getLng());
            startActivity(new Intent(Intent.ACTION_VIEW, builder.build()));
        } else {
            adapter.selectedPosition = position;
            // Every row is redrawn so that both the previously selected row and the newly selected
            // row pick up the change.
            adapter.notifyDataSetChanged();
            layoutManager.scrollToPosition(position);
            // If the target is not the first visible item, it scrolls again so the row ends up
            // 24dp below the top, minus a fifth of the first visible row's height.
            if (layoutManager.findFirstVisibleItemPosition() != position) {
                if (layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()) != null) {
                    // Integer division on a negative value: a first visible row 200px tall gives
                    // scroll -40. With 24dp equal to 72px (density 3), the offset comes to 32px.
                    int scroll = -layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()).getHeight() / 5;
                    int offset = ThemeColors.dpToPx(this, 24) + scroll;
                    // scroll to the selected branch with an offset from the top
                    layoutManager.scrollToPositionWithOffset(position, offset);
                }
            }
            // Only the marker whose title equals position gets the custom view. All other markers
            // are reset to the unselected icon, so at most one marker looks selected after the
            // loop.
            for (int i = 0; i < markers.size(); i++) {
                Marker marker = markers.get(i);
                if (marker.getTitle() != null && marker.getTitle().equals(String.valueOf(position))) {
                    Store branch = presenter.getStore(Integer.parseInt(marker.getTitle()));
                    if (branch != null) {
                        // Inflates marker_store without a parent, and ThemeColors.viewToBitmap
                        // renders it to a bitmap, so the marker shows it as a still image.
                        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.marker_store, null);
                        MaterialButton open = (MaterialButton) view.findViewById(R.id.open);
                        open.setText(AppCache.getInstance().getTranslationOrDefault("open_in_google_maps", "Open in Google Maps"));
                        open.setOnClickListener(v -> {
                            Uri.Builder builder = new Uri.Builder()
                                    .scheme("https")
                                    .authority("www.google.com")
                                    .appendPath("maps")
                                    .appendPath("dir")
                                    .appendPath("")
                                    .appendQueryParameter("api", "1")
                                    .appendQueryParameter("travelmode", "driving")
                                    .appendQueryParameter("origin", AppCache.getInstance().getOrderLatitude() + "," + AppCache.getInstance().getOrderLongitude())
                                    .appendQueryParameter("destination", branch.getAttributes().getLat() + "," + branch.getAttributes().getLng());
                            startActivity(new Intent(Intent.ACTION_VIEW, builder.build()));
                        });
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(ThemeColors.viewToBitmap(this, view)));
                        marker.setZIndex(0.1f);
                        marker.setTag(String.valueOf(i));
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 11.0F));
                    }
                } else {
                    marker.setIcon(ThemeColors.getMarkerIcon(this, R.drawable.marker_store_unselected));
                    marker.setZIndex(0.5f);
                    marker.setTag(String.valueOf(i));
                }
            }
        }
    }

    /**
     * Switches the location button to its enabled icon tinted with the main color, then replaces
     * the user marker and centers the camera on it at zoom 11.
     */
    @Override
    public void showUserLocation(LatLng latLng) {
        location.setImageResource(R.drawable.ic_location_enabled);
        location.setColorFilter(Color.parseColor(AppCache.getInstance().getColorMain()));
        if (locationMarker != null) {
            locationMarker.remove();
        }
        MarkerOptions marker = new MarkerOptions();
        marker.position(latLng);
        // This local variable shadows the locationMarker field. The field is assigned only through
        // this.locationMarker below.
        BitmapDrawable locationMarker = (BitmapDrawable) ContextCompat.getDrawable(this, R.drawable.marker_location);
        if (locationMarker != null) {
            // Scales the drawable to 110×110 pixels, then draws it onto itself through an SRC_IN
            // filter so its opaque pixels take the main color.
            Bitmap mutableBitmap = Bitmap.createScaledBitmap(locationMarker.getBitmap(), 110, 110, true);
            Canvas canvas = new Canvas(mutableBitmap);
            Paint paint = new Paint();
            paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(AppCache.getInstance().getColorMain()), PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(mutableBitmap, 0, 0, paint);
            marker.icon(BitmapDescriptorFactory.fromBitmap(mutableBitmap));
        }
        // An anchor of (0.5, 0.5) centers the dot on the position, unlike the bottom-anchored
        // store pins.
        marker.anchor(0.5F, 0.5F);
        if (map != null) {
            this.locationMarker = map.addMarker(marker);
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11.0F));
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void showError(String message) {
        // Makes the same onSecondaryAction call as showBranches, then shows the message as a short
        // toast.
        onSecondaryAction();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (BranchesPresenter) presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets the content view and binds it before the presenter is built, and the presenter
        // receives this activity as its view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branches);
        ButterKnife.bind(this);
        this.presenter = new BranchesPresenterImpl(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPrimaryAction runs only while the map is not ready yet, but presenter.start runs on
        // every resume.
        if (map == null)
            onPrimaryAction();
        presenter.start();
    }

    /**
     * Request code 1 here is answered in onRequestPermissionsResult. Once permission is held, each
     * call creates a new LocationProvider and hands it to the presenter.
     */
    public final void startLocating() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]
                    {Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            presenter.requestLocationUpdates(new LocationProvider(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from startResolutionForResult in requestLocationSettings. startLocating
        // runs whatever resultCode the dialog returned.
        if (requestCode == 1) {
            startLocating();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, matching the single permission requested each time, and a
        // denial does nothing. Code 1 retries startLocating, and code 2 passes the call on to the
        // presenter.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                startLocating();
            } else if (requestCode == 2) {
                presenter.onCallPermissionGranted();
            }
        }
    }
}
