/*
 * Gson model of one rule with getters only. targetId starts as an empty string while targetType
 * and targetIs start null, so when the JSON lacks those keys, comparisons written as
 * "modifier".equals(getTargetType()) still work where the reverse order would throw.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One visibility rule: the group or modifier it looks at (target-type "modifier-group" or
 * "modifier", and its id) and the state it asks for (target-is, e.g. "selected").
 */
public class VisibilityConfigRule {

    @Expose
    @SerializedName("target-type")
    private String targetType;
    @Expose
    @SerializedName("target-id")
    private String targetId = "";
    @Expose
    @SerializedName("target-is")
    private String targetIs;

    public String getTargetId() {
        return targetId;
    }

    public String getTargetIs() {
        return targetIs;
    }

    public String getTargetType() {
        return targetType;
    }
}
