/*
 * Holds a promotion's settings, filled by Gson from hyphenated keys, with missing keys keeping the
 * initializers. Boxed types are used where null or a marker value matters, while the primitive
 * fields default to 0.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * type is "discount", "item" or "delivery"; discountType is "fixed" or "percentage", and a
 * discountMax of -1 means no cap.
 */
public class PromotionAttributes {

    @Expose
    @SerializedName("name")
    private String name = "";
    @Expose
    @SerializedName("type")
    private String type = "";
    @Expose
    @SerializedName("discount-type")
    private String discountType = "";
    @Expose
    @SerializedName("discount-value")
    private double discountValue;
    /**
     * A Double that starts at -1.0, so a promotion without the key reads as uncapped.
     */
    @Expose
    @SerializedName("discount-max")
    private Double discountMax = -1.0;
    /**
     * Has no initializer, so itemId stays null when the key is absent, unlike itemName with its
     * empty default.
     */
    @Expose
    @SerializedName("item-id")
    private String itemId;
    @Expose
    @SerializedName("item-name")
    private String itemName = "";
    @Expose
    @SerializedName("item-price")
    private double itemPrice;
    @Expose
    @SerializedName("item-quantity")
    private Integer itemQuantity = 0;
    /**
     * A Boolean with no initializer, so an absent key leaves it null, which callers can tell apart
     * from false.
     */
    @Expose
    @SerializedName("auto-apply")
    private Boolean autoApply;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDiscountType() {
        return discountType;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public Double getDiscountMax() {
        return discountMax;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public Integer getItemQuantity() {
        return itemQuantity;
    }

    public Boolean getAutoApply() {
        return autoApply;
    }
}
