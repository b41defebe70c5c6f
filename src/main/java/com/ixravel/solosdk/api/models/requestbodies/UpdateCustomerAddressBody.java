/*
 * Gson request body for editing a saved address: label, telephone and delivery instructions, each
 * under its own key.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only these address fields can be changed on a saved address.
 */
public class UpdateCustomerAddressBody {

    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("telephone")
    private String telephone;
    @Expose
    @SerializedName("instructions")
    private String instructions;

    /**
     * Takes all three at once, and there are no setters to change one later.
     */
    public UpdateCustomerAddressBody(String label, String telephone, String instructions) {
        this.label = label;
        this.telephone = telephone;
        this.instructions = instructions;
    }
}
