/*
 * Orders allergens ascending by display order, returning the difference of the two values.
 */
package app.menu2;

import com.ixravel.solosdk.api.models.objects.Allergen;

import java.util.Comparator;

public final class AllergenDisplayOrderComparator implements Comparator {
    @java.lang.Override
    public int compare(Object p0, Object p1) {
        return ((Allergen) p0).getAttributes().getDisplayOrder() - ((Allergen) p1).getAttributes().getDisplayOrder();
    }
}
