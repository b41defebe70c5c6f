/*
 * Sorts ingredients by ascending attribute display order, comparing by subtraction; MenuItemLoader
 * applies it to the ingredient list before setting it on the item.
 */
package app.cart2;

import com.ixravel.solosdk.api.models.objects.Ingredient;

import java.util.Comparator;

public final class IngredientOrder implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Ingredient first = (Ingredient)a;
        Ingredient second = (Ingredient)b;
        return first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder();
    }
}
