/*
 * Wraps the promotion check in an RxJava Single source. On subscribe it posts the stored params,
 * and the response is emitted as the single's value. An error goes to the presenter's handleError
 * instead of the emitter. The request is sent anew on each subscription.
 */
package orders;

import com.google.gson.JsonObject;

import app.api.callback.Callback2;
import app.cart2.CartPresenter;
import app.remote.CouponApiClient;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Sends the cart with the chosen campaign for validation when subscribed; the response is emitted,
 * a failure goes to the presenter's error handling.
 */
public final class ApplyCampaignRequest implements SingleOnSubscribe<Object> {
    public final CartPresenter presenter;
    public final JsonObject params;

    public ApplyCampaignRequest(CartPresenter presenter, JsonObject params) {
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public final void subscribe(final SingleEmitter<Object> emitter) {
        // A new coupon client is made for each subscription.
        CouponApiClient.create().checkPromotion(params, new Callback2() {
            @Override
            public final void onSuccess(Object data) {
                emitter.onSuccess(data);
            }

            @Override
            public final void onError(Object error) {
                // The emitter gets no error here; the presenter's handler deals with the failure.
                presenter.handleError(error);
            }
        });
    }
}
