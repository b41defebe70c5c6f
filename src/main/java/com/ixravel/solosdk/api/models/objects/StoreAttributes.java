/*
 * Holds branch details that come either from Gson, through the annotated fields and the public
 * no-arg constructor, or from parseStoreAttributes, which reads each key through JSONObjectExt and
 * builds the nested delta and hours lists by hand. Both routes fill the same fields, and distance
 * alone is set afterwards with setDistance. The three hours lists and the table-number prompt are
 * public fields with no getters, while every other value goes through a getter.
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
 * Branch details. The opening-hours lists hold one entry per weekday, Sunday first; a list may be
 * null or shorter, so callers check the size.
 */
public class StoreAttributes {

    @Expose
    @SerializedName("name")
    private String name = "";
    @Expose
    @SerializedName("lat")
    private double lat;
    // Same "long" key as AddressAttributes.
    @Expose
    @SerializedName("long")
    private double lng;
    @Expose
    @SerializedName("telephone")
    private String telephone = "";
    @Expose
    @SerializedName("line1")
    private String line1 = "";
    @Expose
    @SerializedName("image-uri")
    private String image = "";
    @Expose
    @SerializedName("open")
    private boolean open;
    @Expose
    @SerializedName("open-pickup")
    private boolean openPickup;
    @Expose
    @SerializedName("open-deliver")
    private boolean openDeliver;
    // The enabled flags and the table-number prompt are 0 or 1.
    @Expose
    @SerializedName("pickup-enabled")
    private int pickupEnabled;
    @Expose
    @SerializedName("delivery-enabled")
    private int deliveryEnabled;
    @Expose
    @SerializedName("elvetro-enabled")
    private int elvetroEnabled;
    @Expose
    @SerializedName("prompt-for-table-number")
    public int hasPromptForTableNumber;
    /**
     * Starts as a fresh object, so getCyriTixDelta is non-null even when the key is absent;
     * parseStoreAttributes writes into this instance rather than replacing it.
     */
    @Expose
    @SerializedName("cyritix-delta")
    private CyriTixDelta cyriTixDelta = new CyriTixDelta();
    /**
     * These three lists have no initializer, so on both the Gson and the parse route a missing key
     * leaves the list null rather than empty.
     */
    @Expose
    @SerializedName("opening-hours-pickup")
    public List<OpeningHours> openingHoursPickup;
    @Expose
    @SerializedName("opening-hours-deliver")
    public List<OpeningHours> openingHoursDeliver;
    @Expose
    @SerializedName("opening-hours-utc")
    public List<OpeningHours> openingHoursUtc;
    /**
     * Metres from the user's last location; set on the device, not read from the server.
     */
    private double distance;

    /**
     * Open and close times of one day.
     */
    public static class OpeningHours {
        /**
         * Times are kept as the strings the server sends; nothing here parses them.
         */
        @Expose
        @SerializedName("open")
        private String open = "";
        @Expose
        @SerializedName("closed")
        private String closed = "";

        public String getOpen() {
            return open;
        }

        public String getClosed() {
            return closed;
        }
    }

    /**
     * Minutes the branch needs before an order can be collected.
     */
    public static class CyriTixDelta {
        @Expose
        @SerializedName("pickup")
        private int pickup;

        public int getPickup() {
            return pickup;
        }
    }

    /**
     * Gson uses this constructor, so the field initializers above apply to every key missing from
     * the JSON.
     */
    public StoreAttributes() { }

    /**
     * object must not be null; a missing hours list stays null.
     */
    public static StoreAttributes parseStoreAttributes(JSONObject object) {
        // Starting from the no-arg constructor keeps the defaults of fields this method never
        // sets, such as distance and the delta object.
        StoreAttributes attributes = new StoreAttributes();
        attributes.name = JSONObjectExt.toString(object, "name");
        attributes.lat = JSONObjectExt.toDouble(object, "lat");
        attributes.lng = JSONObjectExt.toDouble(object, "long");
        attributes.telephone = JSONObjectExt.toString(object, "telephone");
        attributes.line1 = JSONObjectExt.toString(object, "line1");
        attributes.image = JSONObjectExt.toString(object, "image-uri");
        attributes.open = JSONObjectExt.toBoolean(object, "open");
        attributes.openPickup = JSONObjectExt.toBoolean(object, "open-pickup");
        attributes.openDeliver = JSONObjectExt.toBoolean(object, "open-deliver");
        attributes.pickupEnabled = JSONObjectExt.toInt(object, "pickup-enabled");
        attributes.deliveryEnabled = JSONObjectExt.toInt(object, "delivery-enabled");
        attributes.elvetroEnabled = JSONObjectExt.toInt(object, "elvetro-enabled");
        attributes.hasPromptForTableNumber = JSONObjectExt.toInt(object, "prompt-for-table-number");

        // A missing or non-object cyritix-delta leaves the default delta, whose pickup stays 0.
        JSONObject delta = object.optJSONObject("cyritix-delta");
        // Writes into the delta made by the field initializer instead of a new object; the private
        // pickup field is reachable because CyriTixDelta is nested in this class.
        if (delta != null)
            attributes.cyriTixDelta.pickup = JSONObjectExt.toInt(delta, "pickup");

        // Each list is parsed independently, so one missing list becomes null without affecting
        // the other two.
        attributes.openingHoursPickup = parseHours(object.optJSONArray("opening-hours-pickup"));
        attributes.openingHoursDeliver = parseHours(object.optJSONArray("opening-hours-deliver"));
        attributes.openingHoursUtc = parseHours(object.optJSONArray("opening-hours-utc"));
        return attributes;
    }

    /**
     * Returns null for a missing array but an empty list for an empty one, so callers can tell the
     * two apart.
     */
    private static List<OpeningHours> parseHours(JSONArray array) {
        if (array == null)
            return null;
        List<OpeningHours> hours = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // A day is added even when its element is not an object, which keeps each index on its
            // weekday; [ {"open":"09:00","closed":"22:00"}, null ] yields two entries, the second
            // keeping the default open and closed texts.
            OpeningHours day = new OpeningHours();
            JSONObject day_Ob_ = array.optJSONObject(i);
            if (day_Ob_ != null) {
                day.open = JSONObjectExt.toString(day_Ob_, "open");
                day.closed = JSONObjectExt.toString(day_Ob_, "closed");
            }
            hours.add(day);
        }
        return hours;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getLine1() {
        return line1;
    }

    public String getImage() {
        return image;
    }

    public boolean getOpen() {
        return open;
    }

    public boolean getOpenPickup() {
        return openPickup;
    }

    public boolean getOpenDeliver() {
        return openDeliver;
    }

    public int getPickupEnabled() {
        return pickupEnabled;
    }

    public int getDeliveryEnabled() {
        return deliveryEnabled;
    }

    public int getElvetroEnabled() {
        return elvetroEnabled;
    }

    public CyriTixDelta getCyriTixDelta() {
        return cyriTixDelta;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
