/*
 * A Callback2 that ignores both success and error results.
 */
package app.cart2;

import app.api.callback.Callback2;

public final class EmptyApiCallback implements Callback2 {
    public final void onError(Object obj) {
    }

    public final void onSuccess(Object obj) {
    }
}
