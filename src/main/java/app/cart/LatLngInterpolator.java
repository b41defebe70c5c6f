/*
 * Defines how a map position is blended between two points for a given animation fraction, with a
 * flat and a great-circle implementation.
 */
package app.cart;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngInterpolator {
    LatLng interpolate(float fraction, LatLng a, LatLng b);

    final class LinearInterpolator2 implements LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            // Blends latitude and longitude separately in a straight line. For example, fraction
            // 0.5 from (0,0) to (10,20) gives (5,10).
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lng = (b.longitude - a.longitude) * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }

    final class SphericalInterpolator implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng from, LatLng to){
            double fromLat = Math.toRadians(from.latitude);
            double fromLng = Math.toRadians(from.longitude);
            double toLat = Math.toRadians(to.latitude);
            double toLng = Math.toRadians(to.longitude);
            double cosFromLat = Math.cos(fromLat);
            double cosToLat = Math.cos(toLat);
            // Central angle between the two points, found with the haversine formula.
            double angle = Math.asin(Math.sqrt(Math.pow(Math.sin((fromLat - toLat) / 2), 2) +
                    cosFromLat * cosToLat * Math.pow(Math.sin((fromLng - toLng) / 2), 2)))*2;
            double sinAngle = Math.sin(angle);
            // A sine near zero means the points coincide or are antipodal, where the slerp weights
            // would divide by about zero, so the start point is returned.
            if (sinAngle < 1E-6) {
                return from;
            }
            // Spherical linear interpolation weights. Example: from (0,0) to (0,90) the angle is
            // pi/2, both weights are about 0.7071 at fraction 0.5, and the result is (0,45).
            double a = Math.sin((1 - fraction) * angle) / sinAngle;
            double b = Math.sin(fraction * angle) / sinAngle;
            double x = a * cosFromLat * Math.cos(fromLng) + b * cosToLat * Math.cos(toLng);
            double y = a * cosFromLat * Math.sin(fromLng) + b * cosToLat * Math.sin(toLng);
            double z = a * Math.sin(fromLat) + b * Math.sin(toLat);
            // Converts the blended unit vector back to latitude and longitude in radians, and then
            // to degrees.
            double resultLat = Math.atan2(z, Math.sqrt(x * x + y * y));
            double resultLng = Math.atan2(y, x);
            return new LatLng(Math.toDegrees(resultLat), Math.toDegrees(resultLng));
        }
    }
}
