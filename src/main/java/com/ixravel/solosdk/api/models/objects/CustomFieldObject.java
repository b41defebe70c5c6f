/*
 * Holds flags and labels taken from a menu item's or modifier group's custom fields, filled either
 * by Gson or by hand. Every field has a start value, so a key that never appears leaves an empty
 * string or false.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The custom fields of a menu item or modifier group. Callers also fill it by hand from
 * "key=value" text, using the same keys as below.
 */
public class CustomFieldObject {

    @Expose
    @SerializedName("top_bun")
    public String topBun = "";
    @Expose
    @SerializedName("bottom_bun")
    public String bottomBun = "";
    /**
     * Text, not a boolean, so callers compare the string they get; it is empty when absent.
     */
    @Expose
    @SerializedName("is-ingredient")
    public String isIngredient = "";
    @Expose
    @SerializedName("modifier-group")
    public String modifierGroup = "";
    @Expose
    @SerializedName("label")
    public String label = "";
    @Expose
    @SerializedName("category-highlight")
    public boolean categoryHighlight;
    /**
     * The field name differs from its key: true here means cannot-switch-meal-sandwich was true in
     * the JSON.
     */
    @Expose
    @SerializedName("cannot-switch-meal-sandwich")
    public boolean isNotItemable;
    /**
     * A JSON list of patty names, kept as text.
     */
    @Expose
    @SerializedName("pattys")
    public String patty = "";
    /**
     * Also text rather than a flag, empty when absent.
     */
    @Expose
    @SerializedName("disable-pos-android")
    public String disablePosAndroid = "";
    @Expose
    @SerializedName("kiosk_address_id")
    public String kioskAddressId = "";
}
