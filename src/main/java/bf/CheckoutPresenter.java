/*
 * Contract for the order-placed screen's presenter, with start as its single entry point.
 */
package bf;

/**
 * Presenter of the order-placed screen; the screen only starts it.
 */
public interface CheckoutPresenter {
    void start();
}
