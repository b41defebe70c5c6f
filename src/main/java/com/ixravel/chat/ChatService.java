/*
 * A started service that holds one Firestore snapshot listener on the latest order's messages. The
 * listener is added on the first start command and removed in onDestroy. Every snapshot after the
 * first turns its document changes into Message objects and passes those not sent by the signed-in
 * customer to BaseActivity.lastActivity.
 */
package com.ixravel.chat;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixravel.base.BaseActivity;
import com.ixravel.chat.models.Message;

import app.cart.AppCache;
import app.cart.AppPreferences;

/**
 * Runs while the latest order is on its way with a driver: listens to that order's chat and shows
 * each new message from the driver over the screen in front.
 */
public class ChatService extends Service implements EventListener<QuerySnapshot> {
    /**
     * Null until the first onStartCommand; the null check there keeps repeated starts from adding
     * a second listener.
     */
    public ListenerRegistration registration;
    /** The first snapshot brings the messages already there; only later ones are new. */
    public boolean started;

    /** An order's chat messages, oldest first. */
    public static Query chatOf(Context context, String orderId) {
        // Reads through the Firestore instance of the app that ChatActivity.driverApp returns; for
        // order id abc, the path is orders/abc/messages.
        return FirebaseFirestore.getInstance(ChatActivity.driverApp(context)).collection("orders/" + orderId + "/messages").orderBy("time");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (registration == null) {
            registration = chatOf(this, AppCache.getInstance().getLatestOrder()).addSnapshotListener(this);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException e) {
        // On failure Firestore passes a null snapshot with the exception; the event is then
        // dropped and no error is shown.
        if (snapshot == null) return;
        // Only the first event that carries a snapshot is skipped; a failed event before it leaves
        // started false.
        if (!started) {
            started = true;
            return;
        }
        for (DocumentChange change : snapshot.getDocumentChanges()) {
            // A message is shown only while a screen is in front and a customer is signed in. A
            // message with no senderId counts as not the customer's, because equals(null) is
            // false.
            Message message = change.getDocument().toObject(Message.class);
            // the customer's own messages are not shown back
            if (BaseActivity.lastActivity != null && AppPreferences.instance.hasCustomer()
                    && !AppPreferences.instance.getCustomer().getId().equals(message.getSenderId())) {
                // The title is read from the raw document data because Message has no title field;
                // it is null when the document lacks one.
                BaseActivity.lastActivity.onChatMessageReceived(message.getText(), (String) change.getDocument().getData().get("title"));
            }
        }
    }

    @Override
    public void onDestroy() {
        if (registration != null) registration.remove();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service runs only through start commands.
        return null;
    }
}
