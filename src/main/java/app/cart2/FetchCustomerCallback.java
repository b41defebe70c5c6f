/*
 * Callback for a customer request: on success, the response's "data" object is parsed into a
 * Customer and stored in AppPreferences, and errors are only logged.
 */
package app.cart2;

import com.ixravel.solosdk.api.models.objects.Customer;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.cart.AppPreferences;
import app.functions.SharedHelpers;

/**
 * Stores the refreshed customer from a customer response; a failed refresh keeps the stored one.
 */
public final class FetchCustomerCallback implements Callback2 {

    @Override
    public final void onError(Object error) {
        SharedHelpers.logError(error);
    }

    @Override
    public final void onSuccess(Object data) {
        // Data that is not a JSONObject is ignored. A missing "data" key throws JSONException,
        // which is printed, so nothing is written in either case.
        if (data instanceof JSONObject) {
            try {
                JSONObject customerData = ((JSONObject) data).getJSONObject("data");
                Customer customer = SharedHelpers.gson().fromJson(customerData.toString(), Customer.class);
                AppPreferences.instance.setCustomer(customer);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
