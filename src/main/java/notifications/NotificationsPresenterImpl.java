/*
 * Drives the notifications screen. It requests notifications over the API client with JSON
 * headers, parses the raw response text with org.json and Gson, and pushes the results to the
 * view. It keeps the accumulated list and the server's total page count, which rows read through
 * bindViewHolder and the getters; loading page 1 replaces the list, later pages append to it. A
 * single delete refreshes the view whatever the outcome, and clear-all reloads page 1 on success.
 * start only prepares the view and shows progress; loading is left to the caller.
 */
package notifications;

import android.view.View;
import android.widget.ImageView;

import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.cart.AppCache;
import app.cart.LanguageManager;
import app.functions.SharedHelpers;

import com.ixravel.notification.views.NotificationViewHolder;
import com.ixravel.solosdk.api.handlers.NotificationHandler;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.Collection;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.remote.CouponApiClient;

public final class NotificationsPresenterImpl implements NotificationsPresenter {
    /**
     * Holds the most recently loaded single notification.
     */
    public NotifData notifData = new NotifData();
    /**
     * One shared list instance: it is handed to the view and returned by getNotificationList, so
     * callers see every later clear and append.
     */
    public LinkedList<Notification> notifications = new LinkedList<>();
    /**
     * Stays 0 until a page loads successfully.
     */
    public int totalPages = 0;
    public final NotificationsView view;

    @Override // app.ui2.Startable
    public void start() {
        this.view.setupTranslations();
        this.view.setupViews();
        this.view.showProgress();
    }

    @Override // notifications.NotificationsPresenter
    public void clearAllNotifications() {
        CouponApiClient client = CouponApiClient.createWithNotifications();
        Callback2 callback = new Callback2() {
            @Override // app.api.callback.Callback2
            public void onError(Object obj) {
            }

            @Override // app.api.callback.Callback2
            public void onSuccess(Object obj) {
                // Reloading page 1 clears the list and rebuilds it from the server.
                NotificationsPresenterImpl.this.loadNotifications(1);
            }
        };
        client.enqueue(((NotificationHandler) client.handler).clearAllNotification(HeadersProvider.instance.getJsonHeaders(), "all"), callback);
    }

    @Override // notifications.NotificationsPresenter
    public void loadNotification(String str) {
        CouponApiClient client = CouponApiClient.createWithNotifications();
        Callback2 callback = new Callback2() {
            @Override // app.api.callback.Callback2
            public void onError(Object obj) {
            }

            @Override // app.api.callback.Callback2
            public void onSuccess(Object obj) {
                try {
                    // The notification sits under data.attributes in the response. On a
                    // JSONException the trace is printed and the view is not updated.
                    NotificationsPresenterImpl.this.notifData = (NotifData) SharedHelpers.gson().fromJson(new JSONObject(obj.toString()).getJSONObject("data").getJSONObject("attributes").toString(), new NotifDataType().getType());
                    NotificationsPresenterImpl.this.view.showNotification(NotificationsPresenterImpl.this.notifData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        client.enqueue(((NotificationHandler) client.handler).getNotification(HeadersProvider.instance.getJsonHeaders(), str), callback);
    }

    @Override // notifications.NotificationsPresenter
    public void loadNotifications(final int i) {
        CouponApiClient client = CouponApiClient.createWithNotifications();
        String valueOf = String.valueOf(i);
        Callback2 callback = new Callback2() {
            @Override // app.api.callback.Callback2
            public void onError(Object obj) {
                // Sends the unchanged list and page count, so the view still gets a callback when
                // the request fails.
                NotificationsPresenterImpl.this.view.showNotifications(NotificationsPresenterImpl.this.notifications, NotificationsPresenterImpl.this.totalPages);
            }

            @Override // app.api.callback.Callback2
            public void onSuccess(Object obj) {
                try {
                    // Page 1 starts a fresh list. For example, loading page 1 and then page 2
                    // shows both pages' rows, and loading page 1 again keeps only its rows. The
                    // clear happens before parsing, so if the body fails to parse the list stays
                    // empty and the view is not told.
                    if (i == 1) {
                        NotificationsPresenterImpl.this.notifications.clear();
                    }
                    JSONObject jSONObject = new JSONObject(obj.toString());
                    JSONArray jSONArray = jSONObject.getJSONArray("data");
                    // The page count comes from meta.pagination.total_pages and is replaced on
                    // every successful load.
                    NotificationsPresenterImpl.this.totalPages = jSONObject.getJSONObject("meta").getJSONObject("pagination").getInt("total_pages");
                    // Appends in server order after rows from earlier pages.
                    NotificationsPresenterImpl.this.notifications.addAll((Collection) SharedHelpers.gson().fromJson(jSONArray.toString(), new NotificationListType().getType()));
                    NotificationsPresenterImpl.this.view.showNotifications(NotificationsPresenterImpl.this.notifications, NotificationsPresenterImpl.this.totalPages);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // The page number is sent as a string, and for this call the headers come second.
        client.enqueue(((NotificationHandler) client.handler).getNotifications(valueOf, HeadersProvider.instance.getJsonHeaders()), callback);
    }

    public NotificationsPresenterImpl(NotificationsView notificationsView) {
        // view is assigned before onData runs, so any call the view makes back into the presenter
        // during registration already finds it.
        this.view = notificationsView;
        notificationsView.onData(this);
    }

    @Override // notifications.NotificationsPresenter
    public void bindViewHolder(int i, NotificationViewHolder notificationViewHolder) {
        // i must be below getNotificationCount(); LinkedList.get walks the list, so each bind
        // costs time linear in the position.
        Notification notification = this.notifications.get(i);
        // Title and message are each looked up by the current language code.
        notificationViewHolder.title.setText(notification.getNotifData().getTitle().get(LanguageManager.getInstance().getLanguageCode()));
        notificationViewHolder.desc.setText(notification.getNotifData().getMessage().get(LanguageManager.getInstance().getLanguageCode()));
        notificationViewHolder.tvDelete.setText(AppCache.getInstance().getTranslationOrDefault("delete", "Delete"));
        // A read time means the notification was read, so the unread badge is hidden.
        if (notification.getNotifData().getReadAt() != null) {
            notificationViewHolder.notifBadge.setVisibility(View.GONE);
        } else {
            notificationViewHolder.notifBadge.setVisibility(View.VISIBLE);
        }
    }

    @Override // notifications.NotificationsPresenter
    public void deleteNotification(String str) {
        CouponApiClient client = CouponApiClient.createWithNotifications();
        Callback2 callback = new Callback2() {
            @Override // app.api.callback.Callback2
            public void onError(Object obj) {
                // Both outcomes refresh, so the view resyncs even after a failed delete.
                NotificationsPresenterImpl.this.view.refresh();
            }

            @Override // app.api.callback.Callback2
            public void onSuccess(Object obj) {
                NotificationsPresenterImpl.this.view.refresh();
            }
        };
        client.enqueue(((NotificationHandler) client.handler).deleteNotification(HeadersProvider.instance.getJsonHeaders(), str), callback);
    }

    @Override // notifications.NotificationsPresenter
    public LinkedList<Notification> getNotificationList() {
        // Returns the live list rather than a copy.
        return this.notifications;
    }

    @Override // notifications.NotificationsPresenter
    public int getNotificationCount() {
        return this.notifications.size();
    }

    @Override // notifications.NotificationsPresenter
    public int getTotalPages() {
        return this.totalPages;
    }
}
