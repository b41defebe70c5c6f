/*
 * Moves the driver marker on the order screen's map to a new target position. When a marker
 * exists, it starts a MarkerAnimator on a new Handler that glides the marker from where it is now.
 * Otherwise it places a new, centered driver marker. MarkerAnimator reads the activity and the
 * target back from this object's public fields.
 */
package com.ixravel.history.views;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.durratchina.android.R;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.MarkerOptions;

import app.cart.LatLngInterpolator;
import app.cart.ThemeColors;

    /**
     * Update the driver position
     */
    public final class DriverMarkerUpdater implements Runnable {
        public final OrderActivity activity;
        public final LatLng position;

        public DriverMarkerUpdater(OrderActivity activity, String arrivingIn, LatLng position) {
            this.activity = activity;
            this.position = position;

        }

        @Override
        public void run() {
            // animate marker
            if (activity.driverMarker != null) {
                LatLngInterpolator sphericalUtil = new LatLngInterpolator.SphericalInterpolator();
                LatLng startPosition = activity.driverMarker.getPosition();
                // The Handler uses the current thread's looper, which is the UI thread when this
                // runs through runOnUiThread, so each animation frame runs there too.
                Handler handler = new Handler();
                long start = SystemClock.uptimeMillis();
                Interpolator interpolator = new LinearInterpolator();
                handler.post(new MarkerAnimator(DriverMarkerUpdater.this, start, interpolator, sphericalUtil, startPosition, handler));
            } else {
                // With no marker yet there is nothing to animate from. This branch needs
                // activity.map to be set.
                MarkerOptions options = new MarkerOptions();
                options.position(position);
                options.anchor(0.5f, 0.5f);
                options.icon(ThemeColors.getMarkerIcon(activity, R.drawable.ic_marker_driver));
                activity.driverMarker = activity.map.addMarker(options);
            }
        }

    }
