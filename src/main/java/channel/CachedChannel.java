package channel;

import io.ably.lib.types.AblyException;

/**
 * Realtime channel that also makes sure a REST channel exists under the same name.
 */
public final class CachedChannel extends RealtimeChannel {

    public CachedChannel(RealtimeClient ably, String name) throws AblyException {
        super(ably, name);
        // Register a REST channel under the same name if there is none yet
        if (ably.channels.get(name) == null) {
            ably.channels.put(name, new io.ably.lib.rest.d_2(ably.channels.this$0, name));
        }
    }
}
