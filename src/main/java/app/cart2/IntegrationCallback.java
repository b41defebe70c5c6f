/*
 * On success, parses the response text and stores its "data" object in AppCache as an Integration,
 * but only when "data" exists and is not JSON null; otherwise the cached value is left as it was.
 * API errors are logged, and malformed JSON prints a stack trace.
 */
package app.cart2;

import com.ixravel.solosdk.api.models.objects.Integration;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.cart.AppCache;
import app.functions.SharedHelpers;

public final class IntegrationCallback implements Callback2 {
    public final void onError(Object obj) {
        SharedHelpers.logError(obj.toString());
    }

    public final void onSuccess(Object obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj.toString());
            if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                Integration integration = SharedHelpers.gson().fromJson(jsonObject.getJSONObject("data").toString(), Integration.class);
                AppCache.getInstance().setIntegration(integration);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
