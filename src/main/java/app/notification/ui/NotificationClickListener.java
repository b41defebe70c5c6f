/*
 * Click handler for a notification dialog button. It closes the dialog, calls the activity's
 * onPrimaryAction, then has the activity's presenter clear all notifications, in that order.
 */
package app.notification.ui;

import android.app.AlertDialog;
import android.view.View;

import com.ixravel.notification.views.NotificationActivity;

public final class NotificationClickListener implements View.OnClickListener {

    public final NotificationActivity activity;
    public final AlertDialog dialog;

    public NotificationClickListener(NotificationActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        activity.onPrimaryAction();
        activity.presenter.clearAllNotifications();
    }
}
