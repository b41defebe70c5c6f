/*
 * The predicate partner of MenuItemFilter, also picked by type. Mode 0 takes a ModifierGroup and
 * any other value takes a ModifierItem. Each checks whether its excluded-location list, read as
 * strings, contains the location by using MenuItemFilter mode 1.
 */
package app.order.presenter;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;


public final class ModifierFilter implements Predicate {
    public final String location;
    public final int type;

    @Override
    public boolean test(Object item) {
        boolean containsItem;
        switch (type) {
            case 0:
                ModifierGroup modifierGroup = (ModifierGroup) item;
                containsItem = true;
                boolean isGroupExcluded = (Boolean) Observable.fromIterable(modifierGroup.getAttributes().getExcludedLocations()).map(Object::toString)
                        .any(new MenuItemFilter(location, 1)).blockingGet();
                boolean isLocationGone = (Boolean) Observable.fromIterable(modifierGroup.getModifierItems()).filter(modifierItem -> ((ModifierItem) modifierItem).getAttributes().isSelected())
                        .any(new ModifierFilter(location, 1)).blockingGet();
                // The group passes when it excludes the location itself or when any selected item
                // in it does. For location "L", an excluded list of ["A","L"] passes. An empty
                // list with no selected item excluding "L" fails.
                if (!isGroupExcluded && !isLocationGone) {
                    containsItem = false;
                }
                return containsItem;
            default:
                return (Boolean) Observable.fromIterable(((ModifierItem) item).getAttributes().getExcludedLocations()).map(Object::toString)
                        .any(new MenuItemFilter(location, 1)).blockingGet();
        }
    }

    public ModifierFilter(String str, int i) {
        this.type = i;
        this.location = str;
    }
}
