/*
 * Shows the customer's notifications in a paged list driven by a NotificationsPresenter. Building
 * NotificationsPresenterImpl hands the presenter back through onData before start and the first
 * page request run, and setupViews then wires the adapter, pull-to-refresh, end-of-list paging and
 * the clear-all confirmation. Every load, whether first page, next page or refresh, goes through
 * presenter.loadNotifications, and showNotifications records the page count and switches between
 * the list and the empty label. Opening a notification shows it in a dialog and reloads from page
 * one.
 */
package com.ixravel.notification.views;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.durratchina.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.LinkedList;

import app.cart.AppCache;
import app.cart.LanguageManager;
import app.notification.ui.DialogDismissListener;
import app.notification.ui.NotificationClickListener;
import app.notifications.ui.NotificationAdapter;
import notifications.NotificationsPresenter;
import notifications.NotificationsPresenterImpl;
import notifications.NotificationsView;
import translation.TranslationUtils;

/**
 * The customer's notifications, page by page: open one (which marks it read), delete one, or
 * clear them all after a confirmation.
 */
public class NotificationActivity extends BaseActivity implements NotificationsView {
    public NotificationsPresenter presenter;
    public NotificationAdapter adapter;
    public View back;
    public TextView title;
    public TextView clearAll;
    public TextView empty;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    /**
     * Last page asked for; the next one is asked for at the end of the list while any is left.
     */
    public int page = 1;
    /**
     * Zero until the first response, so the scroll check cannot ask for page 2 before the page
     * count is known.
     */
    public int totalPages = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Views are found before the presenter exists, since setupViews and the other view
        // callbacks use these fields.
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        clearAll = findViewById(R.id.clear_all);
        empty = findViewById(R.id.empty);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);

        // The presenter registers itself through onData.
        new NotificationsPresenterImpl(this);
        presenter.start();
        presenter.loadNotifications(page);
    }

    @Override
    public void onData(NotificationsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setupViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The rows read their notifications from the presenter, so the adapter is given it.
        adapter = new NotificationAdapter(this, presenter);
        recyclerView.setAdapter(adapter);
        empty.setVisibility(View.GONE);

        back.setOnClickListener(v -> finish());
        clearAll.setOnClickListener(v -> showClearAllDialog());
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Asks for more only on a downward scroll that has hit the bottom while pages are
                // left: with totalPages 3, reaching the end loads page 2, then page 3, then
                // nothing more.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && page < totalPages) {
                    page++;
                    presenter.loadNotifications(page);
                }
            }
        });
    }

    @Override
    public void setupTranslations() {
        TranslationUtils.setTranslatedText("notifications", "Notifications", title);
        TranslationUtils.setTranslatedText("clear_all", "Clear all", clearAll);
        TranslationUtils.setTranslatedText("no_notifications", "No notifications yet", empty);
    }

    @Override
    public void showProgress() {
        onPrimaryAction();
    }

    @Override
    public void refresh() {
        // Back to the first page, so paging starts over and the scroll check counts from 1.
        page = 1;
        presenter.loadNotifications(page);
    }

    @Override
    public void showNotifications(LinkedList<Notification> notifications, int totalPages) {
        // The list argument is read here only for its emptiness; the rows come from the presenter
        // after notifyDataSetChanged.
        this.totalPages = totalPages;
        swipeRefreshLayout.setRefreshing(false);
        onSecondaryAction();
        adapter.notifyDataSetChanged();
        boolean none = notifications.isEmpty();
        // An empty list shows the empty label and hides clear all, as there is nothing to clear.
        empty.setVisibility(none ? View.VISIBLE : View.GONE);
        clearAll.setVisibility(none ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showNotification(NotifData notifData) {
        String language = LanguageManager.getInstance().getLanguageCode();
        // Title and message are maps keyed by language code; the OK button has no listener, so it
        // only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(notifData.getTitle().get(language))
                .setMessage(notifData.getMessage().get(language))
                .setPositiveButton(AppCache.getInstance().getTranslationOrDefault("ok", "OK"), null)
                .show();
        // Opening it marked it read: the list is reloaded for the badge.
        refresh();
    }

    public final void showClearAllDialog() {
        // Inflated without a parent because the dialog hosts the content.
        View content = getLayoutInflater().inflate(R.layout.dialog_clear_notifications, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(content).create();
        TextView message = content.findViewById(R.id.message);
        Button confirm = content.findViewById(R.id.confirm);
        Button cancel = content.findViewById(R.id.cancel);
        TranslationUtils.setTranslatedText("clear_all_notifications", "Clear all notifications?", message);
        TranslationUtils.setTranslatedText("yes", "Yes", confirm);
        TranslationUtils.setTranslatedText("cancel", "Cancel", cancel);
        // Confirm is handed to NotificationClickListener with this activity and the dialog; cancel
        // uses DialogDismissListener.
        confirm.setOnClickListener(new NotificationClickListener(this, dialog));
        cancel.setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }
}
