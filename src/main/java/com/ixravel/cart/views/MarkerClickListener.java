package com.ixravel.cart.views;

import maps.MapController;
import markers.MapMarker;

/**
 * Marker taps are consumed and do nothing.
 */
public final class MarkerClickListener implements MapController.MarkerClickCallback {

        @Override
        public void onMarkerClick(MapMarker marker) {

        }

    }
