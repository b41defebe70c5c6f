/*
 * Comparator that sorts ModifierGroup objects in ascending order of their attributes' display
 * order.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

public final class ModifierGroupOrder implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        ModifierGroup group = (ModifierGroup) o1;
        ModifierGroup group2 = (ModifierGroup) o2;

        int rank1 = group.getAttributes().getDisplayOrder();
        int rank2 = group2.getAttributes().getDisplayOrder();
        // For example, 1 against 2 gives -1, so the first group stays ahead. Ties give 0.
        return rank1 - rank2;
    }
}
