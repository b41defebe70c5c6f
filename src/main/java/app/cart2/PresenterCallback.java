/*
 * Connects a Callback2 to an RxJava emitter. Success emits the result once and then completes the
 * stream. An error goes to the presenter's handleError, and the emitter is left neither errored
 * nor completed.
 */
package app.cart2;

import app.api.callback.Callback2;
import io.reactivex.ObservableEmitter;

public final class PresenterCallback implements Callback2 {
    public final CartPresenter presenter;

    public final ObservableEmitter callbackTarget;

    public PresenterCallback(CartPresenter presenter, ObservableEmitter callbackTarget) {
        this.presenter = presenter;
        this.callbackTarget = callbackTarget;
    }

    public final void onError(Object obj) {
        this.presenter.handleError(obj);
    }

    public final void onSuccess(Object obj) {
        this.callbackTarget.onNext(obj);
        this.callbackTarget.onComplete();
    }
}
