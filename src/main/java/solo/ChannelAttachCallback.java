/*
 * Forwards an Ably channel state change to SoloListener.onAttached, ignoring which state the event
 * carries. SoloSubscriber registers it only for the attached state, and only once.
 */
package solo;

import io.ably.lib.realtime.ChannelStateListener;

public final class ChannelAttachCallback implements ChannelStateListener {
    public final SoloListener listener;

    public ChannelAttachCallback(SoloListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onChannelStateChanged(ChannelStateListener.ChannelStateChange channelEvent) {
        listener.onAttached();
    }
}
