/*
 * Gson model pairing a server id with a RatingAttributes block; both fields start with defaults,
 * so a response missing either key still gives non-null values from the getters.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Read by Gson both for a feedback topic (attributes carry its name) and for a rating already
 * given (attributes carry the topic and the score).
 */
public class Rating {

    @Expose
    @SerializedName("id")
    private String id = "";
    @Expose
    @SerializedName("attributes")
    private RatingAttributes attributes = new RatingAttributes();

    public String getId() {
        return id;
    }

    public RatingAttributes getAttributes() {
        return attributes;
    }
}
