package com.ixravel.cart.views;

import maps.MapController;
import maps.MapReadyListener;

/**
 * Keeps the store coordinates so they can be used once the map finishes loading.
 */
public final class MapReadyCallback implements MapReadyListener {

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
        public void onMapReady(MapController map) {
            // Storing the map on the fragment lets the camera listener reach it later.
            fragment.map = map;
            fragment.map.getUiSettings().hideZoomControls();
            fragment.map.getUiSettings().showMyLocationButton();
            fragment.map.getUiSettings().hideCompass();
            // The handler named CameraIdleListener is registered for my-location clicks.
            fragment.map.setOnMyLocationClickListener(new CameraIdleListener(this));
            fragment.map.setOnMarkerClickListener(new MarkerClickListener());
        }
    }
