package app.cart2;

import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

/**
 * Condition over a modifier item, chosen by kind.
 */
public final class ModifierItemFilter implements Predicate {

    // selects which comparison test() performs
    public final int kind;

    public final Store store;

    public ModifierItemFilter(Store store, int i) {
        this.kind = i;
        this.store = store;
    }

    @Override
    public final boolean test(Object obj) {
        Store store;
        switch (this.kind) {
            // Kind 0 is true when any of the item's excluded locations matches the store, using
            // this filter's kind 13. Other kinds compare an Integer id with the store id.
            case 0:
                store = this.store;
                return ((Boolean) Observable.fromIterable(((ModifierItem) obj).getAttributes().getExcludedLocations()).any(new ModifierItemFilter(store, 13)).blockingGet()).booleanValue();
            default:
                store = this.store;
                return ((Integer) obj).toString().equals(store.getId());
        }
    }
}
