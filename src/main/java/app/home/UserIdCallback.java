/*
 * Handles a push registration reply by storing data.id as the device id. If that id is not empty,
 * it sends the current language code for the device. Errors are logged.
 */
package app.home;

import app.remote.ApiClient;
import app.api.callback.Callback2;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.functions.SharedHelpers;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserIdCallback implements Callback2 {

    @Override
    public void onSuccess(Object response) {
        try {
            JSONObject mainObject = new JSONObject(response.toString());
            JSONObject dataObject = mainObject.getJSONObject("data");
            // A reply without data or data.id throws JSONException before anything is stored, so
            // the language update is skipped.
            AppPreferences.instance.setDeviceId(dataObject.getString("id"));
            if (!AppPreferences.instance.getDeviceId().isEmpty()) {
                ApiClient.utilities().updateLanguage(AppPreferences.instance.getDeviceId(), LanguageManager.getInstance().getLanguageCode(), new LogErrorCallback());
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object o) {
        SharedHelpers.logError(o);
    }
}
