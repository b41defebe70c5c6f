/*
 * Marker interface with no methods, typed by a Session subtype.
 */
package session;

import auth.Session;

public interface SessionPolicy<T extends Session>  {
}
