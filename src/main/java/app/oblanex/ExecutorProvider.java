/*
 * Supplies a new single-thread executor built with PackThreadFactory.INSTANCE, passing it through
 * ExecutorUtils.validate before returning it.
 */
package app.oblanex;

import internal.ExecutorUtils;
import internal.Provider;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorProvider implements Provider {
    @Override
    public final Object get() {
        ExecutorService executor = Executors.newSingleThreadExecutor(PackThreadFactory.INSTANCE);
        ExecutorUtils.validate(executor);
        return executor;
    }
}
