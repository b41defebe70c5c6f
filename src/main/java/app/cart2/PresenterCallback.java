package app.cart2;

import app.api.callback.Callback2;
import result.ResultHolder;

public final class PresenterCallback implements Callback2 {
    public final CartPresenter presenter;

    public final ResultHolder callbackTarget;

    public PresenterCallback(CartPresenter presenter, ResultHolder callbackTarget) {
        this.presenter = presenter;
        this.callbackTarget = callbackTarget;
    }

    public final void onError(Object obj) {
        this.presenter.handleError(obj);
    }

    /**
     * Assumes the holder is a ResultSink; any other type throws ClassCastException. The result is
     * delivered before completion is signalled.
     */
    public final void onSuccess(Object obj) {
        ((emitter.ResultSink) this.callbackTarget).onResult(obj);
        ((emitter.ResultSink) this.callbackTarget).onComplete();
    }
}
