/*
 * Stores the device id from a response's data object in AppPreferences, then, if it is non-empty,
 * sends the current language code for that device through the utilities API.
 */
package app.home;

import app.remote.ApiClient;
import app.api.callback.Callback2;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.functions.SharedHelpers;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserIdLoader implements Callback2 {

  @Override
  public void onError(Object error) {
    SharedHelpers.logError(error);
  }

  @Override
  public void onSuccess(Object success) {
    try {
      var root = new JSONObject(success.toString());
      var json = root.getJSONObject("data");
      AppPreferences.instance.setDeviceId(json.getString("id"));
      // The id is read back from preferences, so the check reflects what was stored; an empty id
      // skips the language update.
      if (!AppPreferences.instance.getDeviceId().isEmpty()) {
        ApiClient.utilities()
            .updateLanguage(AppPreferences.instance.getDeviceId(),
                LanguageManager.getInstance().getLanguageCode(),
                new Callback2() {
                  @Override
                  public void onError(Object error) {
                    SharedHelpers.logError(error);
                  }

                  // Success of the language update needs no handling.
                  @Override
                  public void onSuccess(Object success) {
                  }
                });
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
