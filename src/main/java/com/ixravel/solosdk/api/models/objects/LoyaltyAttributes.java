/*
 * Read-only Gson model of a customer's loyalty summary: it has getters and no setters, so an
 * instance holds only what the response gave.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Balance in points and in money, the points per money unit (a numeric string that callers parse),
 * and the customer's tier, absent when none.
 */
public class LoyaltyAttributes {

    /**
     * Primitive, so a response without the key reads as 0 rather than null.
     */
    @Expose
    @SerializedName("current-balance")
    private int currentBalance;
    @Expose
    @SerializedName("current-balance-amount")
    private double currentBalanceAmount;
    /**
     * Kept as text: getPointConversion returns it unparsed, so a null or non-numeric value reaches
     * the caller's parse unchanged.
     */
    @Expose
    @SerializedName("point-conversion")
    private String pointConversion;
    @Expose
    @SerializedName("tier")
    private Tier loyaltyTier;

    public int getCurrentBalance() {
        return currentBalance;
    }

    public double getCurrentBalanceAmount() {
        return currentBalanceAmount;
    }

    public String getPointConversion() {
        return pointConversion;
    }

    public Tier getLoyaltyTier() {
        return loyaltyTier;
    }
}
