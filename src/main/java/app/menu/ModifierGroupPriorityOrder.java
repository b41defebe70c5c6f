/*
 * Comparator that orders ModifierGroup objects from the lowest attribute display order to the
 * highest.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

public final class ModifierGroupPriorityOrder implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        ModifierGroup modifierGroup = (ModifierGroup) o1;
        ModifierGroup modifierGroup2 = (ModifierGroup) o2;

        int rank1 = modifierGroup.getAttributes().getDisplayOrder();
        int rank2 = modifierGroup2.getAttributes().getDisplayOrder();

        // For example, 9 against 3 gives 6, so the group ranked 3 sorts ahead. Equal orders give
        // 0.
        return rank1 - rank2;
    }
}
