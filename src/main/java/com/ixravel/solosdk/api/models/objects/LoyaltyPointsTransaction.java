/*
 * Read-only Gson model that pairs a resource's type string with its
 * LoyaltyPointsTransactionAttributes.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A "loyalty-points-transaction" entry of an order's included array.
 */
public class LoyaltyPointsTransaction {

    @Expose
    @SerializedName("type")
    private String type;
    /**
     * No initializer, so getAttributes returns null when the entry has no attributes object.
     */
    @Expose
    @SerializedName("attributes")
    private LoyaltyPointsTransactionAttributes attributes;

    public String getType() {
        return type;
    }

    public LoyaltyPointsTransactionAttributes getAttributes() {
        return attributes;
    }
}
