/*
 * Pairs the main activity with a context, both read by OrderHistoryCallback to manage the chat
 * service.
 */
package app.main.ui;

import android.content.Context;

import com.ixravel.main.MainActivity;

public final class ActivityHolder {
    public final MainActivity activity;
    public Context context;

    public ActivityHolder(final MainActivity activity, final Context context) {
        this.activity = activity;
        this.context = context;
    }
}
