/*
 * Gson model of a modifier group that keeps the menu item's per-item settings as top-level fields
 * and the group's own details in ModifierGroupAttributes. The two sets overlap (minimum, maximum,
 * display order, free count, visibility), and nothing here syncs them. getMin reads the top-level
 * field, while getExcludedLocations and getLocationIds read the attributes. Chosen items go in
 * modifierItems, separate from the modifiers list the item names and from relationships' data.
 * ModifierGroupCdn.convert builds one by filling in its attributes.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A modifier group in two roles: as a menu item lists it (minimum, maximum, display order, free
 * count, defaults, excludes and the modifiers it offers, at the top level) and as the full group
 * built from the cache (attributes plus the modifier items shown to the customer).
 */
public class ModifierGroup {

    @Expose
    @SerializedName("id")
    private String id = "";
    /**
     * Not the JSON:API "type": the loaders set it from the group's code, type or label.
     */
    @Expose
    @SerializedName("group-type")
    private ModifierGroupType type;
    /**
     * Starts non-null; getExcludedLocations, getLocationIds and toString dereference it without a
     * check.
     */
    @Expose
    @SerializedName("attributes")
    private ModifierGroupAttributes attributes = new ModifierGroupAttributes();
    @Expose
    @SerializedName("relationships")
    private Relationships relationships = new Relationships();
    @Expose
    @SerializedName("modifier-items")
    private List<ModifierItem> modifierItems = new ArrayList<>();

    /**
     * The top-level minimum, distinct from the attributes' minimum; getMin returns only this one.
     */
    @Expose
    @SerializedName("minimum")
    private int min;
    @Expose
    @SerializedName("maximum")
    private int max;
    @Expose
    @SerializedName("display-order")
    private int displayOrder;
    @Expose
    @SerializedName("free-modifiers-count")
    private int freeModifiersCount;
    /**
     * String ids in a set. setDefaultModifiers copies its argument into a new HashSet, so
     * duplicates collapse and later changes to the caller's collection do not show here.
     */
    @Expose
    @SerializedName("default-modifiers")
    private Set<String> defaultModifiers = new HashSet<>();
    /**
     * Integer ids, unlike the string ids in defaultModifiers; setExcludeModifiers stores the
     * caller's list without copying it.
     */
    @Expose
    @SerializedName("exclude-modifiers")
    private ArrayList<Integer> excludeModifiers = new ArrayList<>();
    /**
     * The modifiers the menu item offers in this group, kept apart from modifierItems and from
     * relationships' data; with no setter, only Gson fills it.
     */
    @Expose
    @SerializedName("modifiers")
    private ArrayList<ModifierItem> modifiers = new ArrayList<>();
    /**
     * No initializer, so it stays null unless the JSON has the key.
     */
    @Expose
    @SerializedName("visibility-config")
    private VisibilityConfig visibilityConfig;

    @Override
    public String toString() {
        // Prints the attributes' minimum and maximum, not the top-level ones, and type shows as
        // null until setType runs.
        return "ModifierGroup Details:" +
                "\nId - " + id + "\nType - " + type + "\n" + attributes.toString();
    }

    public ModifierGroupAttributes getAttributes() {
        return attributes;
    }

    public Set<String> getDefaultModifiers() {
        return defaultModifiers;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public ArrayList<Integer> getExcludeModifiers() {
        return excludeModifiers;
    }

    public List<Integer> getExcludedLocations() {
        return attributes.getExcludedLocations();
    }

    public int getFreeModifiersCount() {
        return freeModifiersCount;
    }

    public String getId() {
        return id;
    }

    /**
     * The locations this group is excluded at, as strings so they compare with a store id.
     */
    public List<String> getLocationIds() {
        // Builds a fresh list on each call: excluded locations [3, 12] give ["3", "12"], and a
        // null element becomes "null" through String.valueOf.
        List<String> ids = new ArrayList<>();
        for (Integer location : attributes.getExcludedLocations()) {
            ids.add(String.valueOf(location));
        }
        return ids;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public List<ModifierItem> getModifierItems() {
        return modifierItems;
    }

    public ArrayList<ModifierItem> getModifiers() {
        return modifiers;
    }

    public Relationships getRelationships() {
        return relationships;
    }

    public ModifierGroupType getType() {
        return type;
    }

    public VisibilityConfig getVisibilityConfig() {
        return visibilityConfig;
    }

    public void setDefaultModifiers(Collection<String> defaultModifiers) {
        // A null argument throws NullPointerException from the HashSet constructor.
        this.defaultModifiers = new HashSet<>(defaultModifiers);
    }

    public void setExcludeModifiers(ArrayList<Integer> excludeModifiers) {
        this.excludeModifiers = excludeModifiers;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifierItems(List<ModifierItem> modifierItems) {
        // Stores the caller's list itself, so the screen's later edits to that list show here.
        this.modifierItems = modifierItems;
    }

    public void setType(ModifierGroupType type) {
        this.type = type;
    }

    /**
     * The JSON:API relationships block; only the group's modifiers are read.
     */
    public static class Relationships {
        /**
         * The only relationship this block maps; Gson ignores any other keys in it.
         */
        @Expose
        @SerializedName("modifiers")
        private Modifiers modifiers = new Modifiers();

        public Modifiers getModifiers() {
            return modifiers;
        }
    }

    public static class Modifiers {
        @Expose
        @SerializedName("data")
        private ArrayList<ModifierItem> modifierItems = new ArrayList<>();

        /**
         * Returns the live list rather than a copy.
         */
        public ArrayList<ModifierItem> getModifierItems() {
            return modifierItems;
        }
    }
}
