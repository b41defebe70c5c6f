/*
 * Single-method callback for a dismiss event, with no arguments or result.
 */
package app.ui;

public interface DismissListener {
    void onDismiss();
}
