/*
 * Builds promotion-check and guest-campaign requests. The constructor keeps a notification handler
 * for type 1 and uses a coupons handler for any other type. Both request methods cast to
 * CouponsHandler, so they need a client from create(); a createWithNotifications() instance has no
 * method here that it can serve. Each call goes through enqueue and is answered by
 * LoggingJsonCallback.
 */
package app.remote;

import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.api.callback.PreferencesStore;
import app.api.callback.SoloConfig;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.handlers.CouponsHandler;
import com.ixravel.solosdk.api.handlers.NotificationHandler;
import okhttp3.ResponseBody;
import retrofit2.Call;

import java.util.HashMap;

public final class CouponApiClient extends BaseRequest {

    public Object handler = app.api.callback.ApiClient.instance.createService(NotificationHandler.class);

    // 1 keeps the notification handler, anything else switches to the coupons handler
    public CouponApiClient(int type) {
        if (type != 1) {
            this.handler = app.api.callback.ApiClient.instance.createService(CouponsHandler.class);
        }
    }

    public final static CouponApiClient create() {
        return new CouponApiClient(0);
    }

    public final static CouponApiClient createWithNotifications() {
        return new CouponApiClient(1);
    }

    public final void checkPromotion(JsonObject object, Callback2 cb) {
        // The caller's JsonObject is sent as the request body unchanged; this method adds no
        // fields and checks none.
        Call<ResponseBody> request = ((CouponsHandler) handler).validatePromotion(HeadersProvider.instance.getJsonHeaders(), object);
        enqueue(request, cb);
    }

    public final void loadGuestCampaigns(Callback2 cb) {
        CouponsHandler handler = ((CouponsHandler) this.handler);

        HeadersProvider headersProvider = HeadersProvider.instance;
        PreferencesStore preferencesStore = PreferencesStore.instance;
        // Builds its own four headers instead of calling getJsonHeaders(): the app name comes from
        // SoloConfig, the language from PreferencesStore and the user agent from HeadersProvider.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Solo-App", SoloConfig.instance.appName);
        headers.put("Accept-Language", preferencesStore.getLanguage());
        headers.put("User-Agent", headersProvider.userAgent);


        Call<ResponseBody> request = handler.getGuestCampaigns(headers);
        enqueue(request, cb);
    }
}
