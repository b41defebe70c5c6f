package model;

/**
 * Mutable holder. enabled defaults to false and value to null until assigned.
 */
public final class DeliveryTimeSlot {

    public boolean enabled;
    public String value;

}
