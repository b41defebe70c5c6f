/*
 * Tracks one notifyModuleCompleted attempt for a session and pack, together with how many more
 * attempts are allowed.
 */
package app.oblanex;

import android.os.Bundle;
import tasks.TaskCompletionSource;

// Retries notifyModuleCompleted on error while retries remain.
public final class NotifyRetryCallback extends CallbackBase<Void> {

    public final AssetPackManager manager;
    public final int sessionId;
    public final String packName;
    /**
     * Attempts left after this one; each retry passes retries - 1, so a starting value of 2 allows
     * at most two more calls.
     */
    public final int retries;

    public NotifyRetryCallback(AssetPackManager manager, TaskCompletionSource completionSource, int sessionId, String packName, int retries) {
        super(manager, completionSource);
        this.manager = manager;
        this.sessionId = sessionId;
        this.packName = packName;
        this.retries = retries;
    }

    @Override
    public final void onError(Bundle extras) {
        // The current task is finished on the connection before any retry, so the failed attempt
        // does not stay open while a new one starts.
        this.manager.connection.finishTask(completionSource);
        int errorCode = extras.getInt("error_code");
        AssetPackManager.log.d("onError(%d), retrying notifyModuleCompleted...", errorCode);
        // At 0 the error is logged with the retry message, but no further call is made.
        if (this.retries > 0) {
            this.manager.notifyModuleCompleted(this.sessionId, this.packName, this.retries - 1);
        }
    }
}
