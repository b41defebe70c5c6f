/*
 * Builds Retrofit requests for customer orders, profile, addresses, loyalty, redemptions, saved
 * cards and favourites. The constructor keeps a reports handler for type 1 and swaps in a
 * customers handler for any other type. Every request method casts to CustomersHandler, so these
 * methods work only on clients from create(), getInstance() or another type other than 1. Each
 * builds its call with the current JSON headers and hands it to BaseRequest.enqueue, which answers
 * through LoggingJsonCallback.
 */
package app.remote;

import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.handlers.ReportsHandler;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

public final class ApiClient2 extends BaseRequest {

    /**
     * Filled lazily by getInstance() and reused after that; nothing in this class resets it.
     */
    public static ApiClient2 instance;
    public Object handler = app.api.callback.ApiClient.instance.createService(ReportsHandler.class);

    // 1 keeps the reports handler, anything else switches to the customers handler
    public ApiClient2(int type) {
        if (type != 1) {
            handler = app.api.callback.ApiClient.instance.createService(CustomersHandler.class);
        }
    }

    public final static ApiClient2 create() {
        return new ApiClient2(0);
    }

    /**
     * Builds the shared client on the first call through create(), so it always holds a customers
     * handler; later calls return that same object.
     */
    public final static ApiClient2 getInstance() {
        if (instance == null)
            instance = create();
        return instance;
    }



    public final void getOrders(String customerId, String orderType, Callback2 cb) {
        // The header map is fetched from HeadersProvider on every call, so header changes made
        // between requests apply to later ones.
        Call<ResponseBody> request = ((CustomersHandler) handler).getCustomerOrders(HeadersProvider.instance.getJsonHeaders(), customerId, "1", orderType);
        enqueue(request, cb);
    }

    public final void getCustomer(String customerId, Callback2 cb) {
        Call<ResponseBody> request = ((CustomersHandler) handler).getCustomerByID(HeadersProvider.instance.getJsonHeaders(), customerId);
        enqueue(request, cb);
    }

    public final void getAddresses(String customerId, Callback2 cb) {
        Call<ResponseBody> request = ((CustomersHandler) handler).getAllCustomerAddresses(HeadersProvider.instance.getJsonHeaders(), customerId, "1");
        enqueue(request, cb);
    }

    public final void createCustomerAddress(CreateCustomerAddressBody body,String customerId, Callback2 cb) {
        // The handler takes headers, customerId, body, then a fixed "1", which is a different
        // order from this method's parameters.
        Call<ResponseBody> request = ((CustomersHandler) handler).createNewCustomerAddress(HeadersProvider.instance.getJsonHeaders(), customerId, body, "1");
        enqueue(request, cb);
    }

    public final void getLoyalty(String customerId, Callback2 cb) {
        Call<ResponseBody> request = ((CustomersHandler) handler).getCustomerLoyalty(HeadersProvider.instance.getJsonHeaders(), customerId);
        enqueue(request, cb);
    }

    public final void removeRedemption(String id, Callback2 cb) {
        // Only the redemption id comes from the caller; the second argument is a fixed string
        // literal.
        Call<ResponseBody> request = ((CustomersHandler) handler).deleteRedemption(HeadersProvider.instance.getJsonHeaders(), "alrajhi", id);
        enqueue(request, cb);
    }

    public final void getSavedCards2(String customerId, Callback2 cb) {
        Call<ResponseBody> request = ((CustomersHandler) handler).getSavedCards(HeadersProvider.instance.getJsonHeaders(), customerId);
        enqueue(request, cb);
    }

    public final void getFavoriteItems(String customerId, String storeId, Callback2 cb) {
        Call<ResponseBody> request = ((CustomersHandler) handler).getAllCustomerFavoriteItems(HeadersProvider.instance.getJsonHeaders(), customerId, storeId);
        enqueue(request, cb);
    }
}
