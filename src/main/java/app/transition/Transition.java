/*
 * Abstract base of the transition classes; it declares no members itself.
 */
package app.transition;

public abstract class Transition {

}
