/*
 * Holds a customer's profile fields, all text and all null until Gson fills them, because none has
 * a start value. accountType and provider are plain strings with no enum limiting them, so callers
 * compare them as text and should allow for null when a key was missing.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Customer profile fields; account-type is "guest" or "full", provider names the sign-in
 * service.
 */
public class CustomerAttributes {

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
    @Expose
    @SerializedName("account-type")
    private String accountType;
    @Expose
    @SerializedName("provider")
    private String provider;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getProvider() {
        return provider;
    }
}
