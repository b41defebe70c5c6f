/*
 * Holds an ingredient's name, price, quantity, display order, enabled state and selected state,
 * read by Gson or set one by one, as IngredientCdn.convert does. quantity starts at 0 here,
 * whereas IngredientCdnAttributes starts it at 1, so an ingredient built by convert gets 1 when
 * the cache omitted the key, while one read straight from JSON without it gets 0.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An ingredient's details; selected is false once the customer removes it from the item.
 */
public class IngredientAttributes {

    @Expose
    @SerializedName("name")
    private String name = "";
    @Expose
    @SerializedName("price")
    private double price;
    @Expose
    @SerializedName("quantity")
    private int quantity;
    @Expose
    @SerializedName("display-order")
    private int displayOrder;
    /**
     * 0 marks an ingredient the menu no longer offers; a missing key reads as enabled.
     */
    @Expose
    @SerializedName("enabled")
    private int enabled = 1;
    /**
     * An ingredient is in the item until the customer removes it.
     */
    @Expose
    @SerializedName("selected")
    private boolean selected = true;

    @Override
    public String toString() {
        // Leaves out displayOrder and enabled.
        return "Name - " + name + "\nPrice - " + price + "\nQuantity - " + quantity + "\nSelected - " + selected + "\n";
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public int getEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
