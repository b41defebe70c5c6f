/*
 * Gson model pairing the id with the attributes block, which Gson maps onto the field notifData;
 * both start null, so a missing attributes key makes getNotifData return null.
 */
package com.ixravel.solosdk.api.models.objects.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the notifications list; the id is what the delete call takes.
 */
public class Notification {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("attributes")
    private NotifData notifData;

    public String getId() {
        return id;
    }

    public NotifData getNotifData() {
        return notifData;
    }
}
