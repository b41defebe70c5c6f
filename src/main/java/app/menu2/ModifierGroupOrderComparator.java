/*
 * Orders ModifierGroup objects ascending by display order by returning the difference of the two
 * values. A group with order 1 precedes one with order 4.
 */
package app.menu2;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

public final class ModifierGroupOrderComparator implements Comparator {

	@Override
	public int compare(Object lhs, Object rhs) {
		ModifierGroup mgA = (ModifierGroup) lhs;
		ModifierGroup mgB = (ModifierGroup) rhs;
				
		return (mgA.getAttributes().getDisplayOrder() - mgB.getAttributes().getDisplayOrder());
	}
}
