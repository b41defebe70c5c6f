/*
 * Gson-read fields of a rating, with name used for a topic and topic plus score used for a given
 * rating; only the score has a setter, so it is the one value callers can change in place.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A rating of 0 means the topic is not rated yet.
 */
public class RatingAttributes {

    @Expose
    @SerializedName("name")
    private String name = "";
    @Expose
    @SerializedName("topic")
    private String topic = "";
    /**
     * Primitive int, so an absent key leaves 0, the unrated value.
     */
    @Expose
    @SerializedName("rating")
    private int rating;

    public String getName() {
        return name;
    }

    public String getTopic() {
        return topic;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
