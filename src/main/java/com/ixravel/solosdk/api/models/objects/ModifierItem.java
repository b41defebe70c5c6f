/*
 * Wraps a modifier id, a top-level price and a ModifierItemAttributes that Gson fills from the
 * keys shown. Missing keys keep the initializers, so id is empty and attributes is a fresh object
 * rather than null.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One choice of a modifier group (a size, a drink, an extra). The top-level price is the one a cart
 * check answers with; the menu's own price lives in the attributes.
 */
public class ModifierItem {

    @Expose
    @SerializedName("id")
    private String id = "";
    @Expose
    @SerializedName("price")
    private double price;
    @Expose
    @SerializedName("attributes")
    private ModifierItemAttributes attributes = new ModifierItemAttributes();

    @Override
    public String toString() {
        return "ModifierItem Details:" +
                "\nId - " + id + "\nPrice - " + price + "\n" + attributes.toString();
    }

    public ModifierItemAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    /**
     * The locations this item is excluded at, as strings so they compare with a store id.
     */
    public List<String> getLocationIds() {
        // Builds a new list on every call, so editing the result leaves the attributes untouched;
        // excluded locations [12, 40] give ["12", "40"], and an empty list gives an empty result.
        List<String> ids = new ArrayList<>();
        for (Integer location : attributes.getExcludedLocations()) {
            ids.add(String.valueOf(location));
        }
        return ids;
    }

    public double getPrice() {
        return price;
    }

    public void setId(String id) {
        this.id = id;
    }
}
