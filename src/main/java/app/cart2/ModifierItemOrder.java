/*
 * Sorts modifier items by ascending attribute display order, comparing by subtraction;
 * MenuItemLoader applies it after replacing display orders with positions from the item's list.
 */
package app.cart2;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Comparator;

public final class ModifierItemOrder implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        ModifierItem first = (ModifierItem)a;
        ModifierItem second = (ModifierItem)b;
        return first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder();
    }
}
