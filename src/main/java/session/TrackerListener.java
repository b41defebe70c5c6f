/*
 * Lifecycle listener that only carries the SessionTracker it was given.
 */
package session;

public final class TrackerListener extends LifecycleTracker.LifecycleListener {
  public final SessionTracker tracker;

  public TrackerListener(SessionTracker tracker) {
    this.tracker = tracker;
  }
}
