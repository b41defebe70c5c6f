// Stand-in for com.google.android.libraries.places:places (not served here): the members the app calls.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {
    /**
     * Only two of the real library's many place fields are declared here.
     */
    public enum Field {
        NAME, LAT_LNG
    }

    private final String name;
    private final LatLng latLng;

    public Place(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
