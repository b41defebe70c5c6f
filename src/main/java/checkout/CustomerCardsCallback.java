/*
 * Parses a saved-cards response: it takes the data array, maps it to CustomerCard objects with the
 * shared Gson, and stores them in AppCache as JSON text. A JSON parse failure is printed and
 * leaves the cache unchanged, and error callbacks do nothing.
 */
package checkout;

import app.api.callback.Callback2;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cart.AppCache;
import app.functions.SharedHelpers;

public final class CustomerCardsCallback implements Callback2 {

    @Override
    public void onSuccess(Object data) {
        try {
            JSONObject root = new JSONObject(data.toString());
            JSONArray cards = root.getJSONArray("data");

            Type listType = new CustomerCardListTypeToken().getType();
            List<CustomerCard> customerCards = SharedHelpers.gson().fromJson(cards.toString(), listType);

            // The list is written back out with a default Gson, so the cached text is Gson's own
            // form of the parsed cards rather than the raw response.
            Gson gson = new Gson();
            AppCache.getInstance().setCustomerCards(gson.toJson(customerCards));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error) {

    }
}
