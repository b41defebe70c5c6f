/*
 * Declares two prayer-times requests for a Retrofit client: one sends the order type and location
 * along with the coordinates, the other sends only the coordinates. Both send coordinates as
 * strings and omit any query value that is null.
 */
package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

public interface PrayerTimesHandler {

    /**
     * Note the argument order: longitude comes before latitude.
     */
    @GET("prayer-times")
    Call<ResponseBody> getPrayerTimes(@HeaderMap Map<String, String> headers,
                                     @Query("longitude") String longitude,
                                     @Query("latitude") String latitude,
                                     @Query("order_type") String order_type,
                                     @Query("location_id") String storeId);

    @GET("prayer-times")
    Call<ResponseBody> getPrayerTimeNew(@HeaderMap Map<String, String> headers,
                                       @Query("longitude") String longitude,
                                       @Query("latitude") String latitude);
}
