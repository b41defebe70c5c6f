package checkout;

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
        // On a failed response or a network failure nothing is shown to the user.
        if (response.isSuccessful()) {
            // show money hash screen
            PeldaLio.INSTANCE.start(response.body().getData().getId(), session.view.getPaymentResultLauncher());
        }
    }

    @Override
    public void onFailure(Call<SoloResponse<PeldaLioIntent>> call, Throwable t) {
    }
}
