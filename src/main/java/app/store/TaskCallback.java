/*
 * Shared callback for task chains, selected by `kind` and the types of `target` and `argument`.
 * Kind 1 forwards a remote request to the service produced by the previous task. Other kinds
 * record a config fetch's outcome in stored metadata and pass the task through unchanged.
 * `execute` fetches a calculator's data from a sync service's store, and `onComplete` finishes an
 * intent once its task ends.
 */
package app.store;

import android.content.Intent;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import caller.Caller;
import guard.SyncGuard;
import messaging.IntentTaskService;
import pricing.PriceCalculator;
import remote.RemoteRequest;
import remote.RemoteService;
import remoteconfig.FetchThrottledException;
import tasks.CompletableTask;
import tasks.CompleteListener;
import tasks.TaskContinuation;
import tasks.TaskResults;

import java.util.Date;
import java.util.Objects;

public final class TaskCallback implements SyncGuard.Block, TaskContinuation, CompleteListener {
    // Selects which callback this instance stands for
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final Object then(CompletableTask task) {
        switch (this.kind) {
            case 1:
                Caller caller = (Caller) this.target;
                RemoteRequest request = (RemoteRequest) this.argument;
                Objects.requireNonNull(caller);
                // The previous task must yield a RemoteService; its call result is wrapped in an
                // already-completed task using the caller's config.
                return TaskResults.forResult(((RemoteService) task.getResult()).call(request, caller.config));
            default:
                ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.target;
                Date date = (Date) this.argument;
                int[] backoffDurations = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
                Objects.requireNonNull(fetchHandler);
                // Stored fetch status: -1 success, 2 throttled, 1 failed
                if (task.isSuccessful()) {
                    ConfigMetadataClient metadataClient = fetchHandler.frcMetadata;
                    synchronized (metadataClient.frcInfoLock) {
                        // Success also stamps the fetch time from the supplied date, while the
                        // failure paths leave the previous time in place.
                        metadataClient.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    // A failed task with no exception attached writes no status at all.
                    if (exception != null) {
                        if (exception instanceof FetchThrottledException) {
                            ConfigMetadataClient metadataClient = fetchHandler.frcMetadata;
                            synchronized (metadataClient.frcInfoLock) {
                                metadataClient.frcMetadata.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            ConfigMetadataClient metadataClient = fetchHandler.frcMetadata;
                            synchronized (metadataClient.frcInfoLock) {
                                metadataClient.frcMetadata.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // The original task is returned unchanged, so later steps still see the fetch's
                // own result or failure.
                return task;
        }
    }

    public TaskCallback(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object execute() {
        SyncService syncService = (SyncService) this.target;
        PriceCalculator priceCalculator = (PriceCalculator) this.argument;
        // Returns whatever the store yields for this calculator as the guarded block's result.
        return syncService.store.fetch(priceCalculator);
    }

    @Override
    public final void onComplete(CompletableTask task) {
        IntentTaskService service = (IntentTaskService) this.target;
        Intent intent = (Intent) this.argument;
        int defaultId = IntentTaskService.DEFAULT_ID;
        // Finishes the intent whether the task succeeded or failed, since the outcome is never
        // checked.
        service.finish(intent);
    }
}
