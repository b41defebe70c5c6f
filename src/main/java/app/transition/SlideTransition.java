/*
 * Concrete Transition subclass that declares no members of its own.
 */
package app.transition;

public final class SlideTransition extends Transition {
}
