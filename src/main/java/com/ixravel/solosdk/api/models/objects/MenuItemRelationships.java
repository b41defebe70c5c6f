/*
 * Holds three JSON:API relationship blocks, each wrapping its "data" list in a small static class.
 * All start non-null, which lets MenuItem.getIngredientsIds and getModifierItemsIds chain through
 * them without null checks when a key is absent.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The resources a menu item or an order line links to, each as a JSON:API "data" list of
 * {type, id}.
 */
public class MenuItemRelationships {

    @Expose
    @SerializedName("modifier-groups")
    private ModifierGroups modifierGroups = new ModifierGroups();
    @Expose
    @SerializedName("modifiers")
    private Modifiers modifiers = new Modifiers();
    @Expose
    @SerializedName("item-ingredients")
    private Ingredients ingredients = new Ingredients();

    public Ingredients getIngredients() {
        return ingredients;
    }

    public ModifierGroups getModifierGroups() {
        return modifierGroups;
    }

    public Modifiers getModifiers() {
        return modifiers;
    }

    /**
     * Its accessor is named getModifierGroups, not getData as in the other two wrappers.
     */
    public static class ModifierGroups {
        @Expose
        @SerializedName("data")
        private List<ModifierGroup> data = new ArrayList<>();

        public List<ModifierGroup> getModifierGroups() {
            return data;
        }
    }

    /**
     * Read by MenuItem.getModifierItemsIds; each entry needs only its id there.
     */
    public static class Modifiers {
        @Expose
        @SerializedName("data")
        private List<ModifierItem> data = new ArrayList<>();

        public List<ModifierItem> getData() {
            return data;
        }
    }

    /**
     * Read by MenuItem.getIngredientsIds.
     */
    public static class Ingredients {
        @Expose
        @SerializedName("data")
        private List<Ingredient> data = new ArrayList<>();

        /**
         * Returns the live list, so additions through it change the relationship itself.
         */
        public List<Ingredient> getData() {
            return data;
        }
    }
}
