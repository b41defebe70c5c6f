/*
 * Generic resource wrapper whose attributes Gson builds as the T named by the caller's full type.
 * Without that type information, T is erased and the attributes would parse as plain maps.
 */
package com.ixravel.solosdk.api.models.kotlin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON:API style resource: the id sits beside the attributes, which Gson parses as T.
 */
public class SoloResponseData<T> {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("attributes")
    private T attributes;

    public String getId() {
        return id;
    }

    public T getAttributes() {
        return attributes;
    }
}
