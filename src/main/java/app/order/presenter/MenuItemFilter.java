package app.order.presenter;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import v6.r_2;

public final class MenuItemFilter implements uk.d_2 {
    public final String location;
    public final int type;

    public MenuItemFilter(String location, int type) {
        this.type = type;
        this.location = location;
    }

    /**
     * Type 0 checks a MenuItem across its modifier groups; any other type compares a location
     * string with equals.
     */
    @Override
    public boolean e(Object item) {
        switch (type) {
            case 0:
                return (Boolean) new bl.b_2<>(
                        new bl.e<>(rk.i_2.g(((MenuItem) item).getModifierGroups()), r_2.D),
                        new ModifierFilter(location, 0))
                        .m();
            default:
                // Any other type expects a String item, and the cast fails otherwise.
                return ((String) item).equals(location);
        }
    }
}
