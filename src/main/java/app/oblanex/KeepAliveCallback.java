/*
 * Completes a keep-alive call and decides whether to schedule another. After the base class
 * handles the result, it resets the manager's keepingAlive flag from true to false. If the reply's
 * extras carry keep_alive set to true, it schedules the next round.
 */
package app.oblanex;

import android.os.Bundle;
import tasks.TaskCompletionSource;

public final class KeepAliveCallback extends CallbackBase<Void> {

    public final AssetPackManager manager;

    public KeepAliveCallback(AssetPackManager manager, TaskCompletionSource completionSource) {
        super(manager, completionSource);
        this.manager = manager;
    }

    @Override
    public final void onSuccess(Bundle extras, Bundle moduleInfo) {
        super.onSuccess(extras, moduleInfo);
        // compareAndSet clears the flag only if it was true; if it was already false, only a log
        // message is written.
        if (!this.manager.keepingAlive.compareAndSet(true, false)) {
            AssetPackManager.log.g("Expected keepingAlive to be true, but was false.");
        }

        // getBoolean yields false when keep_alive is missing, so no new keep-alive is scheduled in
        // that case.
        if (extras.getBoolean("keep_alive")) {
            this.manager.scheduleKeepAlive();
        }
    }
}
