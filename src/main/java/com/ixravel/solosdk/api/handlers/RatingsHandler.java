/*
 * Declares the topic requests of a Retrofit client: creating a topic from a JSON body, listing
 * topics, and fetching any URL with headers.
 */
package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RatingsHandler {

    @POST("topics")
    Call<ResponseBody> createTopic(@Body JsonObject topic, @HeaderMap Map<String, String> headers);

    @GET("topics")
    Call<ResponseBody> getTopics(@HeaderMap Map<String, String> headers);

    @GET
    Call<ResponseBody> get(@HeaderMap Map<String, String> headers, @Url String url);
}
