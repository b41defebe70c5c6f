/*
 * Gson request body for resending the verification SMS, keyed by customer and mobile number.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the verification SMS again, for a customer and mobile number.
 */
public class ResendSMSBody {

    /**
     * A String, so the id goes out as a JSON string, not as a number as in RedeemProviderBody.
     */
    @Expose
    @SerializedName("customer-id")
    private String customerId;
    @Expose
    @SerializedName("mobile")
    private String mobile;

    public ResendSMSBody(String customerId, String mobile) {
        this.customerId = customerId;
        this.mobile = mobile;
    }
}
