/*
 * Single-method callback for a close event, with no arguments or result.
 */
package app.ui;

public interface CloseListener {
    void onClose();
}
