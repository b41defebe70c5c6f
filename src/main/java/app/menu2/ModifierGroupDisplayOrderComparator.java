/*
 * Orders modifier groups ascending by display order; loadMenuItemDetails applies it after dropping
 * groups left without modifiers.
 */
package app.menu2;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

public final class ModifierGroupDisplayOrderComparator implements Comparator {
    @java.lang.Override
    public int compare(Object p0, Object p1) {
        return ((ModifierGroup) p0).getAttributes().getDisplayOrder() - ((ModifierGroup) p1).getAttributes().getDisplayOrder();
    }
}
