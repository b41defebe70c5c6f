/*
 * Holds a coupon's code and description, built either by parseCouponAttributes from an org.json
 * object or directly through a constructor. After construction only the code can change, and
 * toString prints both values on two labelled lines.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

/**
 * A coupon's code and description.
 */
public class CouponAttributes {

    @SerializedName("code")
    private String code;
    @SerializedName("description")
    private String description;

    @Override
    public String toString() {
        return "Code - " + code + "\n" +
                "Description - " + description;
    }

    /**
     * Starts both fields empty rather than null, so toString and the getters give text before
     * anything is set.
     */
    public CouponAttributes() {
        this.code = ""; this.description = "";
    }

    public CouponAttributes(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * object must not be null.
     */
    public static CouponAttributes parseCouponAttributes(JSONObject object) {
        // Each value is whatever JSONObjectExt.toString yields for its key; nothing here checks
        // it.
        String code_ = JSONObjectExt.toString(object, "code");
        String description_ = JSONObjectExt.toString(object, "description");

        return new CouponAttributes(code_, description_);
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Replaces only the code; the description keeps the value it was built with.
     */
    public void setCode(String code) {
        this.code = code;
    }
}
