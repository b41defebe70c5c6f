package channel;

import io.ably.lib.types.ErrorInfo;

import java.util.Timer;
import java.util.TimerTask;

import logging.Logger;

/**
 * Timer action that fails a pending attach once it has taken too long.
 */
public final class AttachTimeoutTask extends TimerTask {
    public final RealtimeChannel channel;
    public final Timer timer;

    public AttachTimeoutTask(RealtimeChannel channel, Timer timer) {
        this.channel = channel;
        this.timer = timer;
    }

    @Override
    public final void run() {
        String errorMessage = String.format("Attach timed out for channel %s", channel.name);
        Logger.logMessage(RealtimeChannel.TAG, errorMessage);
        // Locked on the channel so checking and clearing the timer cannot race with a new attach.
        synchronized (channel) {
            // If this task has been replaced, then don't do anything.
            if (channel.attachTimer != timer) {
                return;
            }
            // Cleared before reporting so a new attach during error handling can install its own
            // timer.
            channel.attachTimer = null;
            if (channel.state == ChannelState.attaching) {
                // The error carries code 91200.
                channel.setAttachError(new ErrorInfo(errorMessage, 91200), true);
                channel.onAttachTimedOut();
            }
        }
    }
}
