/*
 * Request body for an address, filled only through its constructor and written by Gson. There are
 * no getters or setters, so an instance cannot change after it is built. lat and longt are boxed
 * Doubles, so they may be null, and under Gson's default settings a null field is left out of the
 * output rather than written as null.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * New customer address, with the same keys as AddressAttributes.
 */
public class CreateCustomerAddressBody {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("postal-code")
    private String postalCode;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("line2")
    private String line2;
    @Expose
    @SerializedName("line1")
    private String line1;
    @Expose
    @SerializedName("lat")
    private Double lat;
    /**
     * Named longt because the JSON key is "long", a Java keyword.
     */
    @Expose
    @SerializedName("long")
    private Double longt;
    @Expose
    @SerializedName("telephone")
    private String telephone;
    @Expose
    @SerializedName("instructions")
    private String instructions;
    @Expose
    @SerializedName("photo-uri")
    private String photoUri;

    /**
     * Parameters follow the field order, with line2 before line1 and lat before longt; all except
     * the coordinates are Strings, so swapping two string arguments compiles and sends each value
     * under the other key.
     */
    public CreateCustomerAddressBody(String status, String label, String country, String postalCode, String state, String city, String line2,
                                     String line1, Double lat, Double longt, String telephone, String instructions, String photoUri) {
        this.status = status;
        this.label = label;
        this.country = country;
        this.postalCode = postalCode;
        this.state = state;
        this.city = city;
        this.line2 = line2;
        this.line1 = line1;
        this.lat = lat;
        this.longt = longt;
        this.telephone = telephone;
        this.instructions = instructions;
        this.photoUri = photoUri;
    }
}
