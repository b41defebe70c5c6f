package app.order.presenter;

import bl.j_2;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import v6.q;
import v6.r_2;

public final class ModifierFilter implements uk.d_2 {
    public final String location;
    public final int type;

    /**
     * Type 0 takes a ModifierGroup; any other type takes a ModifierItem and checks its excluded
     * locations against this location.
     */
    @Override
    public boolean e(Object item) {
        boolean containsItem;
        switch (type) {
            case 0:
                ModifierGroup modifierGroup = (ModifierGroup) item;
                containsItem = true;
                boolean isGroupExcluded = (Boolean) new bl.b_2<>(
                        new j_2<>(rk.i_2.g(modifierGroup.getAttributes().getExcludedLocations()), l6.b_2.A),
                        new e3.d_2(location, 13))
                        .m();
                boolean isLocationGone = (Boolean) new bl.b_2<>(
                        new bl.e<>(rk.i_2.g(modifierGroup.getModifierItems()), r_2.E),
                        new ModifierFilter(location, 1))
                        .m();
                // The group counts only when it is excluded or a modifier item flags the location.
                // If neither holds, the result is false.
                if (!isGroupExcluded && !isLocationGone) {
                    containsItem = false;
                }
                return containsItem;
            default:
                return (Boolean) new bl.b_2<>(
                        new j_2<>(rk.i_2.g(((ModifierItem) item).getAttributes().getExcludedLocations()), q.D),
                        new MenuItemFilter(location, 1))
                        .m();
        }
    }

    public ModifierFilter(String str, int i) {
        this.type = i;
        this.location = str;
    }
}
