/*
 * Orders Allergen objects ascending by their attributes' display order by returning the difference
 * of the two orders. Orders 3 and 7 give -4, so 3 sorts first.
 */
package app.menu2;

import com.ixravel.solosdk.api.models.objects.Allergen;

import java.util.Comparator;

public final class AllergenComparator implements Comparator {

	@Override
	public int compare(Object lhs, Object rhs) {
		Allergen allA = (Allergen) lhs;
		Allergen allB = (Allergen) rhs;
				
		return (allA.getAttributes().getDisplayOrder() - allB.getAttributes().getDisplayOrder());
	}
}
