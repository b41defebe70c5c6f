/*
 * Handles the Graph user-info reply after a Facebook login on the auth screen. When the reply
 * carries an email, it triggers the activity's primary action and passes that email with the
 * stored token to the presenter's Facebook login. Otherwise it shows a translated error toast.
 */
package app.auth;

import com.ixravel.auth.views.AuthActivity;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

import app.cart.AppCache;

public final class FacebookLoginCallback implements GraphRequest.GraphJSONObjectCallback {
    public final AuthActivity activity;
    public final String token;

    public FacebookLoginCallback(AuthActivity activity, String token) {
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
        activity.showToast(AppCache.getInstance().getTranslation("facebook_error"));
    }
}
