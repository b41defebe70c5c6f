/*
 * Reads only the relationships block of a feedback resource, through three private nested classes
 * that mirror the JSON:API shape: relationships, then ratings, then data, then id.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback given on an order, read by Gson; its ratings are linked through the JSON:API
 * relationships block and sent in full in "included".
 */
public class OrderFeedback {

    @Expose
    @SerializedName("relationships")
    private Relationships relationships;

    /**
     * Ids of the linked ratings; empty when the feedback links none.
     */
    public List<String> getRatingIds() {
        List<String> ids = new ArrayList<>();
        // These fields have no initializers, so Gson leaves them null when a level is absent; each
        // level is checked before the loop runs, and data [{"id":"7"},{"id":"9"}] gives ["7",
        // "9"].
        if (relationships != null && relationships.ratings != null && relationships.ratings.data != null) {
            for (ResourceId rating : relationships.ratings.data) {
                ids.add(rating.id);
            }
        }
        return ids;
    }

    private static class Relationships {
        @Expose
        @SerializedName("ratings")
        private RatingsLink ratings;
    }

    private static class RatingsLink {
        @Expose
        @SerializedName("data")
        private List<ResourceId> data;
    }

    private static class ResourceId {
        @Expose
        @SerializedName("id")
        private String id;
    }
}
