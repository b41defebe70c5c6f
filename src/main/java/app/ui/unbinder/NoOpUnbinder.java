/*
 * Shared unbinder instance whose unbind call does nothing.
 */
package app.ui.unbinder;

import butterknife.Unbinder;

public final class NoOpUnbinder implements Unbinder {
    public static final NoOpUnbinder INSTANCE = new NoOpUnbinder();

    @Override public void unbind() { }
}
