/*
 * Holds one status step, built either from a full order-status resource through parse or from the
 * bare status fields through parseAttributes, which both parse and parseList call. The constructor
 * sets every field once, and there are no setters.
 */
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One step of an order's status timeline; sequence is compared with OrderStatusType values.
 */
public class OrderStatus {

    private String code;
    private String description;
    private int sequence;
    private String time;
    private boolean done;

    public OrderStatus(String code, String description, int sequence, String time, boolean done) {
        this.code = code;
        this.description = description;
        this.sequence = sequence;
        this.time = time;
        this.done = done;
    }

    /**
     * Reads an order-status resource, as listed by the order statuses endpoint; a missing
     * attributes block gives an empty status.
     */
    public static OrderStatus parse(JSONObject object) {
        JSONObject attributes = object.optJSONObject("attributes");
        // Substituting an empty JSONObject lets parseAttributes run unchanged, so parse returns a
        // status object rather than null.
        return parseAttributes(attributes == null ? new JSONObject() : attributes);
    }

    /**
     * Reads the status fields themselves, as an order embeds them.
     */
    public static OrderStatus parseAttributes(JSONObject object) {
        // The keys map onto code, description, sequence, time and done, with "is-done" filling
        // done.
        return new OrderStatus(JSONObjectExt.toString(object, "code"),
                JSONObjectExt.toString(object, "description"),
                JSONObjectExt.toInt(object, "sequence"),
                JSONObjectExt.toString(object, "time"),
                JSONObjectExt.toBoolean(object, "is-done"));
    }

    /**
     * A missing array gives an empty list.
     */
    public static ArrayList<OrderStatus> parseList(JSONArray array) {
        ArrayList<OrderStatus> statuses = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Elements are read as flat status objects through parseAttributes, not as
                // resources. An entry that is not an object gives null from optJSONObject and is
                // skipped, so [{...}, "x", {...}] yields two statuses.
                JSONObject object = array.optJSONObject(i);
                if (object != null)
                    statuses.add(parseAttributes(object));
            }
        }
        return statuses;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getSequence() {
        return sequence;
    }

    public String getTime() {
        return time;
    }

    public boolean isDone() {
        return done;
    }
}
