/*
 * Declares the Retrofit endpoints for a customer's meal subscriptions, premade meal plans and
 * delivery slots. Each method returns an unexecuted Call<ResponseBody>, so the caller must execute
 * or enqueue it and parse the raw body itself. The options map is sent as request headers. Each
 * @Path argument fills the matching brace segment of the URL and is URL-encoded by Retrofit.
 */
package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SubscriptionsHandler {


    //meal subscription
    @GET("customers/{customer_id}/meal-subscriptions")
    public Call<ResponseBody> getCustomerMeals(@HeaderMap Map<String, String> options, @Path("customer_id") String customer_id);

    /**
     * Uses PATCH with the same path shape as pause below, so the meal_id must name an existing
     * subscription.
     */
    @PATCH("customers/{customer_id}/meal-subscriptions/{meal_id}")
    public Call<ResponseBody> updateCustomerMeal(@HeaderMap Map<String, String> options, @Path("customer_id") String customer_id, @Path("meal_id") String meal_id, @Body JsonObject jsonObject);

    /**
     * Posts to the collection path with no meal_id; the JsonObject is sent as the request body.
     */
    @POST("customers/{customer_id}/meal-subscriptions")
    public Call<ResponseBody> createCustomerMeal(@HeaderMap Map<String, String> options, @Path("customer_id") String customer_id, @Body JsonObject jsonObject);

    /**
     * Sends no body; the two path ids alone pick the subscription.
     */
    @PATCH("customers/{customer_id}/meal-subscriptions/{meal_id}/pause")
    public Call<ResponseBody> pauseSubscription(@HeaderMap Map<String, String> options, @Path("customer_id") String customer_id, @Path("meal_id") String meal_id);

    /**
     * Not tied to a customer; the trailing slash is part of the relative path Retrofit resolves
     * against the base URL.
     */
    @GET("delivery-slots/")
    public Call<ResponseBody> getDeliverySlots(@HeaderMap Map<String, String> options);


    //premade meal plans
    @GET("meal-subscriptions/premade-plans")
    public Call<ResponseBody> getMealPlans(@HeaderMap Map<String, String> options);

    @GET("meal-subscriptions/premade-plans/{meal_plan_id}")
    public Call<ResponseBody> getMealPlan(@HeaderMap Map<String, String> options, @Path("meal_plan_id") String meal_plan_id);

    /**
     * Needs both the customer id and the subscription id, unlike getMealPlan, which takes only a
     * plan id.
     */
    @GET("customers/{customer_id}/meal-subscriptions/{meal_id}/setmeals")
    public Call<ResponseBody> getCustomerSetMeals(@HeaderMap Map<String, String> options, @Path("customer_id") String customer_id, @Path("meal_id") String meal_id);


}
