/*
 * Orders menu items by subtracting the second item's attributes display order from the first
 * item's own display order, so a negative result places the first item earlier.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Comparator;

public final class MenuItemDisplayOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        MenuItem menuItem = (MenuItem) obj;
        MenuItem otherMenuItem = (MenuItem) obj2;
        int displayOrder = menuItem.getDisplayOrder() - otherMenuItem.getAttributes().getDisplayOrder();
        return displayOrder;
    }
}
