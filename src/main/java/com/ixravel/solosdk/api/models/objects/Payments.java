/*
 * Holds two texts that the constructor sets once; there are no setters, so a change means building
 * a new Payments.
 */
package com.ixravel.solosdk.api.models.objects;

/**
 * Payment state of an order, as shown on the order details screen.
 */
public class Payments {

    private String status;
    private String statusDescription;

    public Payments(String status, String statusDescription) {
        this.status = status;
        this.statusDescription = statusDescription;
    }

    public String getStatusDescription() {
        return statusDescription;
    }
}
