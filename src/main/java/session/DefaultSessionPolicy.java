/*
 * Session policy for SessionInfo sessions; each instance creates and holds its own empty
 * DefaultState.
 */
package session;

import auth.SessionInfo;

public final class DefaultSessionPolicy implements SessionPolicy<SessionInfo> {

  public final DefaultState state;

  public DefaultSessionPolicy() {
    DefaultState state = new DefaultState();
    this.state = state;
  }

  public static final class DefaultState {

  }
}
