/*
 * Read-only Gson model of one points movement's details, filled by deserialisation and read
 * through its getters.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * provider names the loyalty programme, type the direction (e.g. "redeem"); amount is money,
 * points the points moved.
 */
public class LoyaltyPointsTransactionAttributes {

    @Expose
    @SerializedName("provider")
    private String provider;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * amount and points are primitives, so a missing key reads as 0.0 or 0, the same as a real
     * zero.
     */
    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("points")
    private int points;

    public String getProvider() {
        return provider;
    }

    public String getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }

    public int getPoints() {
        return points;
    }
}
