package app.menu2;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

/**
 * Sort groups by their display order. A group with the lowest display order is first
 */
public final class ModifierGroupComparator implements Comparator {

	/**
	 * Equal display orders give 0. Collections.sort is stable, so those groups keep their prior
	 * relative order.
	 */
	@Override
	public int compare(Object lhs, Object rhs) {
		ModifierGroup mgA = (ModifierGroup) lhs;
		ModifierGroup mgB = (ModifierGroup) rhs;
				
		return (mgA.getAttributes().getDisplayOrder() - mgB.getAttributes().getDisplayOrder());
	}
}
