/*
 * Two constants, each carrying the int passed to its constructor; getValue returns it unchanged,
 * so SIZES gives 0 and OPTIONS 1.
 */
package com.ixravel.solosdk.api.models.objects;

/**
 * Whether a modifier group holds an item's sizes or its other options; getValue is the number
 * stored with a cached group.
 */
public enum ModifierGroupType {
    SIZES(0),
    OPTIONS(1);

    private final int value;

    ModifierGroupType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
