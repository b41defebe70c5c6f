/*
 * A shared, stateless RxJava Function that returns its input cast to an Iterable, for use with
 * flattening operators. An input that is not Iterable fails with ClassCastException when the
 * iterable is used.
 */
package app.rx;

import io.reactivex.functions.Function;

/**
 * Flattens the list of excluded modifier items that a group mapping returns.
 */
public final class ExcludedIdsFunction implements Function<Object, Iterable<Object>> {
    public static final ExcludedIdsFunction INSTANCE = new ExcludedIdsFunction();

    @Override
    public final Iterable<Object> apply(Object items) {
        return (Iterable<Object>) items;
    }
}
