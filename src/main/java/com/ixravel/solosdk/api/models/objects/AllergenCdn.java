/*
 * Gson fills the id and attributes of a cached allergen. The static convert method turns it into a
 * single-language Allergen: it copies the id, icon and display order unchanged and looks up the
 * name in the Translated held by the attributes. Callers convert again for each language they
 * need.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An allergen as the menu download gives it and the cache keeps it, with its name in every
 * language; convert gives the Allergen the screens use.
 */
public class AllergenCdn {

    @Expose
    @SerializedName("id")
    private String id = "";
    @Expose
    @SerializedName("attributes")
    private AllergenCdnAttributes attributes = new AllergenCdnAttributes();

    public AllergenCdnAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    /**
     * languageCode is one of LanguageManager's codes and picks the name's language.
     */
    public static Allergen convert(AllergenCdn cdn, String languageCode) {
        AllergenCdnAttributes cdnAttributes = cdn.getAttributes();
        Allergen allergen = new Allergen();
        allergen.setId(cdn.getId());
        // Fills the attributes object that the new Allergen already owns instead of building one,
        // since Allergen has no setter for its attributes.
        AllergenAttributes attributes = allergen.getAttributes();
        attributes.setName(cdnAttributes.getName().get(languageCode));
        attributes.setIcon(cdnAttributes.getIcon());
        attributes.setDisplayOrder(cdnAttributes.getDisplayOrder());
        return allergen;
    }
}
