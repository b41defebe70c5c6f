/*
 * Holds one filter choice's label and whether it is ticked.
 */
package models;

/**
 * One choice of the subscriptions filter dialog.
 */
public final class FilterOption {
    public String name;
    public boolean checked;
}
