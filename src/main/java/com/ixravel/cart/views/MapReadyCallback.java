/*
 * Receives the asynchronously loaded map for the pick-up dialog and stores it on the fragment. It
 * hides the zoom controls and compass, keeps the my-location button, and registers a marker-click
 * handler and the listener that positions the camera once the map has loaded.
 */
package com.ixravel.cart.views;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class MapReadyCallback implements OnMapReadyCallback {

        public final DynamicPickUpDialogFragment fragment;
        public final double latitude;
        public final double longitude;

        public MapReadyCallback(DynamicPickUpDialogFragment fragment,
                                double storeLat, double storeLng) {

            this.fragment = fragment;
            this.latitude = storeLat;
            this.longitude = storeLng;
        }

        @Override
        public void onMapReady(GoogleMap map) {
            // Assigned first, because the map-loaded listener reads the map through this fragment.
            fragment.map = map;
            fragment.map.getUiSettings().setZoomControlsEnabled(false);
            fragment.map.getUiSettings().setMyLocationButtonEnabled(true);
            fragment.map.getUiSettings().setCompassEnabled(false);
            fragment.map.setOnMapLoadedCallback(new CameraIdleListener(this));
            fragment.map.setOnMarkerClickListener(new MarkerClickListener());
        }
    }
