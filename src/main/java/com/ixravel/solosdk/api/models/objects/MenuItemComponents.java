/*
 * Public mutable fields with no methods. name starts as an empty Translated and items as an empty
 * list, so a component missing either key reads without null checks.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One component of a combo (e.g. the sandwich or the drink) with the items that can fill it.
 */
public class MenuItemComponents {

    @Expose
    @SerializedName("name")
    public Translated name = new Translated();
    @Expose
    @SerializedName("items")
    public List<ComponentModifierItem> items = new ArrayList<>();
}
