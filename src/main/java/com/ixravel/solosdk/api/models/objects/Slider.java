/*
 * Parses one slider object into its id, read from the object itself, and its label, read from the
 * nested attributes block; there are no setters, so both values are fixed at construction.
 */
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

/**
 * A CMS slider; the app finds its sliders by label and loads their slides by id.
 */
public class Slider {

    private String id;
    private String label;

    public Slider(String id, String label) {
        this.id = id;
        this.label = label;
    }

    /**
     * object must be non-null; a missing attributes block gives an empty label.
     */
    public static Slider parse(JSONObject object) {
        JSONObject attributes = object.optJSONObject("attributes");
        // A non-object attributes value also counts as missing, because optJSONObject gives null
        // for it.
        String label_ = attributes == null ? "" : JSONObjectExt.toString(attributes, "label");
        return new Slider(JSONObjectExt.toString(object, "id"), label_);
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
