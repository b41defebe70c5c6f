/*
 * Pairs a modifier id with its multi-language cached attributes, both filled by Gson, and turns
 * them into a single-language ModifierItem through the static convert.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A modifier as the menu download gives it and the cache keeps it, with its name in every
 * language; convert gives the ModifierItem the screens use.
 */
public class ModifierItemCdn {

    @Expose
    @SerializedName("id")
    private String id = "";
    @Expose
    @SerializedName("attributes")
    private ModifierItemCdnAttributes attributes = new ModifierItemCdnAttributes();

    public ModifierItemCdnAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    /**
     * languageCode is one of LanguageManager's codes and picks the name's language.
     */
    public static ModifierItem convert(ModifierItemCdn cdn, String languageCode) {
        // cdn must be non-null; its attributes are read once and copied field by field into the
        // fresh item's own attributes.
        ModifierItemCdnAttributes cdnAttributes = cdn.getAttributes();
        ModifierItem item = new ModifierItem();
        item.setId(cdn.getId());
        ModifierItemAttributes attributes = item.getAttributes();
        // The id goes on both the item and its attributes, so either getter gives the same value.
        attributes.setId(cdn.getId());
        attributes.setName(cdnAttributes.getName().get(languageCode));
        attributes.setPrice(cdnAttributes.getPrice());
        attributes.setQuantity(cdnAttributes.getQuantity());
        attributes.setMaximum(cdnAttributes.getMaximum());
        attributes.setDisplayOrder(cdnAttributes.getDisplayOrder());
        attributes.setEnabled(cdnAttributes.getEnabled());
        // The list is passed by reference, so the item and the cached object share the same
        // excluded-locations list.
        attributes.setExcludedLocations(cdnAttributes.getExcludedLocations());
        return item;
    }
}
