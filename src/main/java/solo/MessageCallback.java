/*
 * Routes each incoming Ably message to SoloListener by its name: order-status messages go to
 * onOrderStatus and all others to onMessage.
 */
package solo;

import io.ably.lib.realtime.ChannelBase;
import io.ably.lib.types.Message;

public final class MessageCallback implements ChannelBase.MessageListener {

    public final SoloListener listener;

    public MessageCallback(SoloListener listener){
        this.listener = listener;
    }

    @Override
    public final void onMessage(Message message) {
        // The Java literal holds single backslashes, so the name must match exactly. A message
        // with a null name goes to onMessage.
        if(message.name!=null && message.name.equals("Solo\\Order\\Status")) {
            listener.onOrderStatus(message);
        } else {
            listener.onMessage(message);
        }
    }
}
