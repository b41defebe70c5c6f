/*
 * Orders modifier items ascending by display order; loadMenuItemDetails sorts each group's
 * modifiers with it before exclusions run.
 */
package app.menu2;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Comparator;

public final class ModifierItemDisplayOrderComparator implements Comparator {
    @java.lang.Override
    public int compare(Object p0, Object p1) {
        return ((ModifierItem) p0).getAttributes().getDisplayOrder() - ((ModifierItem) p1).getAttributes().getDisplayOrder();
    }
}
