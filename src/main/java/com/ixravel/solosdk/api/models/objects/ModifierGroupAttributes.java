/*
 * Gson model of a modifier group's own details, with a setter for nearly every field, so
 * ModifierGroupCdn.convert and item-building code can fill an instance field by field instead of
 * from JSON. code, type and label are plain strings, kept apart from ModifierGroup's type enum.
 * toString prints name, code, minimum, maximum and display order, and leaves out enabled, excluded
 * locations and visibility.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A modifier group's details; minimum, maximum, display order, free count and visibility are
 * overwritten from the menu item's own entry for the group when an item is built.
 */
public class ModifierGroupAttributes {

    /**
     * Text in one language, unlike the translated name in ModifierGroupCdnAttributes; convert
     * picks the language.
     */
    @Expose
    @SerializedName("name")
    private String name = "";
    @Expose
    @SerializedName("code")
    private String code = "";
    @Expose
    @SerializedName("type")
    private String type = "";
    @Expose
    @SerializedName("label")
    private String label = "";
    /**
     * Nothing checks that minimum is at most maximum; the setters store whatever they are given.
     */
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
     * 0 marks a group the menu no longer offers; a missing key reads as enabled.
     */
    @Expose
    @SerializedName("enabled")
    private int enabled = 1;
    /**
     * Integer location ids; ModifierGroup.getLocationIds turns them into strings for comparing
     * with a text store id. setExcludedLocations stores the given list itself.
     */
    @Expose
    @SerializedName("excluded-locations")
    private List<Integer> excludedLocations = new ArrayList<>();
    /**
     * Null unless the JSON has the key or setVisibilityConfig is called.
     */
    @Expose
    @SerializedName("visibility-config")
    private VisibilityConfig visibilityConfig;
    /**
     * Read from the group's custom fields when the menu is cached.
     */
    @Expose
    @SerializedName("custom-field-object")
    public CustomFieldObject customFieldObjectMap = new CustomFieldObject();

    @Override
    public String toString() {
        return "Name - " + name + "\nCode - " + code + "\nMinimum - " + minimum + "\nMaximum - " + maximum +
                "\nDisplay Order - " + displayOrder + "\n";
    }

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

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public VisibilityConfig getVisibilityConfig() {
        return visibilityConfig;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * Accepts any int; among its values only 0 has a stated meaning.
     */
    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setExcludedLocations(List<Integer> excludedLocations) {
        this.excludedLocations = excludedLocations;
    }

    public void setFreeModifiersCount(int freeModifiersCount) {
        this.freeModifiersCount = freeModifiersCount;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisibilityConfig(VisibilityConfig visibilityConfig) {
        this.visibilityConfig = visibilityConfig;
    }
}
