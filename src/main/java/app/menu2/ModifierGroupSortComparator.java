/*
 * Orders modifier groups ascending by display order, returning the difference; loadMenuItemDetails
 * applies it before empty groups are dropped.
 */
package app.menu2;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

public final class ModifierGroupSortComparator implements Comparator {
    @java.lang.Override
    public int compare(Object p0, Object p1) {
        return ((ModifierGroup) p0).getAttributes().getDisplayOrder() - ((ModifierGroup) p1).getAttributes().getDisplayOrder();
    }
}
