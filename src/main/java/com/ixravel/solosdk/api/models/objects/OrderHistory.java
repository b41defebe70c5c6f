/*
 * Builds a history entry through the static parse from an org.json resource that has a top-level
 * id and an "attributes" block. The full status timeline is kept as a list of OrderStatus. The
 * current status is copied into three plain fields, which the setters can later overwrite without
 * touching the list. The constructor gives empty strings and an empty list, so a sparse resource
 * yields empty values rather than nulls.
 */
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An order as listed in the customer's order history; the current status is kept flat (code,
 * sequence, description) so a status refresh can overwrite it in place.
 */
public class OrderHistory {

    private String id;
    private String displayId;
    private String createdAt;
    private double total;
    private boolean reorderable;
    private String tableLabel;
    private int driverId;
    private String code;
    private int sequence;
    private String description;
    private ArrayList<OrderStatus> statuses;

    /**
     * total, sequence and driverId start at 0 and reorderable starts at false; when attributes is
     * missing, these defaults are all that remains.
     */
    public OrderHistory() {
        this.id = ""; this.displayId = ""; this.createdAt = ""; this.tableLabel = "";
        this.code = ""; this.description = "";
        this.statuses = new ArrayList<>();
    }

    /**
     * object must be non-null; missing attributes or status blocks leave the empty defaults.
     */
    public static OrderHistory parse(JSONObject object) {
        OrderHistory order = new OrderHistory();
        order.id = JSONObjectExt.toString(object, "id");
        JSONObject attributes = object.optJSONObject("attributes");
        if (attributes != null) {
            order.displayId = JSONObjectExt.toString(attributes, "display-id");
            order.createdAt = JSONObjectExt.toString(attributes, "created-at");
            order.total = JSONObjectExt.toDouble(attributes, "total");
            order.reorderable = JSONObjectExt.toBoolean(attributes, "is-reorderable");
            order.tableLabel = JSONObjectExt.toString(attributes, "table-label");
            order.driverId = JSONObjectExt.toInt(attributes, "driver-id");
            // OrderStatus.parseList returns an empty list for a missing array, so statuses is
            // never null after parse.
            order.statuses = OrderStatus.parseList(attributes.optJSONArray("statuses"));
            JSONObject status = attributes.optJSONObject("status");
            // Only code, sequence and description are kept from the current status; its time and
            // done flag are dropped. Without a status block they stay "", 0 and "".
            if (status != null) {
                OrderStatus current = OrderStatus.parseAttributes(status);
                order.code = current.getCode();
                order.sequence = current.getSequence();
                order.description = current.getDescription();
            }
        }
        return order;
    }

    public String getId() {
        return id;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public double getTotal() {
        return total;
    }

    public boolean isReorderable() {
        return reorderable;
    }

    public String getTableLabel() {
        return tableLabel;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getCode() {
        return code;
    }

    /**
     * The three setters let a status refresh overwrite the current status, while the statuses list
     * stays as it was parsed.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<OrderStatus> getStatuses() {
        return statuses;
    }
}
