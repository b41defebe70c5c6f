/*
 * Gson request body carrying only an email and a mobile number, set together through the
 * constructor.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sets the email and mobile a provider login did not give.
 */
public class UpdateCustomerEmailMobileBody {

    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("mobile")
    private String mobile;

    /**
     * Both are required arguments, and neither has a setter.
     */
    public UpdateCustomerEmailMobileBody(String email, String mobile) {
        this.email = email;
        this.mobile = mobile;
    }
}
