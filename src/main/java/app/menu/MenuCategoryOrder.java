/*
 * Comparator that sorts MenuCategory objects in ascending order of their display order.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

public final class MenuCategoryOrder implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        MenuCategory menuCategory = (MenuCategory) o1;
        MenuCategory menuCategory2 = (MenuCategory) o2;

        int rank1 = menuCategory.getDisplayOrder();
        int rank2 = menuCategory2.getDisplayOrder();

        // For example, 10 against 4 gives 6, so the category ranked 4 sorts ahead. Ties give 0.
        return rank1 - rank2;
    }
}
