/*
 * Request body of three strings set once by the constructor and written by Gson; it uses the same
 * keys as CreateCustomerBody for these values, but a guest carries only first-name, last-name and
 * mobile.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Creates a guest customer; no password or account type is sent.
 */
public class GuestBody {

    @Expose
    @SerializedName("first-name")
    private String firstName;
    @Expose
    @SerializedName("last-name")
    private String lastName;
    @Expose
    @SerializedName("mobile")
    private String mobile;

    public GuestBody(String firstName, String lastName, String mobile) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobile = mobile;
    }
}
