/*
 * Single-method callback for a show event, with no arguments or result.
 */
package app.ui;

public interface ShowListener {
    void onShow();
}
