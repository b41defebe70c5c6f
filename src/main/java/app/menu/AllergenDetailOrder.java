/*
 * Comparator that sorts Allergen objects in ascending order of the display order held in their
 * attributes.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.Allergen;

import java.util.Comparator;

public final class AllergenDetailOrder implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        Allergen allergen = (Allergen) o1;
        Allergen allergen2 = (Allergen) o2;

        int rank1 = allergen.getAttributes().getDisplayOrder();
        int rank2 = allergen2.getAttributes().getDisplayOrder();

        // The result is negative when the first ranks lower: 2 against 5 gives -3, so 2 sorts
        // first.
        return rank1 - rank2;
    }
}
