/*
 * Holds what session tracking shares: the store, the executor for background work, a policy, a
 * time provider and a lockable SessionState.
 */
package session;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;

import auth.Session;
import auth.SessionStore;
import time.TimeProvider;

public final class SessionTracker<T extends Session> {

  public final TimeProvider timeProvider;

  public final SessionStore<T> sessionStore;

  public final SessionState state;

  public final ExecutorService executor;

  public final SessionPolicy<T> policy;

  public SessionTracker(SessionStore<T> sessionStore, ExecutorService executor, SessionPolicy<T> policy) {
	this.timeProvider = new TimeProvider(15);
	this.state = new SessionState();
	this.sessionStore = sessionStore;
	this.executor = executor;
	this.policy = policy;
  }

  public static final class SessionState {
	/**
	 * UTC calendar reused for day comparisons; callers lock the state before using it.
	 */
	public final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
	/**
	 * Epoch milliseconds; zero until assigned.
	 */
	public long lastActiveTime;
	public boolean sessionStarted;
  }
}
