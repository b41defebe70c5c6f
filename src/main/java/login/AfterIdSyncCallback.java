/*
 * Ends the chain started by UserIdCallback. Success needs no further action, and failures are only
 * logged.
 */
package login;

import app.api.callback.Callback2;
import app.functions.SharedHelpers;

public final class AfterIdSyncCallback implements Callback2 {
    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onError(Object result) {
        SharedHelpers.logError(result);
    }
}
