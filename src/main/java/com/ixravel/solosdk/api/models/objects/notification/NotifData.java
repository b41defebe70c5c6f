/*
 * Gson model of a notification's texts and read time. Title and message are Translated objects
 * filled through that class's own annotated keys, and the getters return them as held, so each is
 * null if its key is missing.
 */
package com.ixravel.solosdk.api.models.objects.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.objects.Translated;

/**
 * A notification's attributes; title and message come in every language, read-at stays null
 * while it is unread.
 */
public class NotifData {

    @Expose
    @SerializedName("title")
    private Translated title;
    @Expose
    @SerializedName("message")
    private Translated message;
    /**
     * Kept as the raw string; nothing here parses it as a time.
     */
    @Expose
    @SerializedName("read-at")
    private String readAt;

    public Translated getTitle() {
        return title;
    }

    public Translated getMessage() {
        return message;
    }

    public String getReadAt() {
        return readAt;
    }
}
