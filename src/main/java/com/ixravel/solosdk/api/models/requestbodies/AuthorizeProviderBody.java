/*
 * Request body set once through its constructor and written by Gson; customer-id goes out as a
 * JSON number and reference-id as a string, and there are no getters or setters.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Starts a loyalty provider's OTP authorization for a customer.
 */
public class AuthorizeProviderBody {

    @Expose
    @SerializedName("customer-id")
    private int customerId;
    @Expose
    @SerializedName("reference-id")
    private String referenceId;

    public AuthorizeProviderBody(int customerId, String referenceId) {
        this.customerId = customerId;
        this.referenceId = referenceId;
    }
}
