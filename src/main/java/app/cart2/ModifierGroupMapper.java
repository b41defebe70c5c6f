/*
 * Store-based predicate and mapper for modifier groups, with kinds swapped relative to
 * ModifierGroupLocationMapper: kind 1 compares a String with the store id, any other kind an
 * Integer's string form. apply returns an empty list without a store. It returns the group's
 * modifiers when an excluded location matches the store, and otherwise the modifier items that
 * ModifierItemFilter kind 0 accepts, blocking until each inner stream finishes.
 */
package app.cart2;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class ModifierGroupMapper implements Function, Predicate {

    // selects which comparison test() performs
    public final int kind;

    public final Store store;

    public ModifierGroupMapper(Store store, int i) {
        this.kind = i;
        this.store = store;
    }

    @Override
    public final boolean test(Object obj) {
        Store store;
        switch (this.kind) {
            case 1:
                store = this.store;
                return ((String) obj).equals(store.getId());
            default:
                store = this.store;
                return ((Integer) obj).toString().equals(store.getId());
        }
    }

    @Override
    public final Object apply(Object obj) {
        Store store = this.store;
        ModifierGroup modifierGroup = (ModifierGroup) obj;
        return store == null ? new ArrayList() : ((Boolean) Observable.fromIterable(modifierGroup.getExcludedLocations()).map(Object::toString).any(new ModifierGroupMapper(store, 1)).blockingGet()).booleanValue() ? modifierGroup.getModifiers() : (List) Observable.fromIterable(modifierGroup.getModifierItems()).filter(new ModifierItemFilter(store, 0)).toList().blockingGet();
    }
}
