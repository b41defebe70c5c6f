/*
 * Comparator that orders MenuCategory objects by their own display order, from lowest to highest.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

public final class MenuCategoryDetailOrder implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        MenuCategory category = (MenuCategory) o1;
        MenuCategory category2 = (MenuCategory) o2;

        int rank1 = category.getDisplayOrder();
        int rank2 = category2.getDisplayOrder();

        // For example, 3 against 8 gives -5, so the category ranked 3 comes first. Ties give 0.
        return rank1 - rank2;
    }
}
