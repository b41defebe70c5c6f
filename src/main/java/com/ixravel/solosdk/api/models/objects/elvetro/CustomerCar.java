/*
 * Gson model of a saved car; both fields are public and start null, so attributes needs a null
 * check before use.
 */
package com.ixravel.solosdk.api.models.objects.elvetro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A car the customer saved for car orders; its id goes into orders as "car-id".
 */
public class CustomerCar {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("attributes")
    public CustomerCarAttributes attributes;
}
