/*
 * Supplies a RecyclerView of notifications by deferring to the presenter. The item count comes
 * from the presenter. Each row view is inflated from the item_notification layout and wrapped in a
 * NotificationViewHolder that is also given the presenter. Binding a position hands that holder
 * back to the presenter to fill.
 */
package app.notifications.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.functions.SharedHelpers;

import com.durratchina.android.R;
import com.ixravel.notification.views.NotificationViewHolder;

import notifications.NotificationsPresenter;

public final class NotificationAdapter extends RecyclerView.Adapter {
    public Context context;
    public final NotificationsPresenter presenter;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NotificationViewHolder(this.presenter, SharedHelpers.inflate(viewGroup, R.layout.item_notification, viewGroup, false));
    }

    public NotificationAdapter(Context context2, NotificationsPresenter notificationsPresenter) {
        this.context = context2;
        this.presenter = notificationsPresenter;
    }

    @Override
    public final int getItemCount() {
        // The count is read from the presenter on every call. It must match the positions 0 to
        // count-1 that bindViewHolder can serve.
        return this.presenter.getNotificationCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates NotificationViewHolder instances.
        // Any other holder type would throw ClassCastException here.
        NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
        this.presenter.bindViewHolder(i, holder);
    }
}
