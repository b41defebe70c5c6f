/*
 * Holds one notification row's views and the click handlers, set once in the constructor, that
 * open or delete that row's notification through the presenter. Both handlers look up the
 * notification at click time by the holder's adapter position in the presenter's list, so a
 * recycled holder always acts on what it currently shows.
 */
package com.ixravel.notification.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.durratchina.android.R;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import notifications.NotificationsPresenter;

/**
 * One row of the notifications list; the presenter fills it, a tap opens the notification and the
 * delete label removes it.
 */
public class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final NotificationsPresenter presenter;
    public TextView title;
    public TextView desc;
    public TextView tvDelete;
    public View notifBadge;

    public NotificationViewHolder(NotificationsPresenter presenter, View itemView) {
        super(itemView);
        this.presenter = presenter;
        title = itemView.findViewById(R.id.title);
        desc = itemView.findViewById(R.id.desc);
        tvDelete = itemView.findViewById(R.id.tvDelete);
        notifBadge = itemView.findViewById(R.id.notifBadge);

        itemView.setOnClickListener(v -> {
            Notification notification = current();
            if (notification != null) {
                presenter.loadNotification(notification.getId());
            }
        });
        tvDelete.setOnClickListener(v -> {
            Notification notification = current();
            if (notification != null) {
                presenter.deleteNotification(notification.getId());
            }
        });
    }

    // The row's notification, or null while the row is being removed.
    private Notification current() {
        int position = getAdapterPosition();
        // A position at or past the count, such as position 3 after the list shrank to three
        // entries, also gives null, so the tap then does nothing.
        if (position == RecyclerView.NO_POSITION || position >= presenter.getNotificationCount()) {
            return null;
        }
        return presenter.getNotificationList().get(position);
    }
}
