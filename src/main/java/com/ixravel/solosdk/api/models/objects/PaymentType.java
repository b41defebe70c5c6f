/*
 * Seven constants, each holding a lowercase hyphenated text; getValue returns it unchanged, so
 * CARD_ON_DELIVERY gives "card-on-delivery" and NONE gives "none".
 */
package com.ixravel.solosdk.api.models.objects;

/**
 * Payment methods; the value is the "method" sent with an order and the text stored in
 * preferences.
 */
public enum PaymentType {
    NONE("none"),
    CASH("cash"),
    CARD("card"),
    CARD_ON_DELIVERY("card-on-delivery"),
    CARD_ON_PICKUP("card-on-pickup"),
    LOYALTY("loyalty"),
    APPLE_PAY("apple-pay");

    private final String value;

    PaymentType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
