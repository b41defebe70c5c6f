/*
 * Holds the collaborators of the pack extraction loop and turns a failed session into error state.
 * handleError marks the session's state under the store's lock, then queues an ErrorStateTask on
 * the store. The service is held as a Lazy, so constructing the looper does not create it.
 */
package app.oblanex;

import androidx.lifecycle.u_2;
import internal.Lazy;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtractorLooper {
    /**
     * Log tag is "ExtractorLooper"; handleError uses its d method.
     */
    public static final u_2 log = new u_2("ExtractorLooper");
    
    public final PackStateStore stateStore;
    public final Lazy<PackService> sessionProvider;
    
    public final PackVersionSource config;
    public final PackSettings settings;
    public final PackExecutor executor;
    public final PackExtractor extractor;
    public final SliceReader slicer;
    
    public final PackListener listener;
    public final PackNotifier notifier;
    /**
     * Starts as false and is not read or changed by the code here.
     */
    public final AtomicBoolean running;
    
    public ExtractorLooper(PackStateStore stateStore, Lazy<PackService> sessionProvider,
                           PackVersionSource config, PackSettings settings, PackExecutor executor,
                           PackExtractor extractor, SliceReader slicer, PackListener listener,
                           PackNotifier notifier) {
        this.stateStore = stateStore;
        this.sessionProvider = sessionProvider;
        this.config = config;
        this.settings = settings;
        this.executor = executor;
        this.extractor = extractor;
        this.slicer = slicer;
        this.listener = listener;
        this.notifier = notifier;
        this.running = new AtomicBoolean(false);
    }

    /**
     * A PackException from either the status update or execute is caught and logged; the message
     * logged comes from the exception passed in, not the caught one.
     */
    public final void handleError(int sessionId, Exception exception) {
        try {
            // Set the session's status to 5 while holding the store's lock.
            try {
                this.stateStore.lock.lock();
                this.stateStore.getSession(sessionId).state.status = 5;
            } finally {
                this.stateStore.lock.unlock();
            }

            // Queued only after the lock is released in the finally block, so the task never runs
            // while this method still holds the store's lock.
            this.stateStore.execute(new ErrorStateTask(this.stateStore, sessionId));
        } catch (PackException ignored) {
            log.d("Error during error handling: %s", exception.getMessage());
        }
    }
}
