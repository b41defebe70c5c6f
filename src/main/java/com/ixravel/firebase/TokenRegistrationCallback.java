/*
 * Handles the reply to token registration. It reads data.id from the JSON response, saves it as
 * the device id and then reports the current language for that device; on failure it logs the
 * error.
 */
package com.ixravel.firebase;

import app.remote.ApiClient;

import app.api.callback.Callback2;

import app.functions.SharedHelpers;

import app.cart.AppPreferences;
import app.cart.LanguageManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenRegistrationCallback implements Callback2 {

    @Override
    public final void onSuccess(Object response) {
        try {
            // A body that is not JSON, or that lacks data or id, throws JSONException, so no
            // device id is saved and no language update is sent.
            JSONObject jSONObjectDeviceToken = new JSONObject(response.toString()).getJSONObject("data");
            String id = jSONObjectDeviceToken.getString("id");
            AppPreferences.instance.setDeviceId(id);
            if (!AppPreferences.instance.getDeviceId().isEmpty()) {
                ApiClient.utilities().updateLanguage(AppPreferences.instance.getDeviceId(), LanguageManager.getInstance().getLanguageCode(), new ErrorLoggingCallback());
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onError(Object error) {
        SharedHelpers.logError(error);
    }
}
