/*
 * Follows a successful address upload by requesting the customer's address list, which
 * AddressListCallback then handles. Failures are only logged.
 */
package login;

import app.api.callback.Callback2;
import app.cart.AppPreferences;
import app.functions.SharedHelpers;

import app.remote.ApiClient2;

public final class AddressLoadCallback implements Callback2 {
    @Override
    public void onSuccess(Object result) {
        // The customer id is read from AppPreferences, which fetchCustomer fills before it starts
        // the upload.
        ApiClient2.getInstance().getAddresses(AppPreferences.instance.getCustomer().getId(), new AddressListCallback());
    }

    @Override
    public void onError(Object result) {
        SharedHelpers.logError(result);
    }
}
