/*
 * Holds one gateway setting's value, empty when Gson finds no value key.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payment gateway's configuration; value is the public key the card form uses.
 */
public class Integration {

    @Expose
    @SerializedName("value")
    private String value = "";

    public String getValue() {
        return value;
    }
}
