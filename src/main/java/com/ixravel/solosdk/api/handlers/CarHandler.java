package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

/**
 * Both calls are header-only GETs with no parameters. ElvetroHandler declares the same two paths.
 */
public interface CarHandler {
    @GET("cars/colors")
    Call<ResponseBody> getCarColors(@HeaderMap Map<String, String> headers);

    @GET("cars/makers")
    Call<ResponseBody> getCarMakers(@HeaderMap Map<String, String> headers);
}
