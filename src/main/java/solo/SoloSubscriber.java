package solo;

import android.util.Log;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.Channel;
import io.ably.lib.realtime.ChannelState;
import io.ably.lib.types.ClientOptions;

public final class SoloSubscriber {

    public Channel channel;
    public MessageCallback messageListener;

    public static SoloSubscriber instance = new SoloSubscriber();

    public final void subscribe(String appId, final SoloListener listener) {
        String channelName;
        try {
            ClientOptions options = new ClientOptions("");
            AblyRealtime clientChannel = new AblyRealtime(options);
            channelName = "solo-" + appId;
            Log.e("", "" + channelName);
            Channel joined = clientChannel.channels.get(channelName);
            channel = joined;
            ChannelAttachCallback attachCallback = new ChannelAttachCallback(listener);
            // Registers the callback for the channel's next "attached" event only
            joined.once(ChannelState.attached, attachCallback);
            messageListener = new MessageCallback(listener);
            channel.subscribe(messageListener);
        } catch (Exception uhe) {
            uhe.printStackTrace();
            listener.onFailure();
        }
    }

    public final void unsubscribe2() {
        Channel current = channel;
        MessageCallback callback = messageListener;
        if (current != null && callback != null) {
            // Also drops it from every per-name listener set
            current.unsubscribe(callback);
        }
    }
}
