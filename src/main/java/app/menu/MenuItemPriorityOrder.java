/*
 * Comparator that orders MenuItem objects from the lowest display order to the highest.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Comparator;

public final class MenuItemPriorityOrder implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        MenuItem item = (MenuItem) o1;
        MenuItem item2 = (MenuItem) o2;

        int rank1 = item.getDisplayOrder();
        int rank2 = item2.getDisplayOrder();

        // For example, 0 against 3 gives -3, so the item ranked 0 comes first.
        return rank1 - rank2;
    }
}
