package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;

import hn.h0_2;

import java.util.Map;

import wn.b_2;

import yn.a_2;
import yn.f_2;
import yn.j_2;
import yn.n_2;
import yn.o_2;
import yn.s_2;

/**
 * Meal subscription calls keyed by customer; path values are bound by name to the {customer_id}
 * and {meal_id} placeholders.
 */
public interface SubscriptionsHandler {


    //meal subscription
    @f_2("customers/{customer_id}/meal-subscriptions")
    public b_2<h0_2> getCustomerMeals(@j_2 Map<String, String> options, @s_2("customer_id") String customer_id);

    /**
     * Uses n_2 with the same path shape as pause below, so the meal_id must name an existing
     * subscription.
     */
    @n_2("customers/{customer_id}/meal-subscriptions/{meal_id}")
    public b_2<h0_2> updateCustomerMeal(@j_2 Map<String, String> options, @s_2("customer_id") String customer_id, @s_2("meal_id") String meal_id, @a_2 JsonObject jsonObject);

    /**
     * Creates under the collection path with no meal_id; the JsonObject body carries the new
     * subscription.
     */
    @o_2("customers/{customer_id}/meal-subscriptions")
    public b_2<h0_2> createCustomerMeal(@j_2 Map<String, String> options, @s_2("customer_id") String customer_id, @a_2 JsonObject jsonObject);

    /**
     * Sends no body, so the action is conveyed by the /pause path segment alone.
     */
    @n_2("customers/{customer_id}/meal-subscriptions/{meal_id}/pause")
    public b_2<h0_2> pauseSubscription(@j_2 Map<String, String> options, @s_2("customer_id") String customer_id, @s_2("meal_id") String meal_id);

    /**
     * The trailing slash is part of the path and is kept as written.
     */
    @f_2("delivery-slots/")
    public b_2<h0_2> getDeliverySlots(@j_2 Map<String, String> options);


    //premade meal plans
    @f_2("meal-subscriptions/premade-plans")
    public b_2<h0_2> getMealPlans(@j_2 Map<String, String> options);

    /**
     * Single plan lookup; meal_plan_id fills the placeholder in the plans path.
     */
    @f_2("meal-subscriptions/premade-plans/{meal_plan_id}")
    public b_2<h0_2> getMealPlan(@j_2 Map<String, String> options, @s_2("meal_plan_id") String meal_plan_id);

    /**
     * Needs both the customer and the subscription id to list set meals.
     */
    @f_2("customers/{customer_id}/meal-subscriptions/{meal_id}/setmeals")
    public b_2<h0_2> getCustomerSetMeals(@j_2 Map<String, String> options, @s_2("customer_id") String customer_id, @s_2("meal_id") String meal_id);


}
