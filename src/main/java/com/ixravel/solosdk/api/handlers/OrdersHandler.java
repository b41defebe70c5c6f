/*
 * Declares the order and payment requests of a Retrofit client: creating and validating orders;
 * reading an order with its items, statuses, feedback and assigned driver; posting status changes,
 * feedback and upsells; and starting or verifying payments with several providers. Most methods
 * return a raw ResponseBody for the caller to parse. getPeldaLioIntent and
 * getPeldaLioPaymentStatus instead return a typed SoloResponse, which needs a converter for those
 * types registered on the Retrofit instance. Bodies are caller-built JsonObject or request-body
 * objects, and each call is sent only once the caller executes or enqueues it.
 */
package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioIntent;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioRequestIntent;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioTransaction;
import com.ixravel.solosdk.api.models.kotlin.SoloResponse;
import com.ixravel.solosdk.api.models.requestbodies.HyperpayCheckoutBody;
import com.ixravel.solosdk.api.models.requestbodies.HyperpayPaymentStatusBody;
import com.ixravel.solosdk.api.models.requestbodies.PaymentStatusBody;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OrdersHandler {

    @POST("orders")
    Call<ResponseBody> sendPostRequestOrder(@HeaderMap Map<String, String> headers, @Body JsonObject jsonOrders);

    /**
     * Takes a JsonObject like sendPostRequestOrder, but posts it to orders/validate instead of
     * orders.
     */
    @POST("orders/validate")
    Call<ResponseBody> validatePostRequestOrder(@HeaderMap Map<String, String> headers, @Body JsonObject order);

    @GET("orders/{order_id}")
    Call<ResponseBody> getOrder(@HeaderMap Map<String, String> headers, @Path("order_id") String orderId, @Query("include") String include);

    /**
     * Builds exactly the same request as getOrder, so which resources come back depends only on
     * the include value passed.
     */
    @GET("orders/{order_id}")
    Call<ResponseBody> getOrderWithAddress(@HeaderMap Map<String, String> headers, @Path("order_id") String orderId, @Query("include") String include);

    /**
     * The fixed _now=true stays in the URL, and the include argument is appended after it.
     */
    @GET("orders/{order_id}/items?_now=true")
    Call<ResponseBody> getOrderItems(@HeaderMap Map<String, String> headers, @Path("order_id") String orderId, @Query("include") String include);

    @PUT("orders/{order_id}/cancellation")
    Call<ResponseBody> cancelOrder(@HeaderMap Map<String, String> headers, @Path("order_id") String orderId);

    @GET("orders/{order_id}/statuses")
    Call<ResponseBody> getOrderStatuses(@HeaderMap Map<String, String> headers,
                                       @Path("order_id") String orderId,
                                       @Query("filter[visible]") String visible);

    @POST("orders/{order_id}/statuses")
    Call<ResponseBody> updateOrderStatus(@HeaderMap Map<String, String> headers, @Path("order_id") String orderId, @Body JsonObject body);

    /**
     * Each map entry becomes a query parameter, so the caller chooses the filters. Retrofit
     * rejects a null key or a null value in this map while building the request.
     */
    @GET("orders/{order_id}/statuses")
    Call<ResponseBody> getOrderStatusesTrack(@HeaderMap Map<String, String> headers, @Path("order_id") String orderId, @QueryMap Map<String, String> body);

    @GET("orders/{order_id}/feedback-topics")
    Call<ResponseBody> getOrderFeedbackTopics(@HeaderMap Map<String, String> headers, @Path("order_id") String orderId);

    @GET("orders/{order_id}/feedbacks")
    Call<ResponseBody> getOrderFeedbacks(@HeaderMap Map<String, String> headers, @Path("order_id") String orderId, @Query("include") String include);

    @GET("employees/{employee_id}/bearings")
    Call<ResponseBody> getDriverBearings(@HeaderMap Map<String, String> headers, @Path("employee_id") String employee_id);

    @GET("orders/{order_id}/employees")
    Call<ResponseBody> getDriverForDeliver(@HeaderMap Map<String, String> headers,
                                          @Path("order_id") String orderId,
                                          @Query("filter[function]") String function);

    @POST("locations/{location_id}/orders/{order_id}/payments")
    Call<ResponseBody> postPayment(@HeaderMap Map<String, String> headers, @Path("location_id") String locationId, @Path("order_id") String orderId, @Body JsonObject body);

    @POST("hyperpay/checkout")
    Call<ResponseBody> getHyperpayCheckoutId(@HeaderMap Map<String, String> headers, @Body HyperpayCheckoutBody body);

    @POST("hyperpay/get-payment-status")
    Call<ResponseBody> getHyperpayPaymentStatus(@HeaderMap Map<String, String> headers, @Body HyperpayPaymentStatusBody body);

    @POST("payfort/token")
    Call<ResponseBody> getPayfortToken(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    /**
     * Uses the same endpoint as getPayfortToken with an extra env query. A null env makes it
     * identical to that call.
     */
    @POST("payfort/token")
    Call<ResponseBody> getPayfortTokenDev(@HeaderMap Map<String, String> headers, @Body JsonObject body, @Query("env") String env);

    @GET("orders/{order_id}/payments")
    Call<ResponseBody> getPaymentStatus(@HeaderMap Map<String, String> headers, @Path("order_id") String orderId);

    @POST("/payments/providers/masterpass/session")
    Call<ResponseBody> getPaymentSession(@HeaderMap Map<String, String> headers, @Body JsonObject jsonObject);

    @POST("payments/providers/masterpass/verify")
    Call<ResponseBody> verifyMpgs(@HeaderMap Map<String, String> headers, @Body JsonObject jsonObject);

    @POST("payments/providers/tap/verify")
    Call<ResponseBody> verifyTap(@HeaderMap Map<String, String> headers, @Body JsonObject jsonObject);

    @POST("payments/providers/cmi/postauthorize")
    Call<ResponseBody> verifyCmi(@HeaderMap Map<String, String> headers, @Body JsonObject jsonObject);

    /**
     * The leading slash means this path is resolved from the host root, like getPaymentSession.
     */
    @POST("/payments/providers/fawry/verification")
    Call<ResponseBody> verifyFawry(@HeaderMap Map<String, String> headers, @Body JsonObject jsonObject);

    /**
     * Builds the same POST as updateOrderStatus, so the status sent is whatever the caller's JSON
     * body holds.
     */
    @POST("orders/{order_id}/statuses")
    Call<ResponseBody> customerArrived(@HeaderMap Map<String, String> headers,
                                      @Path("order_id") String orderId,
                                      @Body JsonObject body);

    /**
     * Posts to the order's payments path with no location segment, unlike postPayment. The
     * PaymentStatusBody is serialized by the registered converter.
     */
    @POST("orders/{order_id}/payments")
    Call<ResponseBody> updatePaymentStatus(@HeaderMap Map<String, String> headers,
                                          @Path("order_id") String orderId,
                                          @Body PaymentStatusBody body);

    @POST("orders/{order_id}/feedbacks")
    @Multipart
    Call<ResponseBody> sendOrderFeedbackWithImage(@HeaderMap Map<String, String> headers, @Path("order_id") String orderId, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part image);

    @POST("orders/{order_id}/feedbacks")
    Call<ResponseBody> sendOrderFeedbackWithoutImage(@HeaderMap Map<String, String> headers,
                                                    @Path("order_id") String orderId,
                                                    @Body JsonObject body);

    @POST("orders/{order_id}/upsells")
    Call<ResponseBody> createOrderUpsell(@HeaderMap Map<String, String> headers,
                                        @Path("order_id") String orderId,
                                        @Body JsonObject body);

    /**
     * The order id is a path segment after validate-reorder, not a query value.
     */
    @GET("orders/validate-reorder/{orderId}")
    Call<ResponseBody> getValidateReorder(@HeaderMap Map<String, String> headers, @Path("orderId") String orderId);

    /**
     * Returns a typed SoloResponse. Its path also starts with a slash, so any path in the base URL
     * is ignored.
     */
    @POST("/payments/providers/money-hash/intent")
    Call<SoloResponse<PeldaLioIntent>> getPeldaLioIntent(@HeaderMap Map<String, String> headers, @Body PeldaLioRequestIntent body);

    @GET("/payments/providers/money-hash/transactions/{transactionId}")
    Call<SoloResponse<PeldaLioTransaction>> getPeldaLioPaymentStatus(@HeaderMap Map<String, String> headers, @Path("transactionId") String transactionId);

    @POST("payments/providers/checkout/authorize")
    Call<ResponseBody> checkoutAuthorize(@HeaderMap Map<String, String> headers, @Body JsonObject jsonObject);
}
