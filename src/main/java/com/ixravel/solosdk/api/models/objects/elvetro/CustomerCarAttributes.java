/*
 * Gson model of a saved car's details as public, mutable strings with no defaults, so any key the
 * server leaves out reads as null rather than as an empty string, including whichever maker fields
 * a car does not use.
 */
package com.ixravel.solosdk.api.models.objects.elvetro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A car has either a listed maker (id and its logo) or a free-text maker name; the edit dialog
 * changes these fields in place. color is a hex colour, with or without "#".
 */
public class CustomerCarAttributes {

    @Expose
    @SerializedName("plate-number")
    public String plateNumber;
    @Expose
    @SerializedName("car-maker-id")
    public String carMakerId;
    @Expose
    @SerializedName("car-maker-name")
    public String carMakerName;
    @Expose
    @SerializedName("car-maker-image-uri")
    public String carMakerImageUri;
    @Expose
    @SerializedName("color")
    public String color;
}
