/*
 * Generic envelope in which Gson fills data with whatever type T the caller's full type names.
 * getData returns null when the "data" key is absent.
 */
package com.ixravel.solosdk.api.models.kotlin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level response that Gson parses for the typed Retrofit calls; the payload sits under "data".
 */
public class SoloResponse<T> {

    @Expose
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }
}
