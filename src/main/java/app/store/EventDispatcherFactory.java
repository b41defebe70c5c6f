/*
 * Builds a new EventDispatcher each time `get` is called, pulling one value from each of the four
 * providers.
 */
package app.store;

import java.util.concurrent.Executor;

import guard.SyncGuard;
import inject.Provider;
import transport.store.EventStore;

public final class EventDispatcherFactory implements Provider {
    public final Provider<Executor> executorProvider;
    public final Provider<EventStore> storeProvider;
    public final Provider<EventScheduler> schedulerProvider;
    public final Provider<SyncGuard> clientProvider;

    public EventDispatcherFactory(Provider<Executor> executorProvider, Provider<EventStore> storeProvider, Provider<EventScheduler> schedulerProvider, Provider<SyncGuard> clientProvider) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.schedulerProvider = schedulerProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        // Providers are asked in constructor order, once per call; whether the parts are shared
        // between dispatchers depends only on what each provider returns.
        return new EventDispatcher(this.executorProvider.get(), this.storeProvider.get(), this.schedulerProvider.get(), this.clientProvider.get());
    }
}
