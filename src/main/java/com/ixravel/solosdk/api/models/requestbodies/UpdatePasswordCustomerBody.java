/*
 * Gson request body for a password change.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Password change; the server checks the current password.
 */
public class UpdatePasswordCustomerBody {

    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("current-password")
    private String currentPassword;

    /**
     * The new password is the first argument and the current one the second; swapped arguments go
     * out under each other's keys.
     */
    public UpdatePasswordCustomerBody(String password, String currentPassword) {
        this.password = password;
        this.currentPassword = currentPassword;
    }
}
