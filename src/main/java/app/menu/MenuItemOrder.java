/*
 * Comparator that sorts MenuItem objects in ascending order of their display order.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Comparator;

public final class MenuItemOrder implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        MenuItem menuItem = (MenuItem) o1;
        MenuItem menuItem2 = (MenuItem) o2;

        int rank1 = menuItem.getDisplayOrder();
        int rank2 = menuItem2.getDisplayOrder();

        // For example, 5 against 1 gives 4, so the item ranked 1 sorts first.
        return rank1 - rank2;
    }
}
