/*
 * Wraps the Android entry of the forced-update settings; getAndroid is null when Gson finds no
 * android key, since the field has no start value.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The application's forced-update settings; only the Android entry is read.
 */
public class ForceUpdate {

    @Expose
    @SerializedName("android")
    private AndroidForceUpdate android;

    public AndroidForceUpdate getAndroid() {
        return android;
    }
}
