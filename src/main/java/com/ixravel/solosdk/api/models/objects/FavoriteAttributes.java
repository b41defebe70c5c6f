/*
 * Holds a favorite's item details plus the modifiers and ingredients chosen with it, built by Gson
 * or by parseFavoriteAttributes. The parser reads the four scalar fields, then walks the modifiers
 * and ingredients arrays, hands each object entry to FavoriteModifier.parseFavoriteModifier or
 * FavoriteIngredients.parseFavoriteIngredients, and passes everything to the six-argument
 * constructor.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved item with the modifiers and ingredients chosen when it was saved.
 */
public class FavoriteAttributes {

    @Expose
    @SerializedName("item-id")
    private String itemId = "";
    @Expose
    @SerializedName("name")
    private String name = "";
    @Expose
    @SerializedName("image-uri")
    private String imageUri = "";
    /**
     * Boxed, so an explicit JSON null read by Gson leaves null here, unlike the primitive prices
     * of the modifier and ingredient entries.
     */
    @Expose
    @SerializedName("price")
    private Double price = 0.0;
    @Expose
    @SerializedName("modifiers")
    private List<FavoriteModifier> modifiers = new ArrayList<>();
    @Expose
    @SerializedName("ingredients")
    private List<FavoriteIngredients> ingredientsList = new ArrayList<>();

    @Override
    public String toString() {
        // Leaves out the modifier and ingredient lists; only the four scalar fields are printed.
        return "Item Id - " + itemId + "\nName - " + name + "\nImage URI - " + imageUri + "\nPrice - " + price + "\n";
    }

    public FavoriteAttributes() { }

    /**
     * Stores the given lists themselves, not copies, so later changes to them show through this
     * object.
     */
    public FavoriteAttributes(String itemId, String name, String imageUri, Double price, List<FavoriteModifier> modifiers, List<FavoriteIngredients> ingredientsList) {
        this.itemId = itemId;
        this.name = name;
        this.imageUri = imageUri;
        this.price = price;
        this.modifiers = modifiers;
        this.ingredientsList = ingredientsList;
    }

    /**
     * object must be non-null; missing lists give empty ones.
     */
    public static FavoriteAttributes parseFavoriteAttributes(JSONObject object) {
        String itemId_ = JSONObjectExt.toString(object, "item-id");
        String name_ = JSONObjectExt.toString(object, "name");
        String imageUri_ = JSONObjectExt.toString(object, "image-uri");
        Double price_ = JSONObjectExt.toDouble(object, "price");

        List<FavoriteModifier> modifiers_ = new ArrayList<>();
        JSONArray modifiersArray = object.optJSONArray("modifiers");
        if (modifiersArray != null) {
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array: an array of an object, the number 5 and another object gives two modifiers.
            for (int i = 0; i < modifiersArray.length(); i++) {
                JSONObject modifier = modifiersArray.optJSONObject(i);
                if (modifier != null)
                    modifiers_.add(FavoriteModifier.parseFavoriteModifier(modifier));
            }
        }

        List<FavoriteIngredients> ingredients_ = new ArrayList<>();
        JSONArray ingredientsArray = object.optJSONArray("ingredients");
        // Same walk as for modifiers; a missing ingredients key gives an empty list, not null.
        if (ingredientsArray != null) {
            for (int i = 0; i < ingredientsArray.length(); i++) {
                JSONObject ingredient = ingredientsArray.optJSONObject(i);
                if (ingredient != null)
                    ingredients_.add(FavoriteIngredients.parseFavoriteIngredients(ingredient));
            }
        }

        return new FavoriteAttributes(itemId_, name_, imageUri_, price_, modifiers_, ingredients_);
    }

    public String getImageUri() {
        return imageUri;
    }

    /**
     * This getter and getModifiers return the stored lists, so changes by a caller alter this
     * favorite.
     */
    public List<FavoriteIngredients> getIngredientsList() {
        return ingredientsList;
    }

    public String getItemId() {
        return itemId;
    }

    public List<FavoriteModifier> getModifiers() {
        return modifiers;
    }

    public String getName() {
        return name;
    }

    public Double getPrice() {
        return price;
    }
}
