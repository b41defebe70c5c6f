/*
 * Read-only Gson model of one history row; its money amount sits one level down in
 * LoyaltyTransactionDetails.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the loyalty history: type is "collection" or a redemption, created-at reads like
 * "2023-04-05 14:30:00".
 */
public class LoyaltyTransaction {

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("points")
    private int points;
    /**
     * Kept as the raw string; nothing here parses it, so callers format or parse it themselves.
     */
    @Expose
    @SerializedName("created-at")
    private String createdAt;
    /**
     * No initializer, so getDetails is null when the row has no details object.
     */
    @Expose
    @SerializedName("details")
    private LoyaltyTransactionDetails details;

    public String getType() {
        return type;
    }

    public int getPoints() {
        return points;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public LoyaltyTransactionDetails getDetails() {
        return details;
    }
}
