/*
 * Gson model of one allergen. Both fields start non-null by default, so a missing id reads as
 * empty. The attributes object then already exists, and AllergenCdn.convert fills it in place
 * through getAttributes.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An allergen a menu item contains, shown with its icon on the item's details.
 */
public class Allergen {

    @Expose
    @SerializedName("id")
    private String id = "";
    @Expose
    @SerializedName("attributes")
    private AllergenAttributes attributes = new AllergenAttributes();

    public AllergenAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
