/*
 * Adds nothing to CallbackBase; it passes the manager and completion source to the base
 * constructor.
 */
package app.oblanex;

import tasks.TaskCompletionSource;

public final class TaskCallback extends CallbackBase<Void> {

    public TaskCallback(AssetPackManager manager, TaskCompletionSource completionSource) {
        super(manager, completionSource);
    }
}
