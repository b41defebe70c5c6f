/*
 * Callbacks the notifications presenter makes into its screen: refresh after a delete, show one
 * loaded notification, or show the accumulated list with the total page count.
 */
package notifications;

import app.ui2.ScreenView;

import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.LinkedList;

public interface NotificationsView extends ScreenView<NotificationsPresenter> {
    void refresh();

    void showNotification(NotifData notifData);

    void showNotifications(LinkedList<Notification> linkedList, int i);
}
