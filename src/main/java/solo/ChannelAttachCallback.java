package solo;

import channel.AttachListener;

public final class ChannelAttachCallback implements AttachListener {
    public final SoloListener listener;

    public ChannelAttachCallback(SoloListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAttach(AttachListener.AttachEvent channelEvent) {
        listener.onAttached();
    }
}
