/*
 * Gson parses name into a Translated, while icon and display order stay plain values that
 * AllergenCdn.convert copies unchanged. Missing keys give an empty icon and an order of zero.
 * There are no setters, so values come only from parsing.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The cached allergen's details; the keys match AllergenAttributes, but the name is kept in every
 * language.
 */
public class AllergenCdnAttributes {

    @Expose
    @SerializedName("name")
    private Translated name = new Translated();
    @Expose
    @SerializedName("icon")
    private String icon = "";
    @Expose
    @SerializedName("display-order")
    private int displayOrder;

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getIcon() {
        return icon;
    }

    public Translated getName() {
        return name;
    }
}
