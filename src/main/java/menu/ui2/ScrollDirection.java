/*
 * Directions that MenuScrollListener sends with CategoryClickListener.setLoading.
 */
package menu.ui2;

public enum ScrollDirection {
    Up,
    Down,
    Idle,
}
