/*
 * Wrapper matching the feed entry's "attributes" object; the field starts non-null, so
 * getAttributes needs no null check when the key is missing.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the menu feed: a category together with its items.
 */
public class MenuCategoryItem {

    @Expose
    @SerializedName("attributes")
    private MenuCategoryItemAttributes attributes = new MenuCategoryItemAttributes();

    public MenuCategoryItemAttributes getAttributes() {
        return attributes;
    }
}
