/*
 * Holds the parsed country list; data is null when the asset has no data key.
 */
package com.ixravel.country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The SupportedCountry.json asset: its countries under "data".
 */
public class SupportedCountryResponse {

    @Expose
    @SerializedName("data")
    public List<SupportedCountry> data;
}
