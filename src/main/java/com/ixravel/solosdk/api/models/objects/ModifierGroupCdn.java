/*
 * Gson model of a cached modifier group whose attributes carry a translated name, plus a static
 * convert that turns it into a ModifierGroup for one language. convert copies the id, the type
 * enum and every attribute into the new group's own ModifierGroupAttributes. The group's modifier
 * items and its top-level minimum, maximum and other per-item fields stay at their defaults for
 * callers to fill.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A modifier group as the menu download gives it and the cache keeps it, with its name in every
 * language and the ids of its modifiers; convert gives the ModifierGroup the screens use, whose
 * modifier items the loaders add.
 */
public class ModifierGroupCdn {

    @Expose
    @SerializedName("id")
    private String id = "";
    /**
     * Set before caching from the group's code, type or label, like ModifierGroup's.
     */
    @Expose
    @SerializedName("group-type")
    private ModifierGroupType type;
    @Expose
    @SerializedName("attributes")
    private ModifierGroupCdnAttributes attributes = new ModifierGroupCdnAttributes();

    public ModifierGroupCdnAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    public ModifierGroupType getType() {
        return type;
    }

    public void setType(ModifierGroupType type) {
        this.type = type;
    }

    /**
     * languageCode is one of LanguageManager's codes and picks the name's language.
     */
    public static ModifierGroup convert(ModifierGroupCdn cdn, String languageCode) {
        // Dereferences cdn without a check, so a null argument throws NullPointerException.
        ModifierGroupCdnAttributes cdnAttributes = cdn.getAttributes();
        ModifierGroup group = new ModifierGroup();
        group.setId(cdn.getId());
        group.setType(cdn.getType());
        // Writes into the attributes object the new group already owns rather than replacing it.
        ModifierGroupAttributes attributes = group.getAttributes();
        attributes.setName(cdnAttributes.getName().get(languageCode));
        attributes.setCode(cdnAttributes.getCode());
        attributes.setType(cdnAttributes.getType());
        attributes.setLabel(cdnAttributes.getLabel());
        attributes.setMinimum(cdnAttributes.getMinimum());
        attributes.setMaximum(cdnAttributes.getMaximum());
        attributes.setDisplayOrder(cdnAttributes.getDisplayOrder());
        attributes.setFreeModifiersCount(cdnAttributes.getFreeModifiersCount());
        attributes.setEnabled(cdnAttributes.getEnabled());
        // Stores whatever list the getter returns, and convert makes no copy of its own.
        attributes.setExcludedLocations(cdnAttributes.getExcludedLocations());
        // Assigns the same CustomFieldObject instance, so the group and the cached cdn share it,
        // and a change through either shows in both.
        attributes.customFieldObjectMap = cdnAttributes.customFieldObjectMap;
        return group;
    }
}
