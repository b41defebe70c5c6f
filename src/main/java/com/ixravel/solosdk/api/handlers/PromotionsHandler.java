/*
 * Declares the promotion and coupon requests of a Retrofit client: listing promotions, campaigns
 * and promotion sequences; validating a promotion; fetching digital and guest digital coupons;
 * activating an in-store coupon; and opting into a subscription. Each method returns an unsent
 * Call with a raw response body.
 */
package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.requestbodies.ValidatePromoBody;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PromotionsHandler {

    @GET("promotions")
    Call<ResponseBody> getPromotions(@HeaderMap Map<String, String> headers);

    @GET("campaigns")
    Call<ResponseBody> getCampaigns(@HeaderMap Map<String, String> headers);

    @POST("promotions/validation")
    Call<ResponseBody> validatePromotion(@HeaderMap Map<String, String> headers,
                                        @Body JsonObject body);

    /**
     * Overload for the same endpoint that takes a typed ValidatePromoBody, serialized by the
     * registered converter instead of being sent as a raw JsonObject.
     */
    @POST("promotions/validation")
    Call<ResponseBody> validatePromotion(@HeaderMap Map<String, String> headers,
                                        @Body ValidatePromoBody body);

    @GET("kudu-promotion-sequence-settings")
    Call<ResponseBody> getPromotionSequenceSettings(@HeaderMap Map<String, String> headers);

    @GET("kudu-promotion-sequences")
    Call<ResponseBody> getPromotionSequences(@HeaderMap Map<String, String> headers);

    @GET("kudu-promotion-subscriptions")
    Call<ResponseBody> getPromotionSubscriptions(@HeaderMap Map<String, String> headers);

    @POST("digital-coupons?include=promotion")
    Call<ResponseBody> getDigitalCoupons(@HeaderMap Map<String, String> headers, @Body JsonObject data);

    @POST("digital-coupons?include=promotion")
    Call<ResponseBody> getDigitalCoupons(@HeaderMap Map<String, String> headers);

    @GET("guest-digital-coupons?include=promotion")
    Call<ResponseBody> getGuestDigitalCoupons(@HeaderMap Map<String, String> headers);

    @POST("digital-coupons?type=in-store&include=promotion")
    Call<ResponseBody> getInStoreDigitalCoupons(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    /**
     * The coupon_id segment is filled from badgeId, and type and include are fixed in the path.
     */
    @POST("digital-coupons/{coupon_id}/activations?type=in-store&include=campaign.promotion")
    Call<ResponseBody> activateInStoreCoupon(@HeaderMap Map<String, String> headers, @Path("coupon_id") String badgeId, @Body JsonObject body);

    /**
     * Posts an empty body, so the request carries only the headers.
     */
    @POST("kudu-promotion-subscriptions")
    Call<ResponseBody> optInUserToSubscription(@HeaderMap Map<String, String> headers);


}
