/*
 * Handles the reply to sendPushNotification from registerDevice by storing data.id as the device
 * id. If that id is non-empty, it then sends the current language code for it. The nested callback
 * ignores success of that update and only logs errors.
 */
package app.main.ui;

import org.json.JSONException;
import org.json.JSONObject;

import app.remote.ApiClient;
import app.api.callback.Callback2;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.functions.SharedHelpers;

public final class CustomerRegistrationCallback implements Callback2 {
    @Override
    public void onSuccess(Object jsonObject) {
        try {
            JSONObject jsonObject_ = new JSONObject(jsonObject.toString());
            final JSONObject data = jsonObject_.getJSONObject("data");
            AppPreferences.instance.setDeviceId(data.getString("id"));
            // Re-reads the id from preferences after storing it, so an empty id skips the language
            // update.
            if (!AppPreferences.instance.getDeviceId().isEmpty()) {
                ApiClient.utilities().updateLanguage(AppPreferences.instance.getDeviceId(), LanguageManager.getInstance().getLanguageCode(), new VisitorIdCallback());
            }
        } catch (JSONException e) {
            // A reply without data or data.id throws before setDeviceId, so the stored device id
            // stays unchanged and the error is only printed.
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Object error) {
        SharedHelpers.logError(error);
    }

    public static final class VisitorIdCallback implements Callback2 {
        @Override
        public void onSuccess(Object jsonObject) {
        }

        @Override
        public void onError(Object error) {
            SharedHelpers.logError(error);
        }
    }
}
