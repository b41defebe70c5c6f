/*
 * Builds a PackExtractor from seven providers on each get call. Directory, state store, progress
 * map, config and details are resolved at once with get. The service and executor providers are
 * wrapped with Providers.lazy, so those objects are obtained only when the extractor first uses
 * them.
 */
package app.oblanex;

import config.AssetConfig;
import internal.Lazy;
import internal.Provider;
import internal.Providers;
import java.util.concurrent.Executor;

public final class PackExtractorProvider implements Provider {

    public final Provider<PackDirectory> directoryProvider;
    public final Provider<PackService> serviceProvider;
    public final Provider<PackStateStore> stateStoreProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<ProgressMap> progressProvider;
    /**
     * Despite its name it supplies the AssetConfig, which is the one value passed without a cast.
     */
    public final Provider<AssetConfig> contextProvider;
    /**
     * Despite its name it supplies the PackDetails passed as the last argument.
     */
    public final Provider<PackDetails> extractorProvider;

    public PackExtractorProvider(Provider<PackDirectory> directoryProvider, Provider<PackService> serviceProvider, Provider<PackStateStore> stateStoreProvider, Provider<Executor> executorProvider, Provider<ProgressMap> progressProvider, Provider<AssetConfig> contextProvider, Provider<PackDetails> extractorProvider) {
        this.directoryProvider = directoryProvider;
        this.serviceProvider = serviceProvider;
        this.stateStoreProvider = stateStoreProvider;
        this.executorProvider = executorProvider;
        this.progressProvider = progressProvider;
        this.contextProvider = contextProvider;
        this.extractorProvider = extractorProvider;
    }

    @Override
    public final Object get() {
        Object directory = this.directoryProvider.get();
        Lazy service = Providers.lazy(this.serviceProvider);
        Object stateStore = this.stateStoreProvider.get();
        // Lazily wrapped like the service, so no Executor is created while the extractor is built.
        Lazy executor = Providers.lazy(this.executorProvider);
        Object progress = this.progressProvider.get();
        AssetConfig config = this.contextProvider.get();
        Object details = this.extractorProvider.get();
        // Argument order must match the PackExtractor constructor; the casts throw
        // ClassCastException if a provider returns another type.
        return new PackExtractor((PackDirectory) directory, service, (PackStateStore) stateStore, executor, (ProgressMap) progress, config, (PackDetails) details);
    }
}
