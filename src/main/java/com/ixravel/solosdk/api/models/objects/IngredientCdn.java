/*
 * Holds a cached ingredient and, through convert, turns it into an Ingredient for one language.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An ingredient as the menu download gives it and the cache keeps it, with its name in every
 * language; convert gives the Ingredient the screens use.
 */
public class IngredientCdn {

    @Expose
    @SerializedName("id")
    private String id = "";
    @Expose
    @SerializedName("attributes")
    private IngredientCdnAttributes attributes = new IngredientCdnAttributes();

    public IngredientCdnAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    /**
     * The result's id is the ingredient's own; callers that know the item's entry for it set that
     * id afterwards. languageCode picks the name's language.
     */
    public static Ingredient convert(IngredientCdn cdn, String languageCode) {
        IngredientCdnAttributes cdnAttributes = cdn.getAttributes();
        Ingredient ingredient = new Ingredient();
        // Both ids get the cached id, so a converted ingredient has id equal to ingredientId until
        // a caller replaces id.
        ingredient.setId(cdn.getId());
        ingredient.setIngredientId(cdn.getId());
        IngredientAttributes attributes = ingredient.getAttributes();
        // Only the name goes through a language choice; price, quantity, display order and enabled
        // are copied unchanged.
        attributes.setName(cdnAttributes.getName().get(languageCode));
        attributes.setPrice(cdnAttributes.getPrice());
        attributes.setQuantity(cdnAttributes.getQuantity());
        attributes.setDisplayOrder(cdnAttributes.getDisplayOrder());
        // selected is not copied and stays at its start value of true.
        attributes.setEnabled(cdnAttributes.getEnabled());
        return ingredient;
    }
}
