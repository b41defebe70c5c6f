/*
 * Wraps the loyalty account's attributes; getAttributes is null when Gson finds no attributes key,
 * since the field has no start value.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer's loyalty account; cached in AppPreferences as Gson JSON.
 */
public class Loyalty {

    @Expose
    @SerializedName("attributes")
    private LoyaltyAttributes attributes;

    public LoyaltyAttributes getAttributes() {
        return attributes;
    }
}
