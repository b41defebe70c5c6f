/*
 * Single-method callback invoked when some work finishes.
 */
package app.ui2;

public interface SimpleCallback {
    void onComplete();
}
