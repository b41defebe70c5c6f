/*
 * Holds one static on/off flag for startup logging, which starts on.
 */
package ml;

/**
 * Whether the app's startup logging is on; BaseApplication turns it off once startup is done.
 */
public final class Logger {
    public static boolean enabled = true;
}
