/*
 * Contract for the order chat presenter: set the FirebaseApp, load an order's messages, send, and
 * stop listening. The view reads the shared list through getMessages.
 */
package messaging;

import com.google.firebase.FirebaseApp;
import com.ixravel.chat.models.Message;

import java.util.ArrayList;

/**
 * Driver chat of an order. The list it holds is the one MessagesAdapter shows.
 */
public interface MessagePresenter {
    void start();

    void stop();

    void setServiceLocator(FirebaseApp serviceLocator);

    void loadMessages(String orderId);

    void sendMessage(String title, String text);

    ArrayList<Message> getMessages();
}
