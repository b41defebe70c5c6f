/*
 * Models a coupon resource as an id, a type and nested CouponAttributes, with Gson naming the JSON
 * keys and a static org.json parser. Field initializers keep every field non-null on the
 * no-argument constructor.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class Coupon {

    @SerializedName("id")
    private String id = "";
    @SerializedName("type")
    private String type = "";
    /**
     * toString calls attributes.toString() directly, so this must stay non-null.
     */
    @SerializedName("attributes")
    private CouponAttributes attributes = new CouponAttributes();
    @Override
    public String toString() {
        return "Coupon Details:" +
                "\nId - " + id + "\nType - " + type + "\n" + attributes.toString();
    }

    public Coupon() { }

    /**
     * Argument order is type then id, the reverse of the field declaration order.
     */
    public Coupon(String type, String id, CouponAttributes attributes) {
        this.type = type;
        this.id = id;
        this.attributes = attributes;
    }

    /**
     * The object must not be null. When attributes is absent or not an object, a default
     * CouponAttributes is used, so the result always has one.
     */
    public static Coupon parseCoupon(JSONObject object)
    {
        String type_ = JSONObjectExt.toString(object, "type");
        String id_ = JSONObjectExt.toString(object, "id");

        JSONObject attributes_Ob_ = object.optJSONObject("attributes");
        CouponAttributes attributes_ = attributes_Ob_ == null ? new CouponAttributes() : CouponAttributes.parseCouponAttributes(attributes_Ob_);

        return new Coupon(type_, id_, attributes_);
    }

    public CouponAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setAttributes(CouponAttributes attributes) {
        this.attributes = attributes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
