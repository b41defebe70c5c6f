/*
 * Declares one GET that fetches keys for a payment gateway named in the path, with the header map
 * passed after the path value.
 */
package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

public interface IntegrationsHandler {


    @GET("integration-options/{payment_gateway}/public_key")
    Call<ResponseBody> getKeys(@Path("payment_gateway") String paymentGateway, @HeaderMap Map<String, String> headers);

}
