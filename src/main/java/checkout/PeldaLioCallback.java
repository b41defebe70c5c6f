/*
 * Handles the reply to the payment intent request that PurchaseCallback sends for the peldalio and
 * money-hash gateways. A successful reply starts the payment SDK with the returned intent id and
 * the view's result launcher, so the payment result comes back through that launcher and not
 * through this class; otherwise the translated payment error is shown.
 */
package checkout;

import app.cart.AppCache;

import com.peldalio.sdk.android.PeldaLio;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioIntent;
import com.ixravel.solosdk.api.models.kotlin.SoloResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PeldaLioCallback implements Callback<SoloResponse<PeldaLioIntent>> {
    public final OrderCheckoutPresenter session;

    public PeldaLioCallback(OrderCheckoutPresenter presenter) {
        this.session = presenter;
    }

    @Override
    public void onResponse(Call<SoloResponse<PeldaLioIntent>> call, Response<SoloResponse<PeldaLioIntent>> response) {
        // A failed response or a network failure shows the payment error, as a failed order does.
        if (response.isSuccessful()) {
            // show money hash screen
            PeldaLio.INSTANCE.start(response.body().getData().getId(), session.view.getPaymentResultLauncher());
        } else {
            session.view.showError(AppCache.getInstance().getTranslation("sorry_error_payment"));
        }
    }

    @Override
    public void onFailure(Call<SoloResponse<PeldaLioIntent>> call, Throwable t) {
        session.view.showError(AppCache.getInstance().getTranslation("sorry_error_payment"));
    }
}
