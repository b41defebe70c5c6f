/*
 * Holds the executor, event store, scheduler and guard for the code that uses them.
 * ActionCallback.execute reads `store` and `scheduler` from it to re-enqueue every stored
 * calculator.
 */
package app.store;

import java.util.concurrent.Executor;

import guard.SyncGuard;
import transport.store.EventStore;

public final class EventDispatcher {

    public final Executor executor;
    public final EventStore store;
    public final EventScheduler scheduler;
    public final SyncGuard client;

    public EventDispatcher(
            Executor executor,
            EventStore store,
            EventScheduler scheduler,
            SyncGuard client) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.client = client;
    }
}
