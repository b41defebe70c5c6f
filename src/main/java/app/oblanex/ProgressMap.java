/*
 * Per-session progress values; resetProgress sets one entry to 0.0 under this object's lock.
 */
package app.oblanex;

import java.util.HashMap;

public final class ProgressMap {
    public final HashMap<String, Double> progress = new HashMap<>();

    public final synchronized void resetProgress(String sessionId) {
        this.progress.put(sessionId, 0.0);
    }
}
