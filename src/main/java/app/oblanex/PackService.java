/*
 * Operations the pack code calls on the remote pack service. getSizes and requestPack return a
 * Task, while the other methods return nothing.
 */
package app.oblanex;

import java.util.List;
import java.util.Map;
import tasks.Task;

public interface PackService {

    void deletePacks(List<String> packNames);

    void notifyError(int sessionId, String packName, String packVersion, int errorCode);

    void cancel();

    void markFailed(int sessionId, String reason);

    /**
     * Keys are pack names and values their sizes, as ExtractionTask fills them.
     */
    Task getSizes(Map<String, Long> packSelection);

    void removeSession(int sessionId);

    Task requestPack(int sessionId, String packName, String packVersion, int errorCode);
}
