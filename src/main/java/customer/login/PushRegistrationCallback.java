package customer.login;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiClient;
import app.api.callback.Callback2;
import app.cart.AppPreferences;
import app.cart.LanguageManager;

public final class PushRegistrationCallback implements Callback2 {
    @Override
    public void onError(Object response) {
        com.bumptech.glide.e.z(response);
    }

    @Override
    public void onSuccess(Object responseObject) {
        try {
            JSONObject dataResponse = new JSONObject(responseObject.toString());
            JSONObject attributes = dataResponse.getJSONObject("data");
            AppPreferences.INSTANCE.setDeviceID(attributes.getString("id"));

            if (!AppPreferences.INSTANCE.getDeviceID().isEmpty()) {
                ApiClient.getInstance().updateDeviceLanguage(
                        AppPreferences.INSTANCE.getDeviceID(),
                        LanguageManager.getInstance().getLanguageCode(),
                        new PushTokenSentCallback()
                );
            }
        } catch (JSONException error) {
            error.printStackTrace();
        }
    }
}
