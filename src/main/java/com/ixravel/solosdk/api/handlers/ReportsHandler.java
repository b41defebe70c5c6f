package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

/**
 * Each call returns a Call wrapping a ResponseBody, and the options map is sent as HeaderMap entries
 * alongside the request.
 */
public interface ReportsHandler {

    //reports
    @GET("orders/recent-ordered-items")
    public Call<ResponseBody> previouslyOrderedItems(@HeaderMap Map<String, String> options);

    /**
     * This path is under reports/ while the method above is under orders/, so the two lists come
     * from different endpoints.
     */
    @GET("reports/recent-ordered-products")
    public Call<ResponseBody> previouslyOfferedItems(@HeaderMap Map<String, String> options);
}
