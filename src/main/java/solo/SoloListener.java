/*
 * Callbacks a subscriber receives: setup failure, channel attach, order-status messages and all
 * other messages.
 */
package solo;

import io.ably.lib.types.Message;

public interface SoloListener {

    void onFailure();
    void onMessage(Message s);
    public void onOrderStatus(Message s);
    void onAttached();
}
