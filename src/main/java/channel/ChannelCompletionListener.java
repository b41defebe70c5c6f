/*
 * Completion callback for a channel request: on success and on error it first tells the channel
 * that the request has finished, then passes the outcome on to the wrapped listener.
 */
package channel;

import android.util.Log;

import io.ably.lib.types.ErrorInfo;

import logging.Logger;

/**
 * CompletionListener that notifies the channel first and then forwards
 * the result to an optional listener.
 */
public final class ChannelCompletionListener implements CompletionListener {

    public final RealtimeChannel channel;
    public final CompletionListener listener;

    public ChannelCompletionListener(RealtimeChannel channel) {
        this.channel = channel;
        this.listener = null;
    }

    @Override
    public final void onSuccess() {
        channel.onRequestComplete();

        CompletionListener listener = this.listener;
        if (listener != null) {
            // Exceptions thrown by the wrapped listener are logged and not rethrown, so they
            // cannot reach the code that reported success.
            try {
                listener.onSuccess();
            } catch (Throwable tr) {
                Logger.print(Log.ERROR, RealtimeChannel.TAG, "Unexpected exception calling CompletionListener", tr);
            }
        }
    }

    @Override
    public final void onError(ErrorInfo reason) {
        channel.onRequestComplete();
        RealtimeChannel.notifyError(listener, reason);
    }
}
