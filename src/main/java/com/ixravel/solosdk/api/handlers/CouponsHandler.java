/*
 * Declares the coupon and promotion calls, all returning a raw ResponseBody. getCoupon looks a
 * code up through the coupon-code query, while validateCoupon puts it in the path. Both campaign
 * calls fix include=promotion in the path string: the guest one is a headers-only GET, and the
 * other POSTs a JsonObject of parameters.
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
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CouponsHandler {

    @GET("coupons")
    Call<ResponseBody> getCoupon(@HeaderMap Map<String, String> headers, @Query("coupon-code") String code, @Query("include") String include);

    @GET("coupons/{couponCode}")
    Call<ResponseBody> validateCoupon(@HeaderMap Map<String, String> headers, @Path("couponCode") String code);

    @GET("guest-digital-coupons?include=promotion")
    Call<ResponseBody> getGuestCampaigns(@HeaderMap Map<String, String> headers);

    @POST("promotions/validation")
    Call<ResponseBody> validatePromotion(@HeaderMap Map<String, String> headers, @Body JsonObject promotionCheckParams);

    @POST("digital-coupons?include=promotion")
    Call<ResponseBody> getCampaigns(@HeaderMap Map<String, String> headers, @Body JsonObject campaignsParams);
}
