/*
 * Five constants holding 0 to 4 in declaration order; getValue returns that int, so DELIVERY gives
 * 3.
 */
package com.ixravel.solosdk.api.models.objects;

/**
 * The way an order is fulfilled; the int value is what AppCache stores in its preferences.
 */
public enum OrderType {
    NONE(0),
    PICKUP(1),
    DINE_IN(2),
    DELIVERY(3),
    ELVETRO(4);

    private final int value;

    OrderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
