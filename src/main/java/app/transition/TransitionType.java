/*
 * Lists the two transition kinds as constants: NONE and FADE.
 */
package app.transition;

public enum TransitionType {

    NONE, FADE

}
