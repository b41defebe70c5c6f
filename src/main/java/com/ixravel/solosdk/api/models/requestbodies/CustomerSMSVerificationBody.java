/*
 * Request body with one code field, set by the constructor and written by Gson; the code stays a
 * String, so leading zeros survive.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The code the customer received by SMS.
 */
public class CustomerSMSVerificationBody {

    @Expose
    @SerializedName("code")
    private String code;

    public CustomerSMSVerificationBody(String code) {
        this.code = code;
    }
}
