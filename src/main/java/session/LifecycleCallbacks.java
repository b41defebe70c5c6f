/*
 * Listens to activity lifecycle events and, when an activity starts, decides whether to begin a
 * new session. Only onActivityStarted does work: it reads the active session and, while holding
 * the tracker's shared SessionState lock, compares the current time with the last active time. The
 * other callbacks only check that the listener is non-null.
 */
package session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Calendar;
import java.util.Objects;

import auth.Session;
import auth.SessionSource;
import tasks.SessionRunnable;

public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

  public final LifecycleTracker.LifecycleListener listener;

  public LifecycleCallbacks(LifecycleTracker.LifecycleListener lifecycleListener) {
    this.listener = lifecycleListener;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    Objects.requireNonNull(listener);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    // Assumes the listener is a TrackerListener and the store a SessionSource; any other type
    // throws ClassCastException.
    SessionTracker tracker = ((TrackerListener) listener).tracker;
    Session session = ((SessionSource) tracker.sessionStore).getActiveSession();
    Objects.requireNonNull(tracker.timeProvider);
    long currentTimeMillis = System.currentTimeMillis();
    boolean shouldRun = false;
    if (session != null) {
      SessionTracker.SessionState state = tracker.state;
      boolean started;
      // The calendar is shared mutable state, so both conversions and the flag update happen under
      // the state lock.
      synchronized (state) {
        long lastActiveTime = state.lastActiveTime;
        // more than six hours since the last activity
        boolean expired = currentTimeMillis - lastActiveTime > 21600000L;
        state.calendar.setTimeInMillis(currentTimeMillis);
        int day = state.calendar.get(Calendar.DAY_OF_YEAR);
        int year = state.calendar.get(Calendar.YEAR);
        state.calendar.setTimeInMillis(lastActiveTime);
        int lastDay = state.calendar.get(Calendar.DAY_OF_YEAR);
        int lastYear = state.calendar.get(Calendar.YEAR);
        // Compares UTC calendar days, so 23:59 and 00:01 UTC the next day count as another day
        // even though they are two minutes apart.
        boolean otherDay = !(day == lastDay && year == lastYear);
        // Setting sessionStarted inside the lock keeps concurrent starts from both submitting a
        // task.
        if (!state.sessionStarted && (expired || otherDay)) {
          state.sessionStarted = true;
          started = true;
        } else {
          started = false;
        }
      }
      if (started) {
        shouldRun = true;
      }
    }
    if (shouldRun) {
      // The work runs on the tracker's executor, after the lock is released.
      tracker.executor.submit(new SessionRunnable(tracker, 15));
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    Objects.requireNonNull(listener);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    Objects.requireNonNull(listener);
  }

  @Override
  public void onActivityStopped(Activity activity) {
    Objects.requireNonNull(listener);
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    Objects.requireNonNull(listener);
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    Objects.requireNonNull(listener);
  }
}
