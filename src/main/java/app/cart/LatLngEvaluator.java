/*
 * Lets Android property animators animate a map LatLng by passing each frame's fraction and
 * endpoints to the supplied LatLngInterpolator.
 */
package app.cart;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngEvaluator implements TypeEvaluator<LatLng> {
    public final LatLngInterpolator interpolator;

    public LatLngEvaluator(LatLngInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
        // Animators may pass fractions outside 0 to 1 when an overshooting time interpolator is
        // used, and that fraction reaches the interpolator unchanged.
        return interpolator.interpolate(fraction, startValue, endValue);
    }
}
