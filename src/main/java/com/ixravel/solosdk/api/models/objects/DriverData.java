/*
 * Carries one driver's id, position and mobile number, set only by parse or the constructor and
 * read-only afterwards, since no setter exists.
 */
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

/**
 * A driver position pushed on the realtime channel; 0 for a coordinate means it is not known.
 */
public class DriverData {

    private int id;
    private double latitude;
    private double longitude;
    private String mobile;

    public DriverData(int id, double latitude, double longitude, String mobile) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.mobile = mobile;
    }

    /**
     * Reads the coordinates from the short keys lat and long, not latitude and longitude; each
     * value is whatever JSONObjectExt gives for its key, with no check or conversion here.
     */
    public static DriverData parse(JSONObject object) {
        return new DriverData(JSONObjectExt.toInt(object, "id"),
                JSONObjectExt.toDouble(object, "lat"),
                JSONObjectExt.toDouble(object, "long"),
                JSONObjectExt.toString(object, "mobile"));
    }

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMobile() {
        return mobile;
    }
}
