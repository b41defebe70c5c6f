/*
 * Holds a cached modifier's multi-language name and its numeric settings as Gson reads them.
 * Absent keys keep the initializers: price and maximum are 0, quantity and enabled are 1, and the
 * locations list is empty. ModifierItemCdn.convert reads every getter here.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The cached modifier's details; the keys match ModifierItemAttributes, but the name is kept in
 * every language.
 */
public class ModifierItemCdnAttributes {

    @Expose
    @SerializedName("name")
    private Translated name = new Translated();
    @Expose
    @SerializedName("price")
    private double price;
    /**
     * A modifier is taken once unless the menu says otherwise.
     */
    @Expose
    @SerializedName("quantity")
    private int quantity = 1;
    @Expose
    @SerializedName("maximum")
    private int maximum;
    @Expose
    @SerializedName("display-order")
    private int displayOrder;
    /**
     * Defaults to 1, so a cached modifier without the key reads as enabled after conversion.
     */
    @Expose
    @SerializedName("enabled")
    private int enabled = 1;
    /**
     * Returned as the live list; convert hands this same list to the converted item.
     */
    @Expose
    @SerializedName("excluded-locations")
    private List<Integer> excludedLocations = new ArrayList<>();

    public int getDisplayOrder() {
        return displayOrder;
    }

    public int getEnabled() {
        return enabled;
    }

    public List<Integer> getExcludedLocations() {
        return excludedLocations;
    }

    public int getMaximum() {
        return maximum;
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
