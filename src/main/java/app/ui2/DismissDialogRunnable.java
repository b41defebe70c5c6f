/*
 * Dismisses the activity's current progressHelper, reached through the observer, when run after a
 * delay.
 */
package app.ui2;

public final class DismissDialogRunnable implements Runnable {
    public final ConnectionStateObserver listener;

    @Override
    public final void run() {
        this.listener.activity.progressHelper.dismiss();
    }

    public DismissDialogRunnable(ConnectionStateObserver connectionStateObserver) {
        this.listener = connectionStateObserver;
    }
}
