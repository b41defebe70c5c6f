/*
 * Orders ModifierItem objects ascending by their attributes' display order, using subtraction. An
 * argument of any other type fails its cast.
 */
package app.menu2;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Comparator;

public final class ModifierItemComparator implements Comparator {

	@Override
	public int compare(Object lhs, Object rhs) {
		ModifierItem miA = (ModifierItem) lhs;
		ModifierItem miB = (ModifierItem) rhs;
				
		return (miA.getAttributes().getDisplayOrder() - miB.getAttributes().getDisplayOrder());
	}
	
}
