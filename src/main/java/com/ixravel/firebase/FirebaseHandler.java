/*
 * Retrofit API that posts a Gson JSON body with caller-supplied headers to fcm/send and returns
 * the raw response body.
 */
package com.ixravel.firebase;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface FirebaseHandler {
    @POST("fcm/send")
    Call<ResponseBody> sendNotification(@Body JsonObject params, @HeaderMap Map<String, String> headers);
}
