/*
 * Success callback for a location request that passes a non-null fix to AddressesActivity as a
 * LatLng.
 */
package currentlocation;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.ixravel.addresses.views.AddressesActivity;

/**
 * Hands the device's location, once the presenter has it, to the address screen; no fix (null)
 * leaves the current-location card as it is.
 */
public final class CurrentLocationListener implements OnSuccessListener<Location> {
    public final AddressesActivity activity;

    public CurrentLocationListener(AddressesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Location location) {
        if (location != null) {
            // Only latitude and longitude are kept; accuracy and time are dropped.
            activity.showCurrentLocation(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }
}
