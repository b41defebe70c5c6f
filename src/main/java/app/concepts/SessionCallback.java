/*
 * Handles the push registration response. It reads the session's "id" from the response's "data"
 * object and saves it as the device id. It then sends the current language code for that device,
 * and errors are only logged.
 */
package app.concepts;

import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.api.callback.Callback2;
import app.functions.SharedHelpers;

import org.json.JSONException;
import org.json.JSONObject;

import app.remote.ApiClient;

public final class SessionCallback implements Callback2 {

    @Override
    public void onSuccess(Object response) {
        try {
            // The response's text must be JSON with a "data" object holding "id". Otherwise the
            // JSONException is printed and nothing is stored.
            JSONObject session = new JSONObject(response.toString()).getJSONObject("data");

            AppPreferences.instance.setDeviceId(session.getString("id"));

            // The stored value is read back, and the language update is skipped when it is empty.
            if (!AppPreferences.instance.getDeviceId().isEmpty()) {
                ApiClient.utilities().updateLanguage(AppPreferences.instance.getDeviceId(), LanguageManager.getInstance().getLanguageCode(), new FallbackCallback());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error) {
        SharedHelpers.logError(error);
    }
}
