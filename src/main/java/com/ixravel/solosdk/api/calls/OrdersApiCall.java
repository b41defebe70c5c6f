/*
 * Wraps three order requests. Each public method asks the handler made in the constructor for a
 * call, passing the JSON header map from HeadersProvider and the order id. It then hands that call
 * and the caller's callback to the inherited enqueue. The methods share no state other than the
 * handler.
 */
package com.ixravel.solosdk.api.calls;

import com.ixravel.solosdk.api.handlers.OrdersHandler;

import java.util.Map;

import app.remote.BaseRequest;
import app.api.callback.ApiClient;
import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.QueryMap;

public class OrdersApiCall extends BaseRequest {

    /**
     * Assigned once in the constructor and read by every method below, so a null here would make
     * each of them throw.
     */
    public OrdersHandler ordersHandler;

    public OrdersApiCall() {
        ordersHandler = ApiClient.instance.createService(OrdersHandler.class);
    }

    public final void getOrderFeedbackTopics(String orderId,Callback2 callback2) {
        Call<ResponseBody> call =  ordersHandler.getOrderFeedbackTopics(HeadersProvider.instance.getJsonHeaders(),orderId);
        enqueue(call,callback2);
    }

    public final void getOrderRatings(String orderId,Callback2 callback2) {
        // Uses the same order id as the method above, plus the fixed value "ratings" as the third
        // argument of getOrderFeedbacks.
        Call<ResponseBody> call =  ordersHandler.getOrderFeedbacks(HeadersProvider.instance.getJsonHeaders(),orderId,"ratings");
        enqueue(call,callback2);
    }

    /**
     * options is passed unchanged to the handler along with the order id.
     */
    public void getOrderStatusesTrack(String orderId, @QueryMap Map<String, String> options, Callback2 callback2) {
        Call<ResponseBody> call =  ordersHandler.getOrderStatusesTrack(HeadersProvider.instance.getJsonHeaders(),orderId,options);
        enqueue(call,callback2);
    }

}
