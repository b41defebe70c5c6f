/*
 * Holds a campaign's timestamps, name, description, validity window, image, linked promotion id,
 * eligibility flag and location. Gson @SerializedName maps the hyphenated JSON keys onto the
 * fields. parsCampaignAttributes reads nine of these from an org.json object; location is not read
 * there and keeps its empty default.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class CampaignAttributes {


    @SerializedName("created-at")
    private String createdAt;
    @SerializedName("updated-at")
    private String updatedAt;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    /**
     * The Java name differs from the JSON key: validFrom is read from start-at.
     */
    @SerializedName("start-at")
    private String validFrom;
    /**
     * Likewise validUntil comes from ends-at.
     */
    @SerializedName("ends-at")
    private String validUntil;
    @SerializedName("image-uri")
    private String imageUri;
    @SerializedName("promotion-id")
    private String promotionId;
    /**
     * False in the no-argument constructor; parsing takes it from JSONObjectExt.toBoolean.
     */
    @SerializedName("is-eligible")
    private boolean isEligible;
    /**
     * Initialized here because the nine-argument constructor does not assign it, so it stays an
     * empty string unless setLocation is called.
     */
    @SerializedName("location")
    private String location = "";

    /**
     * Prints only the first six fields; imageUri, promotionId, isEligible and location are left
     * out.
     */
    @Override
    public String toString() {
        return "Created At - " + createdAt + "\n" +
                "Updated At - " + updatedAt + "\n" +
                "Name - " + name + "\n" +
                "Description - " + description + "\n" +
                "Valid From - " + validFrom + "\n" +
                "Valid Until - " + validUntil;
    }

    public CampaignAttributes() {
        this.createdAt = "";this.updatedAt = "";this.name = "";this.description = "";
        this.validFrom = ""; this.validUntil = "";this.imageUri = "";this.promotionId = "";
        this.isEligible = false; this.location = "";
    }

    /**
     * Argument order follows the declared fields up to isEligible. Eight Strings in a row mean a
     * swapped pair still compiles.
     */
    public CampaignAttributes(String createdAt, String updatedAt, String name, String description, String validFrom, String validUntil, String imageUri, String promotionId, boolean isEligible) {
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.name = name;
        this.description = description;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.imageUri = imageUri;
        this.promotionId = promotionId;
        this.isEligible = isEligible;
    }

    /**
     * The object must not be null. Example:
     * {"name":"n","start-at":"a","ends-at":"b","is-eligible":true} gives name n, validFrom a,
     * validUntil b and isEligible true. Keys left out take whatever JSONObjectExt returns for a
     * missing key.
     */
    public static CampaignAttributes parsCampaignAttributes(JSONObject object) {
        String createdAt_ = JSONObjectExt.toString(object, "created-at");
        String updatedAt_ = JSONObjectExt.toString(object, "updated-at");
        String name_ = JSONObjectExt.toString(object, "name");
        String description_ = JSONObjectExt.toString(object, "description");
        String validFrom_ = JSONObjectExt.toString(object, "start-at");
        String validUntil_ = JSONObjectExt.toString(object, "ends-at");
        String imageUri_ = JSONObjectExt.toString(object, "image-uri");
        String promotionId_ = JSONObjectExt.toString(object, "promotion-id");
        boolean isEligible_ = JSONObjectExt.toBoolean(object, "is-eligible");

        return new CampaignAttributes(createdAt_, updatedAt_, name_, description_, validFrom_, validUntil_, imageUri_, promotionId_, isEligible_);
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidUntil() {
        return validUntil;
    }

    /**
     * The boolean getter is named isEligible, while the matching setter is setEligible.
     */
    public boolean isEligible() {
        return isEligible;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEligible(boolean eligible) {
        isEligible = eligible;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    /**
     * The only way in this class to give location a non-empty value.
     */
    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
    }
}
