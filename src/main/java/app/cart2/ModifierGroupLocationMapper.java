/*
 * Store-based RxJava predicate and mapper for modifier groups. apply returns an empty list without
 * a store. It returns the group's modifiers when any excluded location, as a string, equals the
 * store id, and otherwise the modifier items that SwitchCheckedListener with kind 11 accepts.
 * Inner streams are read with blockingGet, so apply runs synchronously. test casts by kind: kind 0
 * expects an Integer, any other kind a String.
 */
package app.cart2;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import app.ui.segment.SwitchCheckedListener;

public final class ModifierGroupLocationMapper implements Predicate, Function {

    // selects which comparison test() performs
    public final int kind;

    public final Store store;

    public ModifierGroupLocationMapper(Store store, int i) {
        this.kind = i;
        this.store = store;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Integer) obj).toString().equals(this.store.getId());
            default:
                return ((String) obj).equals(this.store.getId());
        }
    }

    @Override
    public final Object apply(Object obj) {
        Store store = this.store;
        ModifierGroup modifierGroup = (ModifierGroup) obj;
        return store == null ? new ArrayList() : ((Boolean) Observable.fromIterable(modifierGroup.getExcludedLocations()).map(Object::toString).any(new ModifierGroupLocationMapper(store, 2)).blockingGet()).booleanValue() ? modifierGroup.getModifiers() : (List) Observable.fromIterable(modifierGroup.getModifierItems()).filter(new SwitchCheckedListener(store, 11)).toList().blockingGet();
    }
}
