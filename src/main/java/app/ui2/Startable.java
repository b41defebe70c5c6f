/*
 * Single-method interface for something that can be started.
 */
package app.ui2;

public interface Startable {
    void start();
}
