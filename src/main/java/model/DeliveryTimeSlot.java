package model;

/**
 * Mutable holder. available defaults to false and time to null until assigned.
 */
public final class DeliveryTimeSlot {

    public boolean available;
    public String time;

}
