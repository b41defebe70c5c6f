/*
 * Source of a user agent string; LibraryVersionsString builds it from library versions.
 */
package app.libversion;

public interface UserAgentProvider {
    String getUserAgent();
}
