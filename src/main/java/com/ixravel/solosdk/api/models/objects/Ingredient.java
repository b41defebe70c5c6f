/*
 * Pairs an item's ingredient entry ids with its IngredientAttributes. The attributes object exists
 * from the start and is changed in place through getAttributes, which is how IngredientCdn.convert
 * fills it.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An ingredient of a menu item. id is the item's own entry for it, ingredientId the ingredient
 * it names in the cache.
 */
public class Ingredient {

    @Expose
    @SerializedName("id")
    private String id = "";
    @Expose
    @SerializedName("ingredient-id")
    private String ingredientId = "";
    @Expose
    @SerializedName("attributes")
    private IngredientAttributes attributes = new IngredientAttributes();

    @Override
    public String toString() {
        // Prints both ids, then the attributes' own lines.
        return "Ingredient Details:" +
                "\nId - " + id + "\nIngredient Id - " + ingredientId + "\n" + attributes.toString();
    }

    public IngredientAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    public String getIngredientId() {
        return ingredientId;
    }

    /**
     * setId and setIngredientId are the only setters; convert sets both to the cached ingredient's
     * id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIngredientId(String ingredientId) {
        this.ingredientId = ingredientId;
    }
}
