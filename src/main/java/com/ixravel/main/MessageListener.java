/*
 * Listens to Firestore query snapshots for MainActivity. The first non-null snapshot only sets the
 * activity's subscriptionFlagM, and each later snapshot takes at most its first document change,
 * turns that document into a Message and sets the message's id from the document id. A null
 * snapshot is ignored.
 */
package com.ixravel.main;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixravel.chat.models.Message;

import java.util.Iterator;
import java.util.Objects;

import app.cart.AppCache;
import app.cart.AppPreferences;

public final class MessageListener implements EventListener<QuerySnapshot> {
    public final MainActivity.MainActivityCallback callback;

    public MessageListener(MainActivity.MainActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onEvent(QuerySnapshot it, FirebaseFirestoreException e) {
        // Throws NullPointerException at once if the callback's mainActivity is null, before the
        // snapshot is checked.
        Objects.requireNonNull(this.callback.mainActivity);
        if (it != null) {
            // the first snapshot only marks the listener as started
            if (!this.callback.mainActivity.subscriptionFlagM) {
                this.callback.mainActivity.subscriptionFlagM = true;
            } else {

                Iterator<DocumentChange> iterator = it.getDocumentChanges().iterator();
                // This is an if, not a loop, so only the first change of a snapshot is handled;
                // with three changes in one snapshot, the other two are not read.
                if (iterator.hasNext()) {
                    DocumentChange message = iterator.next();
                    QueryDocumentSnapshot snapshot = message.getDocument();

                    snapshot.getId();
                    Objects.toString(snapshot.getData());

                    // convert the document into a Message
                    Message messageModel = snapshot.toObject(Message.class);
                    messageModel.setId(snapshot.getId());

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
