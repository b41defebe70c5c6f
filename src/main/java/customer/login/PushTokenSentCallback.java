/*
 * Ends the push-registration chain: a failed language update is logged, and success needs no
 * further action.
 */
package customer.login;

import app.api.callback.Callback2;
import app.functions.SharedHelpers;

public final class PushTokenSentCallback implements Callback2 {

    @Override
    public void onError(Object message) {
        SharedHelpers.logError(message);
    }

    @Override
    public void onSuccess(Object response) {

    }
}
