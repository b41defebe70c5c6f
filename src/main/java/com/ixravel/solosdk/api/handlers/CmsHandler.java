/*
 * Declares four GETs for CMS pages and sliders, each returning a raw ResponseBody. Here the
 * identifier comes before the header map, which is the reverse of most handlers. getPageByLabel
 * sends its argument as the filter[label] query value, not in the path. getSlider reads the slides
 * under one slider id.
 */
package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CmsHandler {

    @GET("cms/pages/{pageId}")
    Call<ResponseBody> getAboutUsPage(@Path("pageId") String pageId, @HeaderMap Map<String, String> headers);

    @GET("cms/pages")
    Call<ResponseBody> getPageByLabel(@Query("filter[label]") String pageId, @HeaderMap Map<String, String> headers);

    @GET("cms/sliders")
    Call<ResponseBody> getSliders(@HeaderMap Map<String, String> headers);

    @GET("cms/sliders/{sliderId}/slides")
    Call<ResponseBody> getSlider( @Path("sliderId") String sliderId,@HeaderMap Map<String, String> headers);
}
