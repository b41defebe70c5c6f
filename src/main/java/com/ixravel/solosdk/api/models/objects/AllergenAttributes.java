/*
 * Display fields of an allergen that Gson reads, mapping the hyphenated display-order key to
 * displayOrder. The setters let AllergenCdn.convert copy in a single-language name. Missing keys
 * leave name and icon empty and the display order at zero.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllergenAttributes {

    @Expose
    @SerializedName("name")
    private String name = "";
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

    public String getName() {
        return name;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
