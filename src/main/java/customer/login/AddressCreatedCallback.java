/*
 * Handles the reply to an address-creation request: failures are only logged, and success fetches
 * the logged-in customer's address list again for AddressListCallback to cache.
 */
package customer.login;

import app.remote.ApiClient2;
import app.api.callback.Callback2;
import app.cart.AppPreferences;
import app.functions.SharedHelpers;

public final class AddressCreatedCallback implements Callback2 {

    @Override
    public void onError(Object response) {
        SharedHelpers.logError(response);
    }

    @Override
    public void onSuccess(Object responseObject) {
        //upon creating, update address cache with the most recent.
        ApiClient2.getInstance().getAddresses(AppPreferences.instance.getCustomer().getId(), new AddressListCallback());
    }

}
