/*
 * Holds a saved card's id and attributes; the fields are public as well as having getters, and
 * both are null when Gson finds no matching key.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A saved payment card of the customer; the card lists read id and attributes directly.
 */
public class CustomerCard {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("attributes")
    public CustomerCardAttributes attributes;

    public String getId() {
        return id;
    }

    public CustomerCardAttributes getAttributes() {
        return attributes;
    }
}
