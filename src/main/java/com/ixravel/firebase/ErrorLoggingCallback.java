package com.ixravel.firebase;

import app.api.callback.Callback2;
import app.functions.SharedHelpers;

/**
 * Callback whose success is ignored and whose error is passed to SharedHelpers.logError.
 */
public final class ErrorLoggingCallback implements Callback2 {

    @Override
    public final void onSuccess(Object response) {

    }

    @Override
    public final void onError(Object error) {
        SharedHelpers.logError(error);
    }
}
