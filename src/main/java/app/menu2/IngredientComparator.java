/*
 * Compares two Ingredient objects by subtracting their attributes' display orders. Orders 2 and 5
 * give -3, so the order-2 ingredient sorts first.
 */
package app.menu2;

import com.ixravel.solosdk.api.models.objects.Ingredient;

import java.util.Comparator;

/**
 * Sort ingredients according to their display order.
 */
public final class IngredientComparator implements Comparator {

	@Override
	public int compare(Object lhs, Object rhs) {
		Ingredient ingA = (Ingredient) lhs;
		Ingredient ingB = (Ingredient) rhs;
				
		return (ingA.getAttributes().getDisplayOrder() - ingB.getAttributes().getDisplayOrder());
	}
}
