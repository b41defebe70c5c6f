/*
 * Turns an address-list response into Address objects and, if there is at least one, makes the
 * first the cached order address for a delivery order.
 */
package customer.login;

import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderType;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.cart.AppCache;
import app.functions.SharedHelpers;

public final class AddressListCallback implements Callback2 {

    @Override
    public void onError(Object messgae) {
        SharedHelpers.logError(messgae);
    }

    @Override
    public void onSuccess(Object responseObject) {
        try {
            JSONObject successResponse = new JSONObject(responseObject.toString());
            JSONArray dataJSONArray = successResponse.getJSONArray("data");

            // Every entry is parsed before any cache write, so a malformed entry aborts the whole
            // update through the JSONException catch.
            List<Address> addresses = new LinkedList<>();
            for (int i = 0; i < dataJSONArray.length(); i++) {
                JSONObject object = dataJSONArray.getJSONObject(i);
                Address address = Address.parseAddress(object);
                addresses.add(address);
            }

            // With an empty data array nothing is written, and the cached order type and addresses
            // stay as they were.
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                AppCache.getInstance().setOrderType(OrderType.DELIVERY);
                AppCache.getInstance().setOrderAddress(address);
                // onCustomerLoggedIn creates an address only while this pending value is non-null,
                // so clearing it stops a later login from creating the same address again.
                AppCache.getInstance().setOrderDeliveryAddress(null);
            }
        } catch (JSONException error) {
            error.printStackTrace();
        }
    }
}
