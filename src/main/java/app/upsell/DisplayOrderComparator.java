/*
 * Orders menu items by ascending display order, computed as the difference of their two
 * display-order values.
 */
package app.upsell;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Comparator;

public final class DisplayOrderComparator implements Comparator<MenuItem> {
    @Override
    public int compare(MenuItem first, MenuItem second) {
        return first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder();
    }
}
