/*
 * Pairs a MenuCategory with its item list. Both start non-null, and the setters let a loader fill
 * one built from cached rows instead of from JSON.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of the menu feed and its items; the menu loaders also build it from the cached rows.
 */
public class MenuCategoryItemAttributes {

    @Expose
    @SerializedName("menu-category")
    private MenuCategory menuCategory = new MenuCategory();
    /**
     * Separate from menuCategory's own menu-items list; nothing here keeps the two in step.
     */
    @Expose
    @SerializedName("menu-items")
    private List<MenuItem> menuItems = new ArrayList<>();

    public MenuCategory getMenuCategory() {
        return menuCategory;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuCategory(MenuCategory menuCategory) {
        this.menuCategory = menuCategory;
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }
}
