/*
 * Gson model of a menu category whose fields start as empty strings, an empty Translated and empty
 * lists, so a missing key leaves none of them null. getName resolves the translated name for one
 * language code. setMenuItems replaces the item list as a whole once the items have been loaded.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu category as the menu feed gives it and the app caches it; its items are set after they
 * are loaded.
 */
public class MenuCategory {

    @Expose
    @SerializedName("id")
    private String id = "";
    @Expose
    @SerializedName("name")
    private Translated name = new Translated();
    @Expose
    @SerializedName("image-uri")
    private String image = "";
    @Expose
    @SerializedName("display-order")
    private int displayOrder;
    /**
     * Location ids as strings, unlike the integer excluded locations of ModifierGroupAttributes,
     * so callers compare them with text ids.
     */
    @Expose
    @SerializedName("excluded-locations")
    private List<String> excludedLocations = new ArrayList<>();
    @Expose
    @SerializedName("location-ids")
    private List<String> locationIds = new ArrayList<>();
    /**
     * Holds the items in display form; it stays empty until Gson reads the key or setMenuItems
     * runs.
     */
    @Expose
    @SerializedName("menu-items")
    private List<MenuItem> menuItems = new ArrayList<>();

    public int getDisplayOrder() {
        return displayOrder;
    }

    public List<String> getExcludedLocations() {
        return excludedLocations;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public List<String> getLocationIds() {
        return locationIds;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public String getName(String languageCode) {
        return name.get(languageCode);
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getMenuItems.
     */
    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }
}
