/*
 * A Callback2 that does nothing on success and only logs errors through the shared helper.
 */
package app.concepts;

import app.api.callback.Callback2;
import app.functions.SharedHelpers;

public final class FallbackCallback implements Callback2 {

    @Override
    public void onSuccess(Object response) {

    }

    @Override
    public void onError(Object error) {
        SharedHelpers.logError(error);
    }
}
