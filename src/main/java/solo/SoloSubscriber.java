/*
 * Holds a single Ably realtime client and channel, reached through the static instance. subscribe
 * first tears down any earlier client. It then opens a new client, gets the channel named solo-
 * plus the app id, and routes attach and message events to the given SoloListener through
 * ChannelAttachCallback and MessageCallback. unsubscribe2 detaches the message callback, clears it
 * and closes the client; the channel field keeps its last value.
 */
package solo;

import android.util.Log;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.Channel;
import io.ably.lib.realtime.ChannelState;
import io.ably.lib.types.ClientOptions;

public final class SoloSubscriber {

    public AblyRealtime client;
    public Channel channel;
    public MessageCallback messageListener;

    /**
     * Created once when the class loads; callers share it instead of making their own subscribers.
     */
    public static SoloSubscriber instance = new SoloSubscriber();

    public final void subscribe(String appId, final SoloListener listener) {
        String channelName;
        // The shared subscriber listens on one channel at a time: an earlier one is closed first.
        unsubscribe2();
        try {
            ClientOptions options = new ClientOptions("");
            AblyRealtime clientChannel = new AblyRealtime(options);
            client = clientChannel;
            // For appId "42" the channel name is solo-42.
            channelName = "solo-" + appId;
            Log.e("", "" + channelName);
            Channel joined = clientChannel.channels.get(channelName);
            channel = joined;
            ChannelAttachCallback attachCallback = new ChannelAttachCallback(listener);
            // Registers the callback for the channel's next "attached" event only
            joined.once(ChannelState.attached, attachCallback);
            messageListener = new MessageCallback(listener);
            // In Ably, subscribing also attaches the channel, which triggers the once-registered
            // attach callback.
            channel.subscribe(messageListener);
        } catch (Exception uhe) {
            uhe.printStackTrace();
            listener.onFailure();
        }
    }

    public final void unsubscribe2() {
        Channel current = channel;
        MessageCallback callback = messageListener;
        // Removal needs both a channel and a callback. A second call finds messageListener already
        // null and skips it.
        if (current != null && callback != null) {
            // Also drops it from every per-name listener set
            current.unsubscribe(callback);
        }
        messageListener = null;
        // Closing the client releases its connection, and clearing the field lets a repeated call
        // skip the close.
        if (client != null) {
            client.close();
            client = null;
        }
    }
}
