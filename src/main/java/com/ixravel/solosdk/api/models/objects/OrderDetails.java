/*
 * Holds the full view of one order, built by the static parse from an org.json resource that has a
 * top-level id and an "attributes" block. The constructor sets every string to empty, both lists
 * to empty and payments to an empty pair, so fields the JSON never reaches are not null; numbers
 * stay 0 and flags stay false. parse overwrites these defaults key by key and turns two nested
 * status blocks into OrderStatus objects through parseAttributes. Once an order is parsed,
 * setPayments is the only way to change it.
 */
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A single order with its totals, fulfilment and status, as shown on the order details and
 * tracking screens.
 */
public class OrderDetails {

    private String id;
    private String displayId;
    private String code;
    private String tableLabel;
    private String deliveryOption;
    private String paymentMethod;
    private Payments payments;
    private double subtotal;
    private double discountDisplay;
    private double deliveryCharge;
    private double total;
    private ArrayList<ServiceCharge> charges;
    /**
     * Taxes are kept apart from charges, although both use ServiceCharge.
     */
    private ArrayList<ServiceCharge> taxes;
    private int loyaltyPointsEarned;
    private int loyaltyPointsRedeemed;
    private boolean canCancel;
    private boolean reorderable;
    private int locationId;
    private double customerLat;
    private double customerLng;
    private String driverId;
    private String driverMobile;
    /** The promised ready time, "yyyy-MM-dd'T'HH:mm:ss" in UTC. */
    private String cyriTix;
    private OrderStatus orderStatus;
    /** Only sent for elvetro orders; null otherwise. */
    private OrderStatus elvetroStatus;

    /**
     * The defaults make the getters return empty values instead of null; orderStatus and
     * elvetroStatus are the only fields left null.
     */
    public OrderDetails() {
        this.id = ""; this.displayId = ""; this.code = ""; this.tableLabel = ""; this.deliveryOption = "";
        this.paymentMethod = ""; this.payments = new Payments("", "");
        this.charges = new ArrayList<>(); this.taxes = new ArrayList<>();
        this.driverId = ""; this.driverMobile = ""; this.cyriTix = "";
    }

    /**
     * object must be non-null; without a "status" block orderStatus stays null.
     */
    public static OrderDetails parse(JSONObject object) {
        OrderDetails order = new OrderDetails();
        // The id sits beside the attributes block, so it is read even when that block is missing.
        order.id = JSONObjectExt.toString(object, "id");
        JSONObject attributes = object.optJSONObject("attributes");
        // Without an attributes block, the order keeps the constructor's defaults for everything
        // except id.
        if (attributes != null) {
            order.displayId = JSONObjectExt.toString(attributes, "display-id");
            order.code = JSONObjectExt.toString(attributes, "code");
            order.tableLabel = JSONObjectExt.toString(attributes, "table-label");
            order.deliveryOption = JSONObjectExt.toString(attributes, "delivery-option");
            order.paymentMethod = JSONObjectExt.toString(attributes, "payment-method");
            // Replaces the default Payments with one built from two attribute keys, each read as
            // text.
            order.payments = new Payments(JSONObjectExt.toString(attributes, "payment-status"),
                    JSONObjectExt.toString(attributes, "payment-status-description"));
            order.subtotal = JSONObjectExt.toDouble(attributes, "subtotal");
            order.discountDisplay = JSONObjectExt.toDouble(attributes, "discount-display");
            order.deliveryCharge = JSONObjectExt.toDouble(attributes, "delivery-charge");
            order.total = JSONObjectExt.toDouble(attributes, "total");
            // Charges and taxes come from separate arrays, and ServiceCharge.parseList parses each
            // into its own list.
            order.charges = ServiceCharge.parseList(attributes.optJSONArray("charges"));
            order.taxes = ServiceCharge.parseList(attributes.optJSONArray("taxes"));
            order.loyaltyPointsEarned = JSONObjectExt.toInt(attributes, "loyalty-points-earned");
            order.loyaltyPointsRedeemed = JSONObjectExt.toInt(attributes, "loyalty-points-redeemed");
            order.canCancel = JSONObjectExt.toBoolean(attributes, "can-cancel");
            // The JSON key carries an "is-" prefix that the field name drops.
            order.reorderable = JSONObjectExt.toBoolean(attributes, "is-reorderable");
            // The location id is read as an int, unlike the text ids above it.
            order.locationId = JSONObjectExt.toInt(attributes, "location-id");
            order.customerLat = JSONObjectExt.toDouble(attributes, "customer-lat");
            // The longitude key is "customer-long", not "customer-lng".
            order.customerLng = JSONObjectExt.toDouble(attributes, "customer-long");
            order.driverId = JSONObjectExt.toString(attributes, "driver-id");
            order.driverMobile = JSONObjectExt.toString(attributes, "driver-mobile");
            // cyriTix takes the "promised-time" value as text; nothing here parses it into a date.
            order.cyriTix = JSONObjectExt.toString(attributes, "promised-time");
            // Both status blocks are nested inside attributes and hold flat status fields, which
            // is why parseAttributes is used rather than OrderStatus.parse; a missing block leaves
            // the field null.
            JSONObject status = attributes.optJSONObject("status");
            if (status != null)
                order.orderStatus = OrderStatus.parseAttributes(status);
            JSONObject elvetroStatus = attributes.optJSONObject("elvetro-status");
            if (elvetroStatus != null)
                order.elvetroStatus = OrderStatus.parseAttributes(elvetroStatus);
        }
        return order;
    }

    public String getId() {
        return id;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getCode() {
        return code;
    }

    public String getTableLabel() {
        return tableLabel;
    }

    public String getDeliveryOption() {
        return deliveryOption;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public Payments getPayments() {
        return payments;
    }

    /**
     * Lets a caller swap in a new payment status after parsing; no other field has a setter.
     */
    public void setPayments(Payments payments) {
        this.payments = payments;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getDiscountDisplay() {
        return discountDisplay;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public double getTotal() {
        return total;
    }

    public ArrayList<ServiceCharge> getCharges() {
        return charges;
    }

    public ArrayList<ServiceCharge> getTaxes() {
        return taxes;
    }

    public int getLoyaltyPointsEarned() {
        return loyaltyPointsEarned;
    }

    public int getLoyaltyPointsRedeemed() {
        return loyaltyPointsRedeemed;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public boolean isReorderable() {
        return reorderable;
    }

    public int getLocationId() {
        return locationId;
    }

    public double getCustomerLat() {
        return customerLat;
    }

    public double getCustomerLng() {
        return customerLng;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public String getCyriTix() {
        return cyriTix;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public OrderStatus getElvetroStatus() {
        return elvetroStatus;
    }
}
