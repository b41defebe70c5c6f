/*
 * Does nothing on success and logs errors; navigateNext and UserIdCallback use it for language
 * updates.
 */
package app.home;

import app.api.callback.Callback2;
import app.functions.SharedHelpers;

// used to handle error only
public final class LogErrorCallback implements Callback2 {

    @Override
    public void onSuccess(Object response) {

    }

    @Override
    public void onError(Object o) {
        SharedHelpers.logError(o);
    }
}
