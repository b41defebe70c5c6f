/*
 * Gson-only model of a tier's name and image uri; neither field has an initializer, so a missing
 * key gives null from its getter.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A loyalty tier, as listed by the tiers endpoint and nested under a loyalty account's "tier".
 */
public class Tier {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("image-uri")
    private String imageUrl;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
