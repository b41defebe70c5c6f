/*
 * Handles the Graph user-info reply for the guest screen. When the reply carries an email, it
 * triggers the activity's primary action and passes that email with the stored token to the
 * presenter's Facebook login. Otherwise it shows a translated error through the activity's
 * showError.
 */
package app.auth;

import com.ixravel.auth.views.GuestActivity;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

import app.cart.AppCache;

public final class GuestLoginCallback implements GraphRequest.GraphJSONObjectCallback {
    public final GuestActivity activity;
    public final String token;

    public GuestLoginCallback(GuestActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public final void onCompleted(JSONObject response, GraphResponse graphResponse) {
        if (response.has("email")) {
            try {
                activity.onPrimaryAction();
                activity.presenter.loginWithFacebook(response.getString("email"), token);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached when the reply has no email or reading it throws, because the success path
        // returns early.
        activity.showError(AppCache.getInstance().getTranslation("facebook_error"));
    }
}
