/*
 * Holds one modifier of a saved favorite as id, name, price and quantity, built by Gson through
 * the no-argument constructor or by parseFavoriteModifier through the four-argument one. Numeric
 * fields stay 0 when Gson finds no key for them.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

/**
 * A modifier chosen on a saved favorite.
 */
public class FavoriteModifier {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name = "";
    @Expose
    @SerializedName("price")
    private double price;
    @Expose
    @SerializedName("quantity")
    private int quantity;

    public FavoriteModifier() { }

    public FavoriteModifier(int id, String name, double price, int quantity) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.quantity = quantity;
    }

    /**
     * Unlike FavoriteIngredients, the id comes from the plain id key; each value is what
     * JSONObjectExt gives for it.
     */
    public static FavoriteModifier parseFavoriteModifier(JSONObject object) {
        return new FavoriteModifier(JSONObjectExt.toInt(object, "id"), JSONObjectExt.toString(object, "name"),
                JSONObjectExt.toDouble(object, "price"), JSONObjectExt.toInt(object, "quantity"));
    }

    public int getId() {
        return id;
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
