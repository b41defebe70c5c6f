/*
 * Comparator that puts MenuCategory objects in ascending order of display order.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

public final class MenuCategorySortOrder implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        MenuCategory mc = (MenuCategory) o1;
        MenuCategory mc2 = (MenuCategory) o2;

        int rank1 = mc.getDisplayOrder();
        int rank2 = mc2.getDisplayOrder();

        // For example, 2 against 9 gives -7, so the first stays ahead. Equal orders give 0.
        return rank1 - rank2;
    }
}
