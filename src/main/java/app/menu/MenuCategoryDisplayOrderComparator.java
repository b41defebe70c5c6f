/*
 * Orders menu categories ascending by display order: the result is negative when the first
 * category's order is lower, so 2 against 5 gives -3.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

public final class MenuCategoryDisplayOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        MenuCategory menuCategory = (MenuCategory) obj;
        MenuCategory otherMenuCategory = (MenuCategory) obj2;
        int displayOrder = menuCategory.getDisplayOrder() - otherMenuCategory.getDisplayOrder();
        return displayOrder;
    }
}
