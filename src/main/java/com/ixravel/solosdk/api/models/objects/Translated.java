/*
 * Holds one text in three languages, filled by Gson through the annotated keys, by parse from an
 * org.json object, or by of with one text copied into all three. get picks a language by code
 * prefix. equals, hashCode and toString all use the three texts, so two instances with the same
 * texts count as equal and hash alike.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

/**
 * A text in each of the menu's languages, keyed by the same language codes the app sends
 * ("en-us", "ar-sa").
 */
public class Translated {

    @Expose
    @SerializedName("en-us")
    private String english = "";
    @Expose
    @SerializedName("fr-fr")
    private String french = "";
    @Expose
    @SerializedName("ar-sa")
    private String arabic = "";

    /**
     * Gson uses this constructor, so each language key missing from the JSON keeps its default.
     */
    public Translated() { }

    /**
     * The same text in every language, for a name the API gives in one language only.
     */
    public static Translated of(String text) {
        Translated translated = new Translated();
        translated.english = text;
        translated.french = text;
        translated.arabic = text;
        return translated;
    }

    /**
     * Fills this instance in place; a null object leaves the current texts.
     */
    public Translated parse(JSONObject object) {
        if (object != null) {
            // All three languages are overwritten from the object, so texts are not merged with
            // earlier ones; what a missing key becomes is decided by JSONObjectExt.toString.
            this.english = JSONObjectExt.toString(object, "en-us");
            this.french = JSONObjectExt.toString(object, "fr-fr");
            this.arabic = JSONObjectExt.toString(object, "ar-sa");
        }
        // Returning this allows a chained call such as new Translated().parse(object).
        return this;
    }

    /**
     * The text for a language code; codes other than English and French read the Arabic text,
     * as the screens do.
     */
    public String get(String languageCode) {
        // Matching is by prefix and ignores case: "EN-us" and "en" give English, "fr-CA" gives
        // French, and null or "de" fall through to Arabic.
        if (languageCode != null && languageCode.toLowerCase().startsWith("en")) {
            return english;
        }
        if (languageCode != null && languageCode.toLowerCase().startsWith("fr")) {
            return french;
        }
        return arabic;
    }

    public String getArabic() {
        return arabic;
    }

    public String getEnglish() {
        return english;
    }

    public String getFrench() {
        return french;
    }

    // CmsPageAttributes, a data class, compares and hashes its title by value.
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Translated)) return false;
        Translated that = (Translated) other;
        return java.util.Objects.equals(english, that.english) && java.util.Objects.equals(french, that.french)
                && java.util.Objects.equals(arabic, that.arabic);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps the two consistent for
        // hashed collections.
        return java.util.Objects.hash(english, french, arabic);
    }

    @Override
    public String toString() {
        return "Translated(english=" + english + ", french=" + french + ", arabic=" + arabic + ")";
    }
}
