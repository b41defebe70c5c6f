/*
 * Orders ingredients ascending by display order, returning the difference; loadMenuItemDetails
 * sorts an item's ingredients with it.
 */
package app.menu2;

import com.ixravel.solosdk.api.models.objects.Ingredient;

import java.util.Comparator;

public final class IngredientDisplayOrderComparator implements Comparator {
    @java.lang.Override
    public int compare(Object p0, Object p1) {
        return ((Ingredient) p0).getAttributes().getDisplayOrder() - ((Ingredient) p1).getAttributes().getDisplayOrder();
    }
}
