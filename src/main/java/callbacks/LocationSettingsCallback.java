/*
 * Completes a location settings check for PickupBranchActivity. getResult with ApiException
 * rethrows a failed check, so reaching the next line means the settings are satisfied and the
 * activity asks for the location permission. A resolution-required failure is cast to
 * ResolvableApiException, and the system dialog is launched with requestCode, which the activity
 * gets back in onActivityResult. Other failures are only logged.
 */
package callbacks;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ixravel.subscription.branch.PickupBranchActivity;

/**
 * Result of the pickup-branch screen's location settings check: when the settings are fine the
 * location permission is asked for; when the user can fix them, the system dialog is shown with
 * the given request code.
 */
public final class LocationSettingsCallback implements OnCompleteListener<LocationSettingsResponse> {
    public final PickupBranchActivity activity;
    /**
     * Passed through to startResolutionForResult so the activity can tell this dialog's result
     * apart in onActivityResult.
     */
    public final int requestCode;

    public LocationSettingsCallback(PickupBranchActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onComplete(Task<LocationSettingsResponse> task) {
        try {
            // Throws the task's ApiException when the check failed, which skips the permission
            // request.
            task.getResult(ApiException.class);
            activity.requestLocationPermission();
        } catch (ApiException exception) {
            exception.printStackTrace();
            // 6: RESOLUTION_REQUIRED
            if (exception.getStatusCode() == 6) {
                // The cast relies on a status-6 exception being a ResolvableApiException.
                try {
                    ((ResolvableApiException) exception).startResolutionForResult(activity, requestCode);
                } catch (IntentSender.SendIntentException e) {
                    // If the dialog cannot be launched, the failure is only logged and no
                    // permission request follows.
                    e.printStackTrace();
                }
            }
        }
    }
}
