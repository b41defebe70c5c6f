/*
 * Holds one meal's setup in public fields for a pre-made plan: whether it is checked, its time and
 * price, its shared "together" price, and the pickup or delivery choice. Every field is read and
 * written directly, with no checks.
 */
package model;

/**
 * One meal of a pre-made plan as the user sets it up: pickup or delivery, and for each the time
 * and the branch or address chosen. The has* flags say whether a value has been set.
 */
public final class MealPlanSelection {

    public boolean checked;
    public String mealTime;
    public double mealPrice;
    // Meals delivered together show one shared price instead of their own header.
    public boolean together;
    public double togetherPrice;
    public boolean pickup;

    public boolean hasPickupTime;
    public String pickupTime;
    public boolean hasPickupBranch;
    public String pickupBranch;
    public String branchId;

    public boolean hasDeliveryTime;
    public String deliveryTime;
    public boolean hasDeliveryAddress;
    public String deliveryAddress;

}
