package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.requestbodies.LanguageBody;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Mixes fixed paths with calls whose whole path is passed at runtime through Url.
 */
public interface UtilitiesHandler {

    //app language
    @PATCH("language")
    public Call<ResponseBody> language(@Body LanguageBody languageBody, @HeaderMap Map<String, String> options);

    //push-notifications
    @POST("push-notifications/devices")
    public Call<ResponseBody> postPushNotif(@HeaderMap Map<String, String> options, @Body JsonObject jsonObject);

    /**
     * No fixed path on GET, so the caller supplies the full path string; options still go as HeaderMap
     * entries.
     */
    @GET
    public Call<ResponseBody> get(@HeaderMap Map<String, String> options, @Url String path);

    /**
     * Headers are passed here as the HeaderMap map; device_id selects the registered device.
     */
    @PATCH("push-notifications/devices/{device_id}")
    public Call<ResponseBody> changeLanguage(@Path("device_id") String deviceId, @HeaderMap Map<String, String> headers, @Body JsonObject jsonObject);

    /**
     * Takes only a path and no options map, so nothing is sent through HeaderMap.
     */
    @GET
    public Call<ResponseBody> getMenuCategories(@Url String path);

    /**
     * Same shape as getMenuCategories; separate from TranslationsHandler.getTranslations, which
     * uses a fixed path.
     */
    @GET
    public Call<ResponseBody> getTranslations(@Url String path);
}
