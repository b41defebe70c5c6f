/*
 * Models a campaign resource as an id, a type and nested CampaignAttributes, plus a Promotion that
 * no parser here fills. Field initializers give every field a non-null default, so the no-argument
 * constructor needs no body.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class Campaign {

    @SerializedName("id")
    private String id = "";
    @SerializedName("type")
    private String type = "";
    @SerializedName("attributes")
    private CampaignAttributes attributes = new CampaignAttributes();
    private Promotion promotion = new Promotion();
    @Override
    public String toString() {
        return "Coupon Details:" +
                "\nId - " + id + "\nType - " + type + "\n" + attributes.toString();
    }

    public Campaign() { }

    /**
     * Leaves promotion at its initializer value, a new Promotion().
     */
    public Campaign(String type, String id, CampaignAttributes attributes) {
        this.type = type;
        this.id = id;
        this.attributes = attributes;
    }

    /**
     * The object must not be null. A missing or non-object attributes value becomes a default
     * CampaignAttributes.
     */
    public static Campaign parseCoupon(JSONObject object)
    {
        String type_ = JSONObjectExt.toString(object, "type");
        String id_ = JSONObjectExt.toString(object, "id");

        JSONObject attributes_Ob_ = object.optJSONObject("attributes");
        CampaignAttributes attributes_ = attributes_Ob_ == null ? new CampaignAttributes() : CampaignAttributes.parsCampaignAttributes(attributes_Ob_);

        return new Campaign(type_, id_, attributes_);
    }

    public CampaignAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public String getType() {
        return type;
    }

    public void setAttributes(CampaignAttributes attributes) {
        this.attributes = attributes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    public void setType(String type) {
        this.type = type;
    }
}
