/*
 * Request body holding only the mobile number, set once by the constructor and written by Gson as
 * a string.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for a password reset for the given mobile number.
 */
public class ForgotPasswordBody {

    @Expose
    @SerializedName("mobile")
    private String mobile;

    public ForgotPasswordBody(String mobile) {
        this.mobile = mobile;
    }
}
