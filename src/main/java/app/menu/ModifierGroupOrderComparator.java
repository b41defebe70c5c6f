/*
 * Sorts modifier groups ascending by the display order in their attributes; for orders 4 and 1 the
 * result is 3, placing the second group first.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

public final class ModifierGroupOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        ModifierGroup modifierGroup = (ModifierGroup) obj;
        ModifierGroup otherModifierGroup = (ModifierGroup) obj2;
        int displayOrder = modifierGroup.getAttributes().getDisplayOrder() - otherModifierGroup.getAttributes().getDisplayOrder();
        return displayOrder;
    }
}
