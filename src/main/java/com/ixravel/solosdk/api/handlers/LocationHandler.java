/*
 * Declares the store-location requests of a Retrofit client: finding stores near a point or
 * offering pickup, asking whether one store is open at a given time, reading its details, inactive
 * items and feedback, posting feedback with or without an image, and finding stores for, or
 * deleting, a customer's saved address. Retrofit generates the implementation, and each method
 * only builds a Call; nothing is sent until the caller executes or enqueues it. Every result is a
 * raw ResponseBody that the caller must parse and close. Every method takes a header map, and each
 * entry becomes a request header.
 */
package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LocationHandler {

    /**
     * Coordinates are sent as strings under bracketed filter keys. A null lat or lng leaves that
     * filter out, because Retrofit skips null query values.
     */
    @GET("locations")
    Call<ResponseBody> getNearestStore(@HeaderMap Map<String, String> headers,
                                      @Query("filter[delivery-area.lat]") String lat,
                                      @Query("filter[delivery-area.long]") String lng);

    @GET("locations")
    Call<ResponseBody> getNearestStoreLocations(@HeaderMap Map<String, String> headers,
                                               @Query("page") String page,
                                               @Query("_lat") Double lat,
                                               @Query("_long") Double lgn);

    /**
     * Builds the same request as the method above and adds a limit. Because limit is a primitive
     * int it is always sent, so 0 goes out as limit=0 and is never omitted.
     */
    @GET("locations")
    Call<ResponseBody> getNearestStoreLocationsLimit(@HeaderMap Map<String, String> headers,
                                                    @Query("page") String page,
                                                    @Query("_lat") Double lat,
                                                    @Query("_long") Double lgn,
                                                    @Query("limit") int limit);

    /**
     * pickup is sent as a number, for example 1 gives filter[pickup]=1, and include names the
     * related resources to embed.
     */
    @GET("locations")
    Call<ResponseBody> getPickupStoreLocations(@HeaderMap Map<String, String> headers,
                                              @Query("page") String page,
                                              @Query("include") String include,
                                              @Query("filter[pickup]") int pickup);

    @GET("locations")
    Call<ResponseBody> getStoreLocations(@HeaderMap Map<String, String> headers,
                                        @Query("page") String page,
                                        @Query("include") String include);

    /**
     * Uses the same path as getStoreDetails and adds the time to check in _time-utc. A null time
     * drops that parameter, which makes the request identical to a plain details request.
     */
    @GET("locations/{store_id}")
    Call<ResponseBody> isOpen(@Path("store_id") String location_id,
                             @Query("_time-utc") String time,
                             @HeaderMap Map<String, String> headers);

    @GET("locations/{store_id}")
    Call<ResponseBody> getStoreDetails(@Path("store_id") String locationId,
                                      @HeaderMap Map<String, String> headers);

    @GET("locations/{location_id}/feedback-topics")
    Call<ResponseBody> getLocationFeedbackTopics(@HeaderMap Map<String, String> headers,
                                                @Path("location_id") String locationID);

    @GET("locations/{location_id}/feedbacks")
    Call<ResponseBody> getLocationFeedbacks(@HeaderMap Map<String, String> headers,
                                           @Path("location_id") String locationId, @Query("include") String include);

    @DELETE("customers/{customer_id}/addresses/{address_id}")
    Call<ResponseBody> deleteAddress(@HeaderMap Map<String, String> headers,
                                    @Path("customer_id") String customerId,
                                    @Path("address_id") String addressId);

    @GET("customers/{customer_id}/addresses/{address_id}/locations")
    Call<ResponseBody> getClosesStoreToAddress(@Path("customer_id") String customerId,
                                              @Path("address_id") String addressId, @HeaderMap Map<String, String> headers);

    @POST("locations/{location_id}/feedbacks")
    @Multipart
    Call<ResponseBody> sendLocationFeedbackWithImage(@HeaderMap Map<String, String> headers,
                                                    @Path("location_id") String locationId,
                                                    @PartMap Map<String, RequestBody> map,
                                                    @Part MultipartBody.Part image);

    /**
     * Posts to the same endpoint as the multipart variant, but sends the feedback as a single JSON
     * body with no image part.
     */
    @POST("locations/{location_id}/feedbacks")
    Call<ResponseBody> sendLocationFeedbackWithoutImage(@HeaderMap Map<String, String> headers,
                                                       @Path("location_id") String locationId,
                                                       @Body JsonObject body);

    @GET("locations/{store_id}/inactive-items")
    Call<ResponseBody> getStoreInactiveItems(@Path("store_id") String storeId, @HeaderMap Map<String, String> headers);

    /**
     * This key uses the same bracketed form as the other methods, so Retrofit encodes it and it is
     * sent as filter%5Bid%5D.
     */
    @GET("locations/{store_id}/inactive-items")
    Call<ResponseBody> getStoreInactiveItems(@Path("store_id") String storeId, @Query("filter[id]") String itemIds, @HeaderMap Map<String, String> headers);
}
