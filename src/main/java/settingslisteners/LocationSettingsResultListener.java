/*
 * Completion listener for the addresses screen's location settings check. A successful result goes
 * straight on to the permission request. An ApiException with the resolution status opens the
 * system dialog, whose answer returns to the activity. Any other failure is only logged.
 */
package settingslisteners;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ixravel.addresses.views.AddressesActivity;

/**
 * Result of the address screen's location settings check: when the settings are fine the location
 * permission is asked for; when the user can fix them, the system dialog is shown and its answer
 * comes back through onActivityResult with request code 1.
 */
public final class LocationSettingsResultListener implements OnCompleteListener<LocationSettingsResponse> {
    public final AddressesActivity activity;

    public LocationSettingsResultListener(AddressesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<LocationSettingsResponse> task) {
        try {
            // getResult rethrows the task's failure as an ApiException when it is of that type,
            // and that routes control to the catch block instead of to the permission request.
            task.getResult(ApiException.class);
            activity.requestLocationPermission();
        } catch (ApiException exception) {
            exception.printStackTrace();
            // 6: RESOLUTION_REQUIRED
            if (exception.getStatusCode() == 6) {
                // The cast relies on resolution-required failures from the settings check being
                // ResolvableApiException; if launching the dialog fails, this is only logged and
                // nothing else is asked of the user.
                try {
                    ((ResolvableApiException) exception).startResolutionForResult(activity, 1);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
