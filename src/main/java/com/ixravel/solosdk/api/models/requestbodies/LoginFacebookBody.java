/*
 * Request body of a provider number and its token; provider is an int, so it is sent as a JSON
 * number, and the caller chooses which id to pass.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Provider login; the provider id is 4 for Facebook.
 */
public class LoginFacebookBody {

    @Expose
    @SerializedName("provider")
    private int provider;
    @Expose
    @SerializedName("token")
    private String token;

    public LoginFacebookBody(int provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
