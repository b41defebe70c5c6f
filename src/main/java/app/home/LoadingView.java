/*
 * Startable view contract that can switch a loading indicator on or off.
 */
package app.home;

import app.ui2.Startable;

public interface LoadingView extends Startable {
    void setLoading(boolean isLoading);
}
