/*
 * Holds the fifteen string fields of an address, keyed in JSON by hyphenated names that Gson
 * @SerializedName maps onto camel-case fields. Two parsers read the same keys: the static
 * parseAddressAttributes builds a new instance, and the instance parse overwrites this one in
 * place. All values, including coordinates and timestamps, stay as strings, so callers must
 * convert them.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class AddressAttributes {

    /**
     * Kept as the raw server string; no date parsing happens here, and the same holds for
     * updatedAt.
     */
    @Expose
    @SerializedName("created-at")
    private String createdAt;
    @Expose
    @SerializedName("updated-at")
    private String updatedAt;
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
    @SerializedName("line1")
    private String line1;
    @Expose
    @SerializedName("line2")
    private String line2;
    /**
     * Latitude is stored as text, not a number; callers convert it.
     */
    @Expose
    @SerializedName("lat")
    private String lat;
    /**
     * The JSON key is long, a Java keyword, so the field is named longt and the serialized name
     * maps it back.
     */
    @Expose
    @SerializedName("long")
    private String longt;
    @Expose
    @SerializedName("telephone")
    private String telephone;
    @Expose
    @SerializedName("instructions")
    private String instructions;
    /**
     * Held as a plain string; no URI check happens here.
     */
    @Expose
    @SerializedName("photo-uri")
    private String photoUri;

    /**
     * Prints every field on its own line, in the order the fields are declared.
     */
    @Override
    public String toString() {
        return "Address Attributes:" +
                "\nCreated At - " + createdAt + "\nUpdated At - " + updatedAt + "\nStatus - " + status + "\nLabel - " + label +
                "\nCountry - " + country + "\nPostal Code - " + postalCode + "\nState - " + state + "\nCity - " + city +
                "\nLine 1 - " + line1 + "\nLine 2 - " + line2 + "\nLatitude - " + lat + "\nLongitude - " + longt +
                "\nTelephone - " + telephone + "\nInstructions - " + instructions + "\nPhoto URI - " +
                photoUri + "\n";
    }

    /**
     * Sets every field to an empty string, so toString and the getters see no null right after
     * construction.
     */
    public AddressAttributes() {
        this.createdAt = "";this.updatedAt = "";this.status = "";this.label = "";this.country = "";this.postalCode = "";
        this.state = ""; this.city = "";this.line1 = "";this.line2 = "";this.lat = ""; this.longt = ""; this.telephone = "";
        this.instructions = ""; this.photoUri = "";
    }

    /**
     * All fifteen parameters are Strings, so a swapped argument still compiles. The order runs
     * from createdAt to photoUri, as the fields are declared.
     */
    public AddressAttributes(String createdAt, String updatedAt, String status, String label, String country, String postalCode, String state, String city, String line1, String line2, String lat, String longt, String telephone, String instructions, String photoUri) {
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.status = status;
        this.label = label;
        this.country = country;
        this.postalCode = postalCode;
        this.state = state;
        this.city = city;
        this.line1 = line1;
        this.line2 = line2;
        this.lat = lat;
        this.longt = longt;
        this.telephone = telephone;
        this.instructions = instructions;
        this.photoUri = photoUri;
    }

    /**
     * The object must not be null. Each of the fifteen keys is read with JSONObjectExt.toString
     * and passed to the full constructor in the same order.
     */
    public static AddressAttributes parseAddressAttributes(JSONObject object) {
        String createdAt_ = JSONObjectExt.toString(object, "created-at");
        String updatedAt_ = JSONObjectExt.toString(object, "updated-at");
        String status_ = JSONObjectExt.toString(object, "status");
        String label_ = JSONObjectExt.toString(object, "label");
        String country_ = JSONObjectExt.toString(object, "country");
        String postalCode_ = JSONObjectExt.toString(object, "postal-code");
        String state_ = JSONObjectExt.toString(object, "state");
        String city_ = JSONObjectExt.toString(object, "city");
        String line1_ = JSONObjectExt.toString(object, "line1");
        String line2_ = JSONObjectExt.toString(object, "line2");
        String lat_ = JSONObjectExt.toString(object, "lat");
        // The key read here is long, not longt.
        String longt_ = JSONObjectExt.toString(object,  "long");
        String telephone_ = JSONObjectExt.toString(object, "telephone");
        String instructions_ = JSONObjectExt.toString(object, "instructions");
        String photoUri_ = JSONObjectExt.toString(object, "photo-uri");

        return new AddressAttributes(createdAt_, updatedAt_, status_, label_, country_, postalCode_, state_, city_,
                line1_, line2_, lat_, longt_, telephone_, instructions_, photoUri_);
    }

    /**
     * Getters return fields as stored, which after the default constructor are empty strings
     * rather than null.
     */
    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getLabel() {
        return label;
    }

    public String getLat() {
        return lat;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    /**
     * Returns the value read from the long key.
     */
    public String getLongt() {
        return longt;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    /**
     * Writes the value serialized under the long key.
     */
    public void setLongt(String longt) {
        this.longt = longt;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * A null object leaves this instance unchanged. Otherwise every field is reassigned from its
     * key, so a partial object does not keep earlier values for the keys it lacks. Those fields
     * take whatever JSONObjectExt.toString gives for a missing key.
     */
    public AddressAttributes parse(JSONObject object) {
        if(object != null) {
            this.createdAt = JSONObjectExt.toString(object, "created-at");
            this.updatedAt = JSONObjectExt.toString(object, "updated-at");
            this.status = JSONObjectExt.toString(object, "status");
            this.label = JSONObjectExt.toString(object, "label");
            this.country = JSONObjectExt.toString(object, "country");
            this.postalCode = JSONObjectExt.toString(object, "postal-code");
            this.state = JSONObjectExt.toString(object, "state");
            this.city = JSONObjectExt.toString(object, "city");
            this.line1 = JSONObjectExt.toString(object, "line1");
            this.line2 = JSONObjectExt.toString(object, "line2");
            this.lat = JSONObjectExt.toString(object, "lat");
            // Same key mapping as parseAddressAttributes; the two methods must stay in step.
            this.longt = JSONObjectExt.toString(object,  "long");
            this.telephone = JSONObjectExt.toString(object, "telephone");
            this.instructions = JSONObjectExt.toString(object, "instructions");
            this.photoUri = JSONObjectExt.toString(object, "photo-uri");
        }
        // Returns this so a fresh instance can be built and filled in one expression, as
        // Address.parse does.
        return this;
    }
}
