/*
 * Callback2 that ignores success and passes any error to SharedHelpers.logError; registerDevice
 * uses it for language updates.
 */
package app.main.ui;

import app.api.callback.Callback2;
import app.functions.SharedHelpers;

public final class LoggingCallback implements Callback2 {
    @Override
    public void onSuccess(Object jsonObject) {
    }

    @Override
    public void onError(Object error) {
        SharedHelpers.logError(error);
    }
}
