/*
 * A callback that ignores both outcomes, used where the result does not matter, such as removing a
 * redemption.
 */
package account.profile;

import app.api.callback.Callback2;

public final class EmptyApiCallback implements Callback2 {
    @Override
    public void onError(Object obj) {

    }

    @Override
    public void onSuccess(Object obj) {

    }
}
