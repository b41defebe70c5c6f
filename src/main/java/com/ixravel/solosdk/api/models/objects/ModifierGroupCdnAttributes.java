/*
 * Holds the attributes of a modifier group as Gson reads them from cached menu JSON, with each
 * field bound to a hyphenated key. Gson builds the object through its no-argument constructor, so
 * a key the JSON lacks keeps the initializer's value: empty strings, empty lists, 0 for the counts
 * and 1 for enabled. The getters return the stored references, not copies, so a caller that edits
 * the excluded-locations or modifiers list edits this object.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The cached group's details; the keys match ModifierGroupAttributes, but the name is kept in
 * every language and modifiers lists the ids of the group's modifiers.
 */
public class ModifierGroupCdnAttributes {

    @Expose
    @SerializedName("name")
    private Translated name = new Translated();
    @Expose
    @SerializedName("code")
    private String code = "";
    @Expose
    @SerializedName("type")
    private String type = "";
    @Expose
    @SerializedName("label")
    private String label = "";
    @Expose
    @SerializedName("minimum")
    private int minimum;
    @Expose
    @SerializedName("maximum")
    private int maximum;
    @Expose
    @SerializedName("display-order")
    private int displayOrder;
    @Expose
    @SerializedName("free-modifiers-count")
    private int freeModifiersCount;
    /**
     * Defaults to 1, so a cached group without the key reads as enabled.
     */
    @Expose
    @SerializedName("enabled")
    private int enabled = 1;
    @Expose
    @SerializedName("excluded-locations")
    private List<Integer> excludedLocations = new ArrayList<>();
    /**
     * Holds modifier ids only; turning them into modifier objects is left to the caller.
     */
    @Expose
    @SerializedName("modifiers")
    private List<String> modifiers = new ArrayList<>();
    /**
     * Gson reads the custom fields as a map, or a list when there are none; the caching code reads
     * them into customFieldObjectMap.
     */
    @Expose
    @SerializedName("custom-fields")
    public Object customField = new HashMap<>();
    /**
     * Starts as an empty CustomFieldObject, so the field is non-null when the JSON has no such
     * key.
     */
    @Expose
    @SerializedName("custom-field-object")
    public CustomFieldObject customFieldObjectMap = new CustomFieldObject();

    public String getCode() {
        return code;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public int getEnabled() {
        return enabled;
    }

    public List<Integer> getExcludedLocations() {
        return excludedLocations;
    }

    public int getFreeModifiersCount() {
        return freeModifiersCount;
    }

    public String getLabel() {
        return label;
    }

    public int getMaximum() {
        return maximum;
    }

    public int getMinimum() {
        return minimum;
    }

    public List<String> getModifiers() {
        return modifiers;
    }

    public Translated getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
