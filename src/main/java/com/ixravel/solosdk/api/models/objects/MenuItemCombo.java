/*
 * Holds a single public list of components with no methods, so callers read and write it directly;
 * it starts empty rather than null.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One combo variant of a menu item (one per size): the components the customer picks from.
 */
public class MenuItemCombo {

    @Expose
    @SerializedName("components")
    public List<MenuItemComponents> components = new ArrayList<>();
}
