package app.main.ui;

import app.api.callback.Callback2;

/**
 * Callback that ignores success and only logs errors.
 */
public final class LoggingCallback implements Callback2 {
    @Override
    public void onSuccess(Object jsonObject) {
    }

    @Override
    public void onError(Object error) {
        com.bumptech.glide.e.z(error);
    }
}
