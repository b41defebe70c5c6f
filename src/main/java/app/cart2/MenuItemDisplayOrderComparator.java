/*
 * Sorts menu items by display order, smallest first. For example, 2 comes before 5 because 2 - 5
 * is negative.
 */
package app.cart2;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Comparator;

public final class MenuItemDisplayOrderComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ((MenuItem) obj).getAttributes().getDisplayOrder() - ((MenuItem) obj2).getAttributes().getDisplayOrder();
    }
}
