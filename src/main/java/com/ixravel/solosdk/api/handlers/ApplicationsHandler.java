/*
 * Declares one headers-only GET to applications, with include=concept,popup fixed in the path
 * string so callers cannot change it.
 */
package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

public interface ApplicationsHandler {

    @GET("applications?include=concept,popup")
    Call<ResponseBody> getApplication(@HeaderMap Map<String, String> headers);
}
