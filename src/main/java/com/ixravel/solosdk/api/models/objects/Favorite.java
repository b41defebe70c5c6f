/*
 * Holds a saved favorite as type, id and attributes, filled either by Gson or by parseFavorites
 * from an org.json object. parseFavorites reads type and id, hands the attributes block to
 * FavoriteAttributes.parseFavoriteAttributes and builds the result through the three-argument
 * constructor.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

/**
 * A customer's saved menu item, JSON:API style with type, id and attributes.
 */
public class Favorite {

    @Expose
    @SerializedName("type")
    private String type = "";
    @Expose
    @SerializedName("id")
    private String id = "";
    @Expose
    @SerializedName("attributes")
    private FavoriteAttributes attributes = new FavoriteAttributes();

    @Override
    public String toString() {
        // Puts type and id on their own lines, then appends the attributes' own text.
        return "Favorite Details:" +
                "\nType - " + type + "\nId - " + id + "\n" + attributes.toString();
    }

    /**
     * Keeps the start values, so Gson and callers get empty strings and empty attributes instead
     * of nulls.
     */
    public Favorite() { }

    public Favorite(String type, String id, FavoriteAttributes attributes) {
        this.type = type;
        this.id = id;
        this.attributes = attributes;
    }

    /**
     * object must be non-null; a missing attributes block gives empty attributes.
     */
    public static Favorite parseFavorites(JSONObject object) {
        String type_ = JSONObjectExt.toString(object, "type");
        String id_ = JSONObjectExt.toString(object, "id");

        // optJSONObject is also null when attributes holds a non-object value, which likewise
        // gives empty attributes.
        JSONObject attributes_Ob_ = object.optJSONObject("attributes");
        FavoriteAttributes attributes_ = attributes_Ob_ == null ? new FavoriteAttributes() : FavoriteAttributes.parseFavoriteAttributes(attributes_Ob_);

        return new Favorite(type_, id_, attributes_);
    }

    public FavoriteAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }
}
