/*
 * Keeps one live query, ordered by time, on an order's messages collection, and appends each added
 * document to a single list that it hands to the view after every snapshot. The app to read from
 * must be set with setServiceLocator before loadMessages. loadMessages must run before
 * sendMessage, which writes into the same collection. stop ends the listener and can be called
 * repeatedly.
 */
package messaging;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.ixravel.chat.models.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.cart.AppPreferences;

/**
 * Reads and sends an order's driver chat in the document store of the driver app's FirebaseApp
 * (set by the screen before loadMessages).
 */
public final class MessagePresenterImpl implements MessagePresenter {
    public final MessageView view;
    /**
     * Final and never replaced, so the list the adapter holds stays the one updated here.
     */
    public final ArrayList<Message> messages = new ArrayList<>();
    public FirebaseApp serviceLocator;
    public CollectionReference chat;
    public ListenerRegistration registration;

    public MessagePresenterImpl(MessageView view) {
        this.view = view;
        // Hands itself to the view on construction, before start runs.
        this.view.onData(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.showProgress();
        view.setupTranslations();
    }

    @Override
    public void stop() {
        if (registration != null) {
            registration.remove();
            // Nulled so that a second stop, or the one at the start of loadMessages, does nothing.
            registration = null;
        }
    }

    @Override
    public void setServiceLocator(FirebaseApp serviceLocator) {
        this.serviceLocator = serviceLocator;
    }

    @Override
    public ArrayList<Message> getMessages() {
        return messages;
    }

    @Override
    public void loadMessages(String orderId) {
        // A reload listens afresh: the first snapshot brings every message again.
        stop();
        messages.clear();
        // The path is orders/<orderId>/messages, so order 42 reads orders/42/messages.
        chat = FirebaseFirestore.getInstance(serviceLocator).collection("orders/" + orderId + "/messages");
        registration = chat.orderBy("time").addSnapshotListener((snapshot, error) -> {
            // On a failed read the snapshot is null. The error is ignored and the view is still
            // shown the current list.
            if (snapshot != null) {
                // Messages are only ever added, so each change is a new message.
                for (DocumentChange change : snapshot.getDocumentChanges()) {
                    Message message = change.getDocument().toObject(Message.class);
                    // The document id is not among the stored fields, so it is set from the
                    // document.
                    message.setId(change.getDocument().getId());
                    messages.add(message);
                }
            }
            view.showMessages(messages);
        });
    }

    @Override
    public void sendMessage(String title, String text) {
        Map<String, Object> data = new HashMap<>();
        data.put("senderId", AppPreferences.instance.getCustomer().getId());
        // the title heads the driver's notification
        data.put("title", title);
        data.put("text", text);
        // Device clock time in milliseconds. It is also the field the query sorts on, so a new
        // message takes its place by this value.
        data.put("time", System.currentTimeMillis());
        // Requires loadMessages to have set chat. The write comes back through the snapshot
        // listener, which adds it to the list.
        chat.add(data);
    }
}
