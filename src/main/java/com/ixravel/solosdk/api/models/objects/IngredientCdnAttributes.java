/*
 * Holds a cached ingredient's details with the name as a Translated. quantity and enabled start at
 * 1 and price and display order at 0, and IngredientCdn.convert copies all of them into
 * IngredientAttributes.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The cached ingredient's details; the keys match IngredientAttributes, but the name is kept in
 * every language.
 */
public class IngredientCdnAttributes {

    @Expose
    @SerializedName("name")
    private Translated name = new Translated();
    @Expose
    @SerializedName("price")
    private double price;
    /**
     * An ingredient comes once unless the menu says otherwise.
     */
    @Expose
    @SerializedName("quantity")
    private int quantity = 1;
    @Expose
    @SerializedName("display-order")
    private int displayOrder;
    /**
     * A missing key reads as enabled, the same start value IngredientAttributes uses.
     */
    @Expose
    @SerializedName("enabled")
    private int enabled = 1;

    public int getDisplayOrder() {
        return displayOrder;
    }

    public int getEnabled() {
        return enabled;
    }

    public Translated getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }
}
