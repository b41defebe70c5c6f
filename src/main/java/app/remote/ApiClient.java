/*
 * Builds Retrofit requests for application, language, menu-category, push-registration and key
 * endpoints on one service handler from the shared app.api.callback.ApiClient. The constructor's
 * int picks the handler, and each method casts it to the interface that method needs, so a method
 * only works on an instance of the matching type: applications() for loadApplication, utilities()
 * for updateLanguage, loadMenuCategories and sendPushNotification, integrations() for loadKeys.
 * Most methods attach the current JSON headers from HeadersProvider and pass the call to
 * BaseRequest.enqueue.
 */
package app.remote;

import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.handlers.ApplicationsHandler;
import com.ixravel.solosdk.api.handlers.IntegrationsHandler;
import com.ixravel.solosdk.api.handlers.UtilitiesHandler;
import okhttp3.ResponseBody;
import retrofit2.Call;

public final class ApiClient extends BaseRequest {

    /**
     * Created before the constructor body runs, so integrations() keeps it while the other types
     * replace it with a second service.
     */
    public Object handler = app.api.callback.ApiClient.instance.createService(IntegrationsHandler.class);

    // 1 keeps the integrations handler, 2 switches to utilities, anything else to applications
    public ApiClient(int type) {
        if (type != 1) {
            if (type != 2) {
                handler = app.api.callback.ApiClient.instance.createService(ApplicationsHandler.class);
                return;
            }
            handler = app.api.callback.ApiClient.instance.createService(UtilitiesHandler.class);
        }
    }

    public final static ApiClient integrations() {
        return new ApiClient(1);
    }

    public final static ApiClient applications() {
        return new ApiClient(0);
    }

    public final static ApiClient utilities() {
        return new ApiClient(2);
    }

    public final void loadApplication(Callback2 cb) {
        // Needs an applications() client; on any other instance the cast throws ClassCastException
        // before a request is built.
        Call<ResponseBody> request = ((ApplicationsHandler) handler).getApplication(HeadersProvider.instance.getJsonHeaders());
        enqueue(request, cb);
    }

    public final void updateLanguage(String id, String lang, Callback2 cb) {
        JsonObject params = new JsonObject();
        params.addProperty("current-language", lang);
        // The language travels in the JSON body under the key current-language, e.g.
        // {"current-language":"ar"}, while id goes as a separate handler argument.
        Call<ResponseBody> request = ((UtilitiesHandler) handler).changeLanguage(id, HeadersProvider.instance.getJsonHeaders(), params);
        enqueue(request, cb);
    }


    public final void loadMenuCategories(String storeId, Callback2 cb) {
        // Does not use enqueue: it stores the call in the inherited request field itself, answers
        // through PlainJsonCallback, and sends no headers from HeadersProvider.
        request = ((UtilitiesHandler) handler).getMenuCategories(storeId);
        request.enqueue(new PlainJsonCallback(cb));
    }


    public final void sendPushNotification(String fcmToken, String deviceId, String mobile, String customerId, Callback2 cb) {
        JsonObject params = new JsonObject();
        params.addProperty("token", fcmToken);
        params.addProperty("device-id", deviceId);
        params.addProperty("customer-id", customerId);
        params.addProperty("mobile", mobile);
        Call<ResponseBody> request = ((UtilitiesHandler) handler).postPushNotif(HeadersProvider.instance.getJsonHeaders(), params);
        enqueue(request, cb);
    }

    public final void loadKeys(String storeId, Callback2 cb) {
        Call<ResponseBody> request = ((IntegrationsHandler) handler).getKeys(storeId, HeadersProvider.instance.getJsonHeaders());
        enqueue(request, cb);
    }
}
