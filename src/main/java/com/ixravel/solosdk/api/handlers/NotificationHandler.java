/*
 * Declares the notification requests of a Retrofit client: listing them by page or by unread flag,
 * fetching or deleting one by id, and clearing or marking as read those that match an id filter.
 * Each method returns an unsent Call with a raw response body.
 */
package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface NotificationHandler {

    @GET("notifications")
    Call<ResponseBody> getNotifications(@Query("page") String page, @HeaderMap Map<String, String> headers);

    @GET("notifications")
    Call<ResponseBody> getUnreadNotification(@HeaderMap Map<String, String> headers, @Query("filter[unread]") String unread);

    @DELETE("notifications")
    Call<ResponseBody> clearAllNotification(@HeaderMap Map<String, String> headers, @Query("filter[id]") String id);

    @PUT("notifications")
    Call<ResponseBody> markAllReadNotification(@HeaderMap Map<String, String> headers, @Query("filter[id]") String id);

    @GET("notifications/{notification}")
    Call<ResponseBody> getNotification(@HeaderMap Map<String, String> headers, @Path("notification") String notification);

    @DELETE("notifications/{notification}")
    Call<ResponseBody> deleteNotification(@HeaderMap Map<String, String> headers, @Path("notification") String notification);
}
