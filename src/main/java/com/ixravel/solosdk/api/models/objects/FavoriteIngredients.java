/*
 * Holds one ingredient of a saved favorite as id, name, price and quantity, built by Gson through
 * the no-argument constructor or by parseFavoriteIngredients through the four-argument one. When
 * Gson reads an entry that lacks a numeric key, that field stays 0, and the name starts empty.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

/**
 * An ingredient entry of a saved favorite.
 */
public class FavoriteIngredients {

    @Expose
    @SerializedName("ingredient-id")
    private int ingredientId;
    @Expose
    @SerializedName("name")
    private String name = "";
    @Expose
    @SerializedName("price")
    private double price;
    @Expose
    @SerializedName("quantity")
    private int quantity;

    public FavoriteIngredients() { }

    public FavoriteIngredients(int ingredientId, String name, double price, int quantity) {
        this.ingredientId = ingredientId;
        this.name = name;
        this.price = price;
        this.quantity = quantity;
    }

    /**
     * Each value is whatever JSONObjectExt gives for its key; the id comes from ingredient-id, not
     * from id.
     */
    public static FavoriteIngredients parseFavoriteIngredients(JSONObject object) {
        return new FavoriteIngredients(JSONObjectExt.toInt(object, "ingredient-id"), JSONObjectExt.toString(object, "name"),
                JSONObjectExt.toDouble(object, "price"), JSONObjectExt.toInt(object, "quantity"));
    }

    public int getIngredientId() {
        return ingredientId;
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
}
