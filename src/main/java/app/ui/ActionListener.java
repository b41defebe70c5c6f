/*
 * Single-method callback for a generic action, with no arguments or result.
 */
package app.ui;

public interface ActionListener {
    void onAction();
}
