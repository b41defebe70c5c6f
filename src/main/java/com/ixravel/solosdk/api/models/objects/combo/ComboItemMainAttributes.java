/*
 * Gson model nesting a combo's item id, a list of chosen component items and, under each item, the
 * modifiers with their counts. The lists start empty, so absent keys give empty lists, while
 * itemId starts null. ComboItem's fields are public and mutable, whereas ComboModifier exposes
 * only getters.
 */
package com.ixravel.solosdk.api.models.objects.combo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The ordered combo: the menu item's id and, per chosen component item, the modifiers taken with
 * it, in the shape the cart sends as "combo-items".
 */
public class ComboItemMainAttributes {

    @Expose
    @SerializedName("item-id")
    public String itemId;
    @Expose
    @SerializedName("combo-items")
    public List<ComboItem> comboItems = new ArrayList<>();

    /**
     * A chosen component item.
     */
    public static class ComboItem {
        @Expose
        @SerializedName("id")
        public String id = "";
        @Expose
        @SerializedName("modifiers")
        public List<ComboModifier> modifiers = new ArrayList<>();
    }

    /**
     * A modifier taken with a component item, and how many.
     */
    public static class ComboModifier {
        @Expose
        @SerializedName("id")
        private String id = "";
        /**
         * Primitive, so a missing quantity reads as 0.
         */
        @Expose
        @SerializedName("quantity")
        private int quantity;

        public String getId() {
            return id;
        }

        public int getQuantity() {
            return quantity;
        }
    }
}
