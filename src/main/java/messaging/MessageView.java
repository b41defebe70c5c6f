/*
 * Lists what the driver chat presenter may ask of its screen: set it up, show progress, take data
 * and the driver's number, and show the messages.
 */
package messaging;

import com.ixravel.chat.models.Message;

import java.util.ArrayList;

/**
 * The driver chat screen as its presenter sees it.
 */
public interface MessageView {
    void setupViews();

    void setupTranslations();

    void showProgress();

    void onData(Object data);

    void setDriverNumber(String number);

    void showMessages(ArrayList<Message> messages);
}
