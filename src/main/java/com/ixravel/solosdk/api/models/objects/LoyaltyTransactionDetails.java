/*
 * Holds a boxed amount, so a row without the key reads as null rather than 0, and callers must
 * check before unboxing.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The money side of a loyalty history row.
 */
public class LoyaltyTransactionDetails {

    @Expose
    @SerializedName("amount")
    private Double amount;

    public Double getAmount() {
        return amount;
    }
}
