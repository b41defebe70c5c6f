/*
 * Sends store lookups through a LocationHandler created for each instance from the shared client.
 * Both methods pass the store id and the current JSON headers and send through
 * BaseRequest.enqueue, so results arrive via LoggingJsonCallback; isStoreOpen also passes the
 * order type.
 */
package app.remote;

import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import com.ixravel.solosdk.api.handlers.LocationHandler;
import okhttp3.ResponseBody;
import retrofit2.Call;

public final class StoreApiClient extends BaseRequest {

    public LocationHandler handler;

    public StoreApiClient() {
        handler = app.api.callback.ApiClient.instance.createService(LocationHandler.class);
    }

    public final void isStoreOpen(String storeId, String orderType, Callback2 cb) {
        Call<ResponseBody> request = handler.isOpen(storeId, orderType, HeadersProvider.instance.getJsonHeaders());
        enqueue(request, cb);
    }

    public final void getStoreDetails(String storeId, Callback2 cb) {
        Call<ResponseBody> request = handler.getStoreDetails(storeId, HeadersProvider.instance.getJsonHeaders());
        enqueue(request, cb);
    }
}
