/*
 * Declares two multipart POSTs to feedback with the same five named text parts; postWithImage adds
 * one MultipartBody.Part. That unnamed @Part must carry its own form name and file name, since
 * Retrofit takes them from the part itself. Each RequestBody goes out with its own media type, so
 * callers choose the text encoding when they build them.
 */
package com.ixravel.solosdk.api.handlers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FeedbackHandler {

    @Multipart
    @POST("feedback")
    Call<ResponseBody> postWithoutImage(@HeaderMap Map<String, String> headers,
                                       @Part("name") RequestBody name,
                                       @Part("email") RequestBody email,
                                       @Part("telephone") RequestBody telephone,
                                       @Part("subject") RequestBody subject,
                                       @Part("body") RequestBody body);

    @Multipart
    @POST("feedback")
    Call<ResponseBody> postWithImage(@HeaderMap Map<String, String> headers,
                                    @Part("name") RequestBody name,
                                    @Part("email") RequestBody email,
                                    @Part("telephone") RequestBody telephone,
                                    @Part("subject") RequestBody subject,
                                    @Part("body") RequestBody body,
                                    @Part MultipartBody.Part user_image);
}
