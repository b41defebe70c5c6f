/*
 * Request body that Gson writes as an object with "amount" and "order-id" keys. Both fields are
 * set once in the constructor and never read back in Java.
 */
package com.ixravel.solosdk.api.models.kotlin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for a payment intent for the order's total.
 */
public class PeldaLioRequestIntent {

    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("order-id")
    private String orderId;

    public PeldaLioRequestIntent(double amount, String orderId) {
        this.amount = amount;
        this.orderId = orderId;
    }
}
