package com.ixravel.main;

import com.google.firebase.firestore.c_2;
import com.ixravel.chat.models.Message;

import java.util.Iterator;
import java.util.Objects;

import app.cart.AppCache;
import app.cart.AppPreferences;

import ub.f_2;
import ub.o_2;
import ub.p_2;

/**
 * Snapshot listener for chat messages that works through MainActivity's callback.
 */
public final class MessageListener implements f_2 {
    public final MainActivity.MainActivityCallback callback;

    public MessageListener(MainActivity.MainActivityCallback callback) {
        this.callback = callback;
    }

    /**
     * Called for every snapshot. The exception argument is ignored, and a null snapshot does
     * nothing.
     */
    @Override
    public final void a(Object value, c_2 e) {
        p_2 it = (p_2) value;
        // Fails immediately if the callback has lost its activity.
        Objects.requireNonNull(this.callback.mainActivity);
        if (it != null) {
            // the first snapshot only marks the listener as started
            if (!this.callback.mainActivity.subscriptionFlagM) {
                this.callback.mainActivity.subscriptionFlagM = true;
            } else {

                // Only the first change in a snapshot is read; any further changes in the same
                // batch are skipped.
                Iterator<ub.c_2> iterator = it.b().iterator();
                if (iterator.hasNext()) {
                    ub.c_2 message = iterator.next();
                    o_2 snapshot = message.b;

                    snapshot.b();
                    Objects.toString(snapshot.e());

                    // convert the document into a Message
                    Message messageModel = snapshot.f(Message.class);
                    // The document id is copied into the model, because the mapped fields do not
                    // include it.
                    messageModel.setId(snapshot.b());

                    // These values are read but not compared or used, so nothing is notified from
                    // here.
                    AppCache.getInstance().getLatestMessage();
                    messageModel.getId();
                    messageModel.getSenderId();
                    AppPreferences.instance.getCustomer().getId();
                    return;
                }
            }
        }
    }
}
