/*
 * Sorts allergens by ascending attribute display order, comparing by subtraction; MenuItemLoader
 * applies it to the allergen list before setting it on the item.
 */
package app.cart2;

import com.ixravel.solosdk.api.models.objects.Allergen;

import java.util.Comparator;

public final class AllergenOrder implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Allergen first = (Allergen)a;
        Allergen second = (Allergen)b;
        return first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder();
    }
}
