/*
 * Declares three settings reads. Application settings come from applications without the include
 * values ApplicationsHandler adds. Per-concept settings and financials are keyed by a concept id
 * or key placed in the path.
 */
package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

public interface ConceptsHandler {

    @GET("applications")
    Call<ResponseBody> getApplicationSettings(@HeaderMap Map<String, String> headers);

    @GET("concepts/{conceptId}/settings")
    Call<ResponseBody> getConceptSettings(@Path("conceptId") String conceptId, @HeaderMap Map<String, String> headers);

    @GET("concepts/{conceptKey}/financials")
    Call<ResponseBody> getFinancials(@Path("conceptKey") String conceptKey, @HeaderMap Map<String, String> headers);

}
