package com.ixravel.cart.views;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.main.MainActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Moves the camera to the store, turns on the my-location layer and drops a store marker.
 */
public final class CameraIdleListener implements GoogleMap.OnMapLoadedCallback {
        public final MapReadyCallback mapReadyCallback;

        public CameraIdleListener(MapReadyCallback callback) {
            this.mapReadyCallback = callback;
        }

        @Override
        public void onMapLoaded() {

            // Zoom level 15 frames the area around the store.
            mapReadyCallback.fragment.map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(mapReadyCallback.latitude, mapReadyCallback.longitude), 15f
            ));

            // A host activity that is not a MainActivity throws in the cast, and the layer throws
            // without the location permission; either error is logged and the marker is still added.
            try {
                MainActivity activity = ((MainActivity) mapReadyCallback.fragment.getActivity());

                if (activity != null) {
                    mapReadyCallback.fragment.map.setMyLocationEnabled(true);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            final MarkerOptions aStoreMarker = new MarkerOptions();
            aStoreMarker.position(new LatLng(mapReadyCallback.latitude,
                    mapReadyCallback.longitude));
            mapReadyCallback.fragment
                    .map.addMarker(aStoreMarker);



        }

    }
