package com.ixravel.chat.models;

/**
 * A chat message as stored in the chat's document store; the store maps it through the no-arg
 * constructor and the setters, and the document id is set afterwards.
 */
public class Message {

    private String id;
    private String senderId;

    public Message() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }
}
