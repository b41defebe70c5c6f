/*
 * Turns one slide object into three strings read from its attributes block, and the caller decides
 * from linkType how to use linkValue. There are no setters, so a Slide is fixed once built.
 */
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

/**
 * One slide of a CMS slider: its picture and where a tap leads (link-type "url", "category" or
 * "item", with the url or id as link-value).
 */
public class Slide {

    private String imageUri;
    private String linkType;
    private String linkValue;

    public Slide(String imageUri, String linkType, String linkValue) {
        this.imageUri = imageUri;
        this.linkType = linkType;
        this.linkValue = linkValue;
    }

    /**
     * object must be non-null; the slide's fields sit in its attributes block, and a missing block
     * leaves them empty.
     */
    public static Slide parse(JSONObject object) {
        // optJSONObject returns null both when the key is absent and when it holds a non-object,
        // and either case takes the empty-slide branch with all three strings empty.
        JSONObject attributes = object.optJSONObject("attributes");
        if (attributes == null) {
            return new Slide("", "", "");
        }
        return new Slide(JSONObjectExt.toString(attributes, "image-uri"),
                JSONObjectExt.toString(attributes, "link-type"), JSONObjectExt.toString(attributes, "link-value"));
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }
}
