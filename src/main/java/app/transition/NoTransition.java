/*
 * Transition subclass whose one shared object is the INSTANCE constant.
 */
package app.transition;

import org.jetbrains.annotations.NotNull;

public final class NoTransition extends Transition {


    @NotNull
    public static final NoTransition INSTANCE = new NoTransition();

}
