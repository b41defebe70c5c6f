/*
 * Gson wrapper whose only field is the attributes block; it has no initializer, so an entry
 * without attributes leaves it null.
 */
package com.ixravel.solosdk.api.models.objects.combo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A "combo" entry included with an order: which menu item it belongs to and the component items
 * chosen for it.
 */
public class ComboItemMain {

    @Expose
    @SerializedName("attributes")
    public ComboItemMainAttributes attributes;
}
