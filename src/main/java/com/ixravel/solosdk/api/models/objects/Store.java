/*
 * Models a branch that can be filled two ways: Gson reads type, id and attributes through the
 * annotated fields, while parseStore builds one from an org.json object and also collects facility
 * ids from the relationships block. The Facility list is never filled here, so getFacilities
 * returns the empty default until setFacilities is called. Both list getters return the stored
 * lists themselves, not copies.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A branch (JSON:API "location"): id, type and attributes, plus the facility ids named in its
 * relationships; the facilities themselves come from the response's included array.
 */
public class Store {

    @Expose
    @SerializedName("type")
    private String type = "";
    @Expose
    @SerializedName("id")
    private String id = "";
    @Expose
    @SerializedName("attributes")
    private StoreAttributes attributes = new StoreAttributes();
    // Both filled here rather than read from attributes: the ids by parseStore, the facilities by
    // the caller from the included array.
    private List<String> facilitiesIds = new ArrayList<>();
    private List<Facility> facilities = new ArrayList<>();

    /**
     * Gson uses a no-arg constructor when one exists, so the field initializers run and keys
     * absent from the JSON keep their defaults.
     */
    public Store() { }

    /**
     * Attributes and the id list are stored as given, not copied, and facilities keeps its empty
     * default.
     */
    public Store(String type, String id, StoreAttributes attributes, List<String> facilitiesIds) {
        this.type = type;
        this.id = id;
        this.attributes = attributes;
        this.facilitiesIds = facilitiesIds;
    }

    /**
     * object must be non-null; a missing attributes block gives empty attributes, and the ids come
     * from relationships.facilities.data.
     */
    public static Store parseStore(JSONObject object) {
        String type_ = JSONObjectExt.toString(object, "type");
        String id_ = JSONObjectExt.toString(object, "id");

        JSONObject attributes_Ob_ = object.optJSONObject("attributes");
        StoreAttributes attributes_ = attributes_Ob_ == null ? new StoreAttributes() : StoreAttributes.parseStoreAttributes(attributes_Ob_);

        List<String> facilitiesIds_ = new ArrayList<>();
        JSONObject relationships = object.optJSONObject("relationships");
        // Every level of relationships.facilities.data is null-checked, so a missing or non-object
        // level at any depth ends with an empty id list rather than an exception.
        JSONObject facilities_Ob_ = relationships == null ? null : relationships.optJSONObject("facilities");
        JSONArray data = facilities_Ob_ == null ? null : facilities_Ob_.optJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                // Entries that are not objects are skipped; duplicate ids are kept in the order
                // they arrive.
                JSONObject facility = data.optJSONObject(i);
                if (facility != null)
                    facilitiesIds_.add(JSONObjectExt.toString(facility, "id"));
            }
        }

        return new Store(type_, id_, attributes_, facilitiesIds_);
    }

    public StoreAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    public List<String> getFacilitiesIds() {
        return facilitiesIds;
    }

    public List<Facility> getFacilities() {
        return facilities;
    }

    public void setFacilities(List<Facility> facilities) {
        this.facilities = facilities;
    }
}
