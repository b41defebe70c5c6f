/*
 * Seven constants numbered 1 to 7 in declaration order; getValue returns the number, so a check
 * for a value of at most 6 leaves out CANCELLED_BY_CUSTOMER at 7.
 */
package com.ixravel.solosdk.api.models.objects;

/**
 * The status sequence numbers in the order an order goes through them; callers compare ranges,
 * so cancelled sorts above finished.
 */
public enum OrderStatusType {
    INITIATED(1),
    POSTED(2),
    IN_KITCHEN(3),
    DELIVERY_IN_PROGRESS(4),
    ARRIVED_AT_CUSTOMER(5),
    FINISHED(6),
    CANCELLED_BY_CUSTOMER(7);

    private final int value;

    OrderStatusType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
