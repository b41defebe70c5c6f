/*
 * Turns the customer address list into the order's delivery address. LoginPresenter.fetchCustomer
 * starts this flow when it uploads a pending delivery address, and AddressLoadCallback requests
 * the list that arrives here. The first address returned is written into AppCache as the order
 * address, and the order type is set to DELIVERY.
 */
package login;

import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderType;

import java.util.ArrayList;
import java.util.List;

import app.api.callback.Callback2;
import app.cart.AppCache;
import app.functions.SharedHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddressListCallback implements Callback2 {
    @Override
    public void onSuccess(Object result) {
        try {
            // The result is parsed again from its string form, so either a JSONObject or raw JSON
            // text is accepted. Each entry of the data array becomes one Address.
            JSONObject jsonObject = new JSONObject(result.toString());
            JSONArray dataArray = jsonObject.getJSONArray("data");
            List<Address> addresses = new ArrayList<>();
            for (int i = 0; i < dataArray.length(); i++) {
                addresses.add(Address.parseAddress(dataArray.getJSONObject(i)));
            }

            // An empty list leaves the cached order type and addresses unchanged.
            if (addresses.size() > 0) {
                Address address = addresses.get(0);

                AppCache.getInstance().setOrderType(OrderType.DELIVERY);
                AppCache.getInstance().setOrderAddress(address);
                // Clearing the pending delivery address keeps fetchCustomer from uploading it
                // again, because it uploads only while this value is not null.
                AppCache.getInstance().setOrderDeliveryAddress(null);
            }
        } catch (JSONException e) {
            // A malformed response is only printed, and the cache stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object result) {
        SharedHelpers.logError(result);
    }
}
