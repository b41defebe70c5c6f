/*
 * Gson request body that redeems an amount with a provider: the customer id as a JSON number, the
 * OTP and amount as strings, and an optional nested object.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Redeems an amount with a loyalty provider, confirmed by the OTP; requestData may be null.
 */
public class RedeemProviderBody {

    @Expose
    @SerializedName("customer-id")
    private int customerId;
    @Expose
    @SerializedName("otp")
    private String otp;
    @Expose
    @SerializedName("amount")
    private String amount;
    /**
     * Written as a nested JSON object under request-data, not as a string.
     */
    @Expose
    @SerializedName("request-data")
    private JsonObject requestData;

    public RedeemProviderBody(int customerId, String otp, String amount, JsonObject requestData) {
        this.customerId = customerId;
        this.otp = otp;
        this.amount = amount;
        this.requestData = requestData;
    }
}
