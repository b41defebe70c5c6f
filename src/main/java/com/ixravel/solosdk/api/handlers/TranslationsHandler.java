package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

/**
 * Only one call, returning the translations response as a ResponseBody.
 */
public interface TranslationsHandler {

    //translations

    @GET("translations")
    public Call<ResponseBody> getTranslations(@HeaderMap Map<String, String> options);

}
