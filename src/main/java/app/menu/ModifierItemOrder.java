/*
 * Comparator that sorts ModifierItem objects in ascending order of their attributes' display
 * order.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Comparator;

public final class ModifierItemOrder implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        ModifierItem modifierItem = (ModifierItem) o1;
        ModifierItem modifierItem2 = (ModifierItem) o2;

        int rank1 = modifierItem.getAttributes().getDisplayOrder();
        int rank2 = modifierItem2.getAttributes().getDisplayOrder();

        // For example, 4 against 1 gives 3, so the item ranked 1 sorts first. Ties give 0.
        return rank1 - rank2;
    }
}
