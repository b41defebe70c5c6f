/*
 * Gson type token that keeps the generic LinkedList<Notification> type, which erasure would drop,
 * for parsing a page of notifications.
 */
package notifications;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.LinkedList;

class NotificationListType extends TypeToken<LinkedList<Notification>> {
    NotificationListType() {
    }
}
