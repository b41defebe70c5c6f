/*
 * Finishes push registration. It reads the device id from the registration response, stores it,
 * and then sends the current language code for that device, with PushTokenSentCallback handling
 * the reply. Failures are only logged or printed and never reach the login screen.
 */
package customer.login;

import org.json.JSONException;
import org.json.JSONObject;

import app.remote.ApiClient;
import app.api.callback.Callback2;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.functions.SharedHelpers;

public final class PushRegistrationCallback implements Callback2 {
    @Override
    public void onError(Object response) {
        SharedHelpers.logError(response);
    }

    @Override
    public void onSuccess(Object responseObject) {
        try {
            JSONObject dataResponse = new JSONObject(responseObject.toString());
            JSONObject attributes = dataResponse.getJSONObject("data");
            // A missing data object or id throws into the catch before anything is stored.
            AppPreferences.instance.setDeviceId(attributes.getString("id"));

            // The id is read back from preferences, and the language update is skipped when it is
            // empty.
            if (!AppPreferences.instance.getDeviceId().isEmpty()) {
                ApiClient.utilities().updateLanguage(
                        AppPreferences.instance.getDeviceId(),
                        LanguageManager.getInstance().getLanguageCode(),
                        new PushTokenSentCallback()
                );
            }
        } catch (JSONException error) {
            error.printStackTrace();
        }
    }
}
