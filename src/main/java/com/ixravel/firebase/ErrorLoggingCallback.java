package com.ixravel.firebase;

import app.api.callback.Callback2;

import com.bumptech.glide.e;

/**
 * Callback whose success is ignored and whose error is passed to e.z.
 */
public final class ErrorLoggingCallback implements Callback2 {

    @Override
    public final void onSuccess(Object response) {

    }

    @Override
    public final void onError(Object error) {
        e.z(error);
    }
}
