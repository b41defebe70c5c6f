package com.ixravel.solosdk.api.models.requestbodies;

/**
 * Body of CustomersHandler.redeemLoyalPoints and collectLoyalPoints. No caller builds one yet, so it holds no fields and Gson sends an empty object.
 */
public class LoyaltyPointsBody {
}
