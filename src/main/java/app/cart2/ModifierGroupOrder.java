/*
 * Sorts modifier groups by ascending attribute display order, comparing by subtraction;
 * MenuItemLoader applies it to the regular groups after their display orders are overridden.
 */
package app.cart2;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

public final class ModifierGroupOrder implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        ModifierGroup first = (ModifierGroup)a;
        ModifierGroup second = (ModifierGroup)b;
        return first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder();
    }
}
