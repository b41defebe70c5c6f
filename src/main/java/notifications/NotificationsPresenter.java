/*
 * Contract for the notifications screen's logic. It covers paging through the list, loading one
 * notification, deleting one or all of them, exposing the list and its page count, and binding a
 * list position into a row holder; start comes from Startable.
 */
package notifications;

import app.ui2.Startable;

import com.ixravel.notification.views.NotificationViewHolder;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.LinkedList;

public interface NotificationsPresenter extends Startable {
    void bindViewHolder(int i, NotificationViewHolder notificationViewHolder);

    void deleteNotification(String str);

    void clearAllNotifications();

    int getNotificationCount();

    LinkedList<Notification> getNotificationList();

    int getTotalPages();

    void loadNotification(String str);

    void loadNotifications(int i);
}
