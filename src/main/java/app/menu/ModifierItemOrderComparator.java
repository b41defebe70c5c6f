/*
 * Sorts modifier items ascending by attributes display order; ModifierGroupLoader uses it so
 * available modifiers, and any preselected first one, follow that order.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Comparator;

public final class ModifierItemOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        ModifierItem modifierItem = (ModifierItem) obj;
        ModifierItem otherModifierItem = (ModifierItem) obj2;
        int displayOrder = modifierItem.getAttributes().getDisplayOrder() - otherModifierItem.getAttributes().getDisplayOrder();
        return displayOrder;
    }
}
