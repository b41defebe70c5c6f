/*
 * Builds an ExtractorLooper from nine injected providers on each get call. Every dependency except
 * the service is resolved at once with get. The service provider is wrapped with Providers.lazy,
 * so the PackService is only obtained when the looper first asks for it. The Object results are
 * then cast to the constructor's parameter types in the constructor's order.
 */
package app.oblanex;

import internal.Lazy;
import internal.Provider;
import internal.Providers;

public final class ExtractorLooperProvider implements Provider {

    public final Provider<PackStateStore> stateStoreProvider;
    /**
     * Not called in get; it is only wrapped lazily, which delays creating the service.
     */
    public final Provider<PackService> serviceProvider;
    public final Provider<PackVersionSource> configProvider;
    public final Provider<PackSettings> settingsProvider;
    public final Provider<PackExecutor> executorProvider;
    public final Provider<PackExtractor> extractorProvider;
    public final Provider<SliceReader> slicerProvider;
    public final Provider<PackListener> listenerProvider;
    public final Provider<PackNotifier> notifierProvider;

    public ExtractorLooperProvider(Provider<PackStateStore> stateStoreProvider, Provider<PackService> serviceProvider, Provider<PackVersionSource> configProvider, Provider<PackSettings> settingsProvider, Provider<PackExecutor> executorProvider, Provider<PackExtractor> extractorProvider, Provider<SliceReader> slicerProvider, Provider<PackListener> listenerProvider, Provider<PackNotifier> notifierProvider) {
        this.stateStoreProvider = stateStoreProvider;
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
        this.extractorProvider = extractorProvider;
        this.slicerProvider = slicerProvider;
        this.listenerProvider = listenerProvider;
        this.notifierProvider = notifierProvider;
    }

    @Override
    public final Object get() {
        // Dependencies are resolved in field order, once per get call, so any of them can differ
        // between looper instances unless their providers return shared objects.
        Object stateStore = this.stateStoreProvider.get();
        Lazy service = Providers.lazy(this.serviceProvider);
        Object config = this.configProvider.get();
        Object settings = this.settingsProvider.get();
        Object executor = this.executorProvider.get();
        Object extractor = this.extractorProvider.get();
        Object slicer = this.slicerProvider.get();
        Object listener = this.listenerProvider.get();
        Object notifier = this.notifierProvider.get();
        // The casts must match each provider's declared type; a provider returning another type
        // makes this throw ClassCastException.
        return new ExtractorLooper((PackStateStore) stateStore, service, (PackVersionSource) config, (PackSettings) settings, (PackExecutor) executor, (PackExtractor) extractor, (SliceReader) slicer, (PackListener) listener, (PackNotifier) notifier);
    }
}
