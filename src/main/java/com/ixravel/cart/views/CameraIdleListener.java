package com.ixravel.cart.views;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.main.MainActivity;

import camera.CameraUpdateFactory;
import maps.MapController;
import markers.MarkerOptions;
import app.cart.ThemeColors;

/**
 * Moves the camera to the store, sets the location colour and drops a store marker.
 */
public final class CameraIdleListener implements MapController.MyLocationClickListener {
        public final MapReadyCallback mapReadyCallback;

        public CameraIdleListener(MapReadyCallback callback) {
            this.mapReadyCallback = callback;
        }

        @Override
        public void onCameraIdle() {

            // Zoom level 15 frames the area around the store.
            mapReadyCallback.fragment.map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(mapReadyCallback.latitude, mapReadyCallback.longitude), 15f
            ));

            // A host activity that is not a MainActivity throws in the cast; that error is logged
            // and the marker is still added.
            try {
                MainActivity activity = ((MainActivity) mapReadyCallback.fragment.getActivity());

                if (activity != null) {
                    mapReadyCallback.fragment.map.setMyLocationColor(ThemeColors.withAlpha(activity,
                            255));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // One more marker is added on every callback.
            final MarkerOptions aStoreMarker = new MarkerOptions();
            aStoreMarker.position(new LatLng(mapReadyCallback.latitude,
                    mapReadyCallback.longitude));
            mapReadyCallback.fragment
                    .map.addMarker(aStoreMarker);



        }

    }
