/*
 * Declares one POST to collect carrying a Gson JsonObject, with Content-Type given per call as a
 * single header rather than a header map.
 */
package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface EventsHandler {

    @POST("collect")
    Call<ResponseBody> sendEvent(@Header("Content-Type") String type, @Body JsonObject eventJson);
}
