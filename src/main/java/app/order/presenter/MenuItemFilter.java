/*
 * A predicate with two modes, picked by type. Mode 0 returns true for a MenuItem when any of its
 * non-null modifier groups passes ModifierFilter mode 0 for the location. Any other mode checks
 * whether a string equals the location.
 */
package app.order.presenter;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.Objects;

public final class MenuItemFilter implements Predicate {
    public final String location;
    public final int type;

    public MenuItemFilter(String location, int type) {
        this.type = type;
        this.location = location;
    }

    @Override
    public boolean test(Object item) {
        switch (type) {
            case 0:
                return (Boolean) Observable.fromIterable(((MenuItem) item).getModifierGroups()).filter(Objects::nonNull)
                        .any(new ModifierFilter(location, 0)).blockingGet();
            default:
                return ((String) item).equals(location);
        }
    }
}
