/*
 * Carries one modifier's details, filled either by Gson from JSON or through the setters by
 * ModifierItemCdn.convert. convert copies the name, price, quantity, limits, order, enabled flag
 * and locations, but it never touches selected or modifierGroup, so a converted item starts
 * unselected with a default-constructed ModifierGroup.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A modifier's details; selected and quantity carry the customer's choice while an item is
 * built and in the cart.
 */
public class ModifierItemAttributes {

    @Expose
    @SerializedName("id")
    private String id = "";
    @Expose
    @SerializedName("name")
    private String name = "";
    @Expose
    @SerializedName("price")
    private double price;
    /**
     * Starts at 0 here; the cached attributes default to 1, and convert copies that value over.
     */
    @Expose
    @SerializedName("quantity")
    private int quantity;
    @Expose
    @SerializedName("maximum")
    private int maximum;
    @Expose
    @SerializedName("display-order")
    private int displayOrder;
    /**
     * 0 marks a modifier the menu no longer offers; a missing key reads as enabled.
     */
    @Expose
    @SerializedName("enabled")
    private int enabled = 1;
    @Expose
    @SerializedName("excluded-locations")
    private List<Integer> excludedLocations = new ArrayList<>();
    /**
     * Initialised so that getModifierGroup is non-null when the key is absent; the class has no
     * setter for it.
     */
    @Expose
    @SerializedName("modifier-group")
    private ModifierGroup modifierGroup = new ModifierGroup();
    /**
     * Defaults to false and convert leaves it that way; apart from Gson, only setSelected changes
     * it.
     */
    @Expose
    @SerializedName("selected")
    private boolean selected;

    /**
     * Prints only id, name, price, quantity and selected; maximum, order, enabled, locations and
     * group are left out of the text.
     */
    @Override
    public String toString() {
        return "Id - " + id + "\nName - " + name + "\nPrice - " + price + "\nQuantity - " + quantity +
                "\nSelected - " + selected + "\n";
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

    public String getId() {
        return id;
    }

    public int getMaximum() {
        return maximum;
    }

    public ModifierGroup getModifierGroup() {
        return modifierGroup;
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

    /**
     * Stores the given list itself, so after convert this object and its cached source share one
     * list.
     */
    public void setExcludedLocations(List<Integer> excludedLocations) {
        this.excludedLocations = excludedLocations;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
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
