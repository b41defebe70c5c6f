/*
 * Gson request body for order feedback: contact details, a subject and text, and a list of Rating
 * objects. All of them are fixed by the constructor and read only through getters, so an instance
 * has no setters.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

/**
 * Feedback on an order with one rating per topic.
 */
public class OrderFeedbackBody {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("telephone")
    private String telephone;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("body")
    private String body;
    /**
     * Holds the caller's own list, so changes the caller makes to it later show up in what is sent
     * and in getRatings.
     */
    @Expose
    @SerializedName("ratings")
    private List<Rating> ratings;

    public OrderFeedbackBody(String name, String email, String telephone, String subject, String body, List<Rating> ratings) {
        this.name = name;
        this.email = email;
        this.telephone = telephone;
        this.subject = subject;
        this.body = body;
        this.ratings = ratings;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public List<Rating> getRatings() {
        return ratings;
    }
}
