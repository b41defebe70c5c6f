/*
 * Wraps the fused location client. start registers one callback for high-accuracy updates on the
 * main thread, and stop unregisters that same callback. From each result, the newest fix is passed
 * to the listener.
 */
package location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

/**
 * Fused location updates for the order-type screen; each fix goes to listener until stop().
 */
public class LocationProvider {
    /**
     * May be null or set at any time; fixes that arrive while it is null are dropped.
     */
    public Listener listener;
    public final FusedLocationProviderClient client;

    public final LocationCallback callback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            // A result may batch several fixes, and only the latest is reported.
            Location location = result.getLastLocation();
            if (location != null && listener != null)
                listener.onLocationChanged(location);
        }
    };

    public LocationProvider(Activity activity) {
        this.client = LocationServices.getFusedLocationProviderClient(activity);
    }

    // The caller checks the location permission before starting.
    @SuppressLint("MissingPermission")
    public void start() {
        // The interval of 60000 ms asks for about one update per minute, at high-accuracy
        // priority.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 60000L).build();
        // The main looper makes onLocationChanged run on the UI thread.
        client.requestLocationUpdates(request, callback, Looper.getMainLooper());
    }

    public void stop() {
        // Removing the same callback object that start registered is what ends the updates.
        client.removeLocationUpdates(callback);
    }

    public interface Listener {
        void onLocationChanged(Location location);
    }
}
