/*
 * Wraps the application context in an ActivityRegistry that pairs the Application with a set of
 * lifecycle callbacks; LifecycleListener is an empty base for listeners such as TrackerListener.
 */
package session;

import android.app.Application;
import android.content.Context;

import java.util.HashSet;

public final class LifecycleTracker {

  public final ActivityRegistry registry;

  public LifecycleTracker(Context context) {
    final Application application = (Application) context.getApplicationContext();
    registry = new ActivityRegistry(application);
  }

  public abstract static class LifecycleListener {
  }

  public static final class ActivityRegistry {
	public final HashSet<Application.ActivityLifecycleCallbacks> callbacks = new HashSet<>();
	public final Application application;

	public ActivityRegistry(Application application) {
	  this.application = application;
	}
  }
}
