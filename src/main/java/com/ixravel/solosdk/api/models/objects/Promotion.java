/*
 * Gson fills id and attributes from the keys shown; a key the JSON lacks keeps the initializer,
 * which gives an empty id and a fresh PromotionAttributes.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A campaign's promotion, read by Gson from a response's "included" array and stored in AppCache
 * as JSON.
 */
public class Promotion {

    @Expose
    @SerializedName("id")
    private String id = "";
    @Expose
    @SerializedName("attributes")
    private PromotionAttributes attributes = new PromotionAttributes();

    public String getId() {
        return id;
    }

    public PromotionAttributes getAttributes() {
        return attributes;
    }
}
