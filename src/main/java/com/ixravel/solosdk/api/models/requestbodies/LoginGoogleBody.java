/*
 * Gson request body for a provider login, holding the provider id and that provider's token. Both
 * are set once by the constructor, and the class has no getters.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Provider login; the provider id is 1 for Google.
 */
public class LoginGoogleBody {

    @Expose
    @SerializedName("provider")
    private int provider;
    @Expose
    @SerializedName("token")
    private String token;

    public LoginGoogleBody(int provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
