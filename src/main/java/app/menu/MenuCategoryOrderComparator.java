/*
 * Sorts menu categories ascending by display order by returning the difference of the two orders,
 * so equal orders compare as 0.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

public final class MenuCategoryOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        MenuCategory menuCategory = (MenuCategory) obj;
        MenuCategory otherMenuCategory = (MenuCategory) obj2;
        int displayOrder = menuCategory.getDisplayOrder() - otherMenuCategory.getDisplayOrder();
        return displayOrder;
    }
}
