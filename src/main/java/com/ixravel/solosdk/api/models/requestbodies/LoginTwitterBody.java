/*
 * Gson request body for a provider login that sends the token secret along with the provider id
 * and token, unlike the Google body, which has no secret field.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Provider login; the provider id is 2 for Twitter, which also needs the token secret.
 */
public class LoginTwitterBody {

    @Expose
    @SerializedName("provider")
    private int provider;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("secret")
    private String secret;

    public LoginTwitterBody(int provider, String token, String secret) {
        this.provider = provider;
        this.token = token;
        this.secret = secret;
    }
}
