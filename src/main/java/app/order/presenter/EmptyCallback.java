/*
 * A Callback2 that ignores both the success response and the error message.
 */
package app.order.presenter;

import app.api.callback.Callback2;

public final class EmptyCallback implements Callback2 {
    @Override public void onSuccess(Object response) { }
    @Override public void onError(Object message) { }
}
