/*
 * Gson model that keeps only the id the server returns for a created payment intent; an absent id
 * reads as null.
 */
package com.ixravel.solosdk.api.models.kotlin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payment intent created for an order; its id starts the payment screen.
 */
public class PeldaLioIntent {

    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
