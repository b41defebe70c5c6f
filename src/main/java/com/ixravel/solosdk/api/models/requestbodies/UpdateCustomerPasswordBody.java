/*
 * Gson request body with the same four profile keys as UpdateCustomerBody plus a password, so one
 * request changes the profile and the password together.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile update that also sets a new password.
 */
public class UpdateCustomerPasswordBody {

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
    /**
     * Sent under the plain password key, the same key UpdatePasswordCustomerBody uses for the new
     * password.
     */
    @Expose
    @SerializedName("password")
    private String password;

    public UpdateCustomerPasswordBody(String firstName, String lastName, String email, String mobile, String password) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.mobile = mobile;
        this.password = password;
    }
}
