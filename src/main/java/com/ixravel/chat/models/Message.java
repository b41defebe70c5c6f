/*
 * Plain holder for one chat message with getters and setters for id, sender id, text and time; it
 * has no logic of its own.
 */
package com.ixravel.chat.models;

/**
 * A chat message as stored in the chat's document store; the store maps it through the no-arg
 * constructor and the setters, and the document id is set afterwards.
 */
public class Message {

    private String id;
    private String senderId;
    private String text;
    /**
     * Zero until set; ChatService.chatOf orders messages by the document's time field.
     */
    private long time;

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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** When it was sent, in milliseconds since the epoch. */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
