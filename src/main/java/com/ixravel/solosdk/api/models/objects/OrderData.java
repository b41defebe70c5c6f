/*
 * Holds the totals of one order, built either through the constructor or through the static parse,
 * which reads the top-level keys of an org.json object. Every field except total is fixed once the
 * object is built; setTotal lets a caller overwrite the total afterwards. The charges list is kept
 * as given, not copied, so the caller and this object see the same list.
 */
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Order totals as returned by a cart calculation, or the order pushed on the realtime channel;
 * both carry their fields at the top level.
 */
public class OrderData {

    private String id;
    private double subtotal;
    private double discount;
    private double discountDisplay;
    private double deliverCharge;
    private double vatAmount;
    private double total;
    private double round;
    private ArrayList<ServiceCharge> charges;
    private OrderStatus orderStatus;

    /**
     * Stores each argument as given; a null charges list or a null status stays null.
     */
    public OrderData(String id, double subtotal, double discount, double discountDisplay, double deliverCharge, double vatAmount,
                     double total, double round, ArrayList<ServiceCharge> charges, OrderStatus orderStatus) {
        this.id = id;
        this.subtotal = subtotal;
        this.discount = discount;
        this.discountDisplay = discountDisplay;
        this.deliverCharge = deliverCharge;
        this.vatAmount = vatAmount;
        this.total = total;
        this.round = round;
        this.charges = charges;
        this.orderStatus = orderStatus;
    }

    /**
     * orderStatus stays null when the object has no "status" block, as a calculation has none.
     */
    public static OrderData parse(JSONObject object) {
        // optJSONObject yields null when the key is missing or holds something other than an
        // object, and that leads to a null orderStatus.
        JSONObject status = object.optJSONObject("status");
        // The keys map by position onto the constructor, and some hyphenated names are renamed:
        // "delivery-charge" fills deliverCharge and "vat-amount" fills vatAmount. All of them are
        // read from the object itself, not from an attributes block.
        return new OrderData(JSONObjectExt.toString(object, "id"),
                JSONObjectExt.toDouble(object, "subtotal"),
                JSONObjectExt.toDouble(object, "discount"),
                JSONObjectExt.toDouble(object, "discount-display"),
                JSONObjectExt.toDouble(object, "delivery-charge"),
                JSONObjectExt.toDouble(object, "vat-amount"),
                JSONObjectExt.toDouble(object, "total"),
                JSONObjectExt.toDouble(object, "round"),
                ServiceCharge.parseList(object.optJSONArray("charges")),
                status == null ? null : OrderStatus.parseAttributes(status));
    }

    public String getId() {
        return id;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getDiscount() {
        return discount;
    }

    public double getDiscountDisplay() {
        return discountDisplay;
    }

    public double getDeliverCharge() {
        return deliverCharge;
    }

    public double getVatAmount() {
        return vatAmount;
    }

    public double getTotal() {
        return total;
    }

    /**
     * The only setter; it replaces the parsed total and leaves subtotal, discounts and charges as
     * they were parsed.
     */
    public void setTotal(double total) {
        this.total = total;
    }

    public double getRound() {
        return round;
    }

    public ArrayList<ServiceCharge> getCharges() {
        return charges;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }
}
