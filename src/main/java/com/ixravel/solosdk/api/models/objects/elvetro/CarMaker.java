/*
 * Gson model with a public id and attributes; attributes is created up front, so
 * attributes.imageUri can be read even when the JSON has no attributes key.
 */
package com.ixravel.solosdk.api.models.objects.elvetro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A car maker to pick for a car order; the list ends with a blank entry for "other", which is why
 * attributes starts non-null.
 */
public class CarMaker {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("attributes")
    public CarMakerAttributes attributes = new CarMakerAttributes();
}
