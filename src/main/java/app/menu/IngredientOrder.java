/*
 * Comparator that sorts Ingredient objects in ascending order of the display order in their
 * attributes.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.Ingredient;

import java.util.Comparator;

public final class IngredientOrder implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        Ingredient ingredient = (Ingredient) o1;
        Ingredient ingredient2 = (Ingredient) o2;

        int rank1 = ingredient.getAttributes().getDisplayOrder();
        int rank2 = ingredient2.getAttributes().getDisplayOrder();

        // For example, 1 against 4 gives -3, so the first goes ahead. Equal orders return 0 and
        // leave the pair to the sort in use.
        return rank1 - rank2;
    }
}
