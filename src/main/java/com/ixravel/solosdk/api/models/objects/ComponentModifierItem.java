/*
 * Gson fills this from a combo component's JSON, and every field has a start value, so a missing
 * key leaves an empty string, an empty Translated, zero, false or an empty list rather than null.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One choice of a combo component (a sandwich, a side, a drink). modifierGroupsMap is the
 * component item's own list of its groups; modifierGroups holds the full groups the loaders build
 * from it, with the customer's choices.
 */
public class ComponentModifierItem {

    @Expose
    @SerializedName("id")
    public String id = "";
    @Expose
    @SerializedName("item-id")
    public int itemId;
    @Expose
    @SerializedName("name")
    public Translated name = new Translated();
    @Expose
    @SerializedName("price")
    public double price;
    @Expose
    @SerializedName("display-order")
    public int displayOrder;
    @Expose
    @SerializedName("selected")
    public boolean selected;
    /**
     * Both group lists start empty, so the loaders can add to modifierGroups and walk
     * modifierGroupsMap without a null check when a key is absent.
     */
    @Expose
    @SerializedName("modifier-groups")
    public ArrayList<ModifierGroup> modifierGroupsMap = new ArrayList<>();
    @Expose
    @SerializedName("item-modifier-groups")
    public ArrayList<ModifierGroup> modifierGroups = new ArrayList<>();
}
