/*
 * Gson model of a menu item's attributes, with setters for the customer-side fields, so one object
 * carries both the server's values and the cart's choices. getPrice delegates to MenuItem.priceAt
 * over this object's own location prices. MenuItem.toCdn reads name, description, image and that
 * price from here.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu item's attributes as an API resource gives them (name, price, picture; for an order
 * line also the item's id, notes and promotion flag), plus what the customer chose: quantity,
 * notes, and whether it was added as an upsell or a reorder.
 */
public class MenuItemAttributes {

    /**
     * Has no setter, so it only comes from JSON and stays empty when the key is missing.
     */
    @Expose
    @SerializedName("item-id")
    private String itemId = "";
    @Expose
    @SerializedName("name")
    private String name = "";
    @Expose
    @SerializedName("description")
    private String description = "";
    @Expose
    @SerializedName("image-uri")
    private String image = "";
    /**
     * Base price; setPrice changes only this, so a matching location price still wins in getPrice.
     */
    @Expose
    @SerializedName("price")
    private double price;
    /**
     * Has no getter or setter of its own and is read only through getPrice.
     */
    @Expose
    @SerializedName("location-prices")
    private List<LocationPrice> locationPrices = new ArrayList<>();
    @Expose
    @SerializedName("display-order")
    private int displayOrder;
    /**
     * Read only through isActive. A missing key reads as false, so an item counts as inactive
     * unless the response says otherwise.
     */
    @Expose
    @SerializedName("is-active")
    private boolean active;
    @Expose
    @SerializedName("is-promotion")
    private boolean isPromotion;
    /**
     * No range check: setQuantity stores zero or negative values as given.
     */
    @Expose
    @SerializedName("quantity")
    private int quantity;
    /**
     * Starts empty, not null, though setNotes can still store null.
     */
    @Expose
    @SerializedName("notes")
    private String notes = "";
    @Expose
    @SerializedName("is-upsell")
    private boolean upsell;
    /**
     * Kept apart from quantity. Nothing here ties it to quantity or to the upsell flag, so callers
     * must set them consistently.
     */
    @Expose
    @SerializedName("upsell-quantity")
    private int upsellQuantity;
    /**
     * Only the setter and Gson change it; a missing key reads as false.
     */
    @Expose
    @SerializedName("is-reorder")
    private boolean reorder;

    public String getDescription() {
        return description;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getImage() {
        return image;
    }

    public boolean getIsPromotion() {
        return isPromotion;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * The price at the given store (its id as text), or the base price when the store is null or
     * has no price of its own.
     */
    public double getPrice(String storeId) {
        return MenuItem.priceAt(locationPrices, storeId, price);
    }

    public int getQuantity() {
        return quantity;
    }

    public int getUpsellQuantity() {
        return upsellQuantity;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isReorder() {
        return reorder;
    }

    public boolean isUpsell() {
        return upsell;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setReorder(boolean reorder) {
        this.reorder = reorder;
    }

    public void setUpsell(boolean upsell) {
        this.upsell = upsell;
    }

    public void setUpsellQuantity(int upsellQuantity) {
        this.upsellQuantity = upsellQuantity;
    }
}
