/*
 * Runs one frame of the driver marker's glide. It places the marker at the interpolated point
 * between startPosition and the updater's target, then posts itself again every 16 ms until three
 * seconds have passed since start. Each frame overwrites the public progress field.
 */
package com.ixravel.history.views;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.LatLng;

import app.cart.LatLngInterpolator;

    public final class MarkerAnimator implements Runnable {
        public final DriverMarkerUpdater driverUpdater;
        public final long start;
        public final Interpolator interpolator;
        public final LatLngInterpolator latLngInterpolator;
        public final LatLng startPosition;
        public final Handler handler;
        public float progress;

        public MarkerAnimator(DriverMarkerUpdater driverUpdater, long start, Interpolator interpolator, LatLngInterpolator latLngInterpolator, LatLng startPosition, Handler handler) {
            this.driverUpdater = driverUpdater;
            this.start = start;
            this.interpolator = interpolator;
            this.latLngInterpolator = latLngInterpolator;
            this.startPosition = startPosition;
            this.handler = handler;
        }

        @Override
        public void run() {
            long elapsed = SystemClock.uptimeMillis() - start;

            final long duration = 3000;
            // Progress is elapsed time over 3000 ms. For example, 1500 ms elapsed gives 0.5, so
            // with the linear interpolator the marker sits halfway along the spherical path.
            progress = (float) elapsed / duration;
            float t = interpolator.getInterpolation(progress);
            driverUpdater.activity.driverMarker.setPosition(latLngInterpolator.interpolate(t, startPosition, driverUpdater.position));
            // The frame whose progress reaches 1.0 or more is the last one; nothing is queued
            // after it.
            if (progress < 1.0) {
                handler.postDelayed(this, 16);
            }
        }
    }
