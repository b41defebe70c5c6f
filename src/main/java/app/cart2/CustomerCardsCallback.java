/*
 * On success, parses the response's "data" array into customer cards and stores them back in
 * AppCache as a JSON string. Errors are ignored, and malformed JSON only prints a stack trace,
 * which leaves the cache unchanged.
 */
package app.cart2;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.cart.AppCache;
import app.functions.SharedHelpers;

public final class CustomerCardsCallback implements Callback2 {
    public final void onError(Object obj) {
    }

    public final void onSuccess(Object obj) {
        try {
            List list = (List) SharedHelpers.gson().fromJson(new JSONObject(obj.toString()).getJSONArray("data").toString(), new CustomerCardListToken().getType());
            AppCache.getInstance().setCustomerCards(new Gson().toJson(list));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
