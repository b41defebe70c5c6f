/*
 * Handles the device registration that syncPendingData makes for a device without an id. It stores
 * the device id the server returns, then sends the current language code, and AfterIdSyncCallback
 * closes the chain.
 */
package login;

import app.api.callback.Callback2;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.functions.SharedHelpers;

import org.json.JSONException;
import org.json.JSONObject;

import app.remote.ApiClient;

public final class UserIdCallback implements Callback2 {
    @Override
    public void onSuccess(Object result) {
        try {
            JSONObject jsonObject = new JSONObject(result.toString());
            jsonObject = jsonObject.getJSONObject("data");
            AppPreferences.instance.setDeviceId(jsonObject.getString("id"));

            // An empty id is stored but triggers no language update, so syncPendingData will
            // register the device again next time.
            if (!AppPreferences.instance.getDeviceId().isEmpty()) {
                ApiClient.utilities().updateLanguage(AppPreferences.instance.getDeviceId(), LanguageManager.getInstance().getLanguageCode(), new AfterIdSyncCallback());
            }
        } catch (JSONException e) {
            // On malformed JSON the device id is left as it was, and no language update is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object result) {
        SharedHelpers.logError(result);
    }
}
