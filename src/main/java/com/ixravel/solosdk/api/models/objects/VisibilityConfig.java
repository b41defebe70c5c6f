/*
 * Gson model of a group's visibility, made of an initial value and a rule list. Both start
 * non-null, so a missing key gives an empty text or an empty list; setInitialValue changes the
 * start value in place, and getRules returns the stored list itself.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * When a modifier group is shown: its initial value ("hidden" or empty) and the rules that can
 * change it.
 */
public class VisibilityConfig {

    @Expose
    @SerializedName("initial-value")
    private String initialValue = "";
    @Expose
    @SerializedName("rules")
    private List<VisibilityConfigRule> rules = new ArrayList<>();

    public String getInitialValue() {
        return initialValue;
    }

    public List<VisibilityConfigRule> getRules() {
        return rules;
    }

    public void setInitialValue(String initialValue) {
        this.initialValue = initialValue;
    }
}
