/*
 * Gson model with one public field, which stays null until an image-uri key is read.
 */
package com.ixravel.solosdk.api.models.objects.elvetro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The maker's logo.
 */
public class CarMakerAttributes {

    @Expose
    @SerializedName("image-uri")
    public String imageUri;
}
