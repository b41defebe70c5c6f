/*
 * Gson request body for a profile update with first and last name, email and mobile under
 * hyphenated keys such as first-name. It has no password field, unlike UpdateCustomerPasswordBody.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile update without a password.
 */
public class UpdateCustomerBody {

    @Expose
    @SerializedName("first-name")
    private String firstName;
    @Expose
    @SerializedName("last-name")
    private String lastName;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("mobile")
    private String mobile;

    public UpdateCustomerBody(String firstName, String lastName, String email, String mobile) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.mobile = mobile;
    }
}
