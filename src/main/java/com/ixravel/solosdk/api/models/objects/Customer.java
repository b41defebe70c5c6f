/*
 * Holds the customer resource's id and attributes behind getters only; neither field has a start
 * value, so both are null when Gson finds no matching key.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in customer as the customers API returns it (id and attributes); kept in
 * AppPreferences as Gson JSON.
 */
public class Customer {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("attributes")
    private CustomerAttributes attributes;

    public String getId() {
        return id;
    }

    public CustomerAttributes getAttributes() {
        return attributes;
    }
}
