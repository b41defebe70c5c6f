package solo;

import android.util.Log;

import io.ably.lib.types.ClientOptions;

import channel.BaseChannel;
import channel.CachedChannel;
import channel.ChannelClient;
import channel.ChannelEvent;
import channel.ChannelState;

import logging.Logger;

public final class SoloSubscriber {

    public CachedChannel channel;
    public MessageCallback messageListener;

    public static SoloSubscriber instance = new SoloSubscriber();

    public final void subscribe(String appId, final SoloListener listener) {
        String channelName;
        try {
            ClientOptions options = new ClientOptions("");
            ChannelClient clientChannel = new ChannelClient(options);
            channelName = "solo-" + appId;
            Log.e("", "" + channelName);
            CachedChannel joined = clientChannel.channels.get(channelName);
            channel = joined;
            ChannelAttachCallback attachCallback = new ChannelAttachCallback(listener);
            ChannelEvent attachedEvent = ChannelState.attached.getChannelEvent();
            // Registers the callback for the channel's "attached" event only
            synchronized (joined) {
                joined.listenerFilters.put(attachCallback, joined.new EventFilter(attachedEvent, attachCallback));
            }
            messageListener = new MessageCallback(listener);
            channel.addListener(messageListener);
        } catch (Exception uhe) {
            uhe.printStackTrace();
            listener.onFailure();
        }
    }

    public final void unsubscribe2() {
        BaseChannel current = channel;
        MessageCallback callback = messageListener;
        if (current != null && callback != null) {
            synchronized (current) {
                Logger.log(BaseChannel.TAG, "unsubscribe(); channel = " + current.name);
                current.messageListeners.listeners.remove(callback);
                // Also drop it from every per-name listener set
                for (BaseChannel.MultiListener named : current.namedListeners.values()) {
                    named.listeners.remove(callback);
                }
            }
        }
    }
}
