/*
 * A shared, stateless comparator that sorts component items by ascending displayOrder.
 */
package gb;

import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;

import java.util.Comparator;

/**
 * Orders a combo component's items by their display order, lowest first.
 */
public final class ComponentItemComparator implements Comparator<ComponentModifierItem> {
    public static final ComponentItemComparator INSTANCE = new ComponentItemComparator();

    @Override
    public int compare(ComponentModifierItem first, ComponentModifierItem second) {
        // Integer.compare avoids subtraction overflow. For example, 3 against 1 gives a positive
        // result, so 1 sorts first; equal orders give 0.
        return Integer.compare(first.displayOrder, second.displayOrder);
    }
}
