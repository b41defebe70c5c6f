/*
 * Holds only a facility's id, empty when Gson finds no id key.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A branch facility as it comes in a store list's included array; stores name it by id.
 */
public class Facility {

    @Expose
    @SerializedName("id")
    private String id = "";

    public String getId() {
        return id;
    }
}
