/*
 * Supplies a SyncService assembled from nine dependencies. Seven of them come from injected
 * providers. The two cache providers are fixed to the main and backup factory singletons instead
 * of being passed in. Each `get` builds a fresh service.
 */
package app.store;

import android.content.Context;

import java.util.concurrent.Executor;

import cache.BackupCacheFactory;
import cache.Cache;
import cache.MainCacheFactory;
import guard.SyncGuard;
import inject.Provider;
import support.Helper;
import transport.store.EventStore;
import transport.store.Worker;

public final class MainFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<Helper> helperProvider;
    public final Provider<EventStore> storeProvider;
    public final Provider<EventScheduler> schedulerProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<SyncGuard> clientProvider;
    public final Provider<Cache> cacheProvider;
    public final Provider<Cache> backupCacheProvider;
    public final Provider<Worker> workerProvider;

    public MainFactory(Provider<Context> contextProvider, Provider<Helper> helperProvider, Provider<EventStore> storeProvider, Provider<EventScheduler> schedulerProvider, Provider<Executor> executorProvider, Provider<SyncGuard> clientProvider, Provider<Worker> workerProvider) {
        // Cache sources are taken from the holder singletons here, so callers cannot substitute
        // them through the constructor.
        MainCacheFactory mainCacheFactory = MainCacheFactory.Holder.INSTANCE;
        BackupCacheFactory backupCacheFactory = BackupCacheFactory.Holder.INSTANCE;
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;
        this.storeProvider = storeProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
        this.clientProvider = clientProvider;
        this.cacheProvider = mainCacheFactory;
        this.backupCacheProvider = backupCacheFactory;
        this.workerProvider = workerProvider;
    }

    @Override
    public Object get() {
        // Every provider is invoked on each call, in the order the SyncService constructor expects
        // its arguments; mixing up the two Cache values would swap main and backup storage.
        return new SyncService(this.contextProvider.get(), this.helperProvider.get(), this.storeProvider.get(), this.schedulerProvider.get(), this.executorProvider.get(), this.clientProvider.get(), this.cacheProvider.get(), this.backupCacheProvider.get(), this.workerProvider.get());
    }
}
