/*
 * Returning true consumes each marker click, so the map skips its default centring and info
 * window.
 */
package com.ixravel.cart.views;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {

        @Override
        public boolean onMarkerClick(Marker marker) {
            return true;
        }

    }
