package app.main.ui;

import android.content.Context;

/**
 * Pairs the activity with a context used for system service lookups.
 */
public final class ActivityHolder {
    public final ActivityDelegate activity;
    public Context context;

    public ActivityHolder(final ActivityDelegate activity, final Context context) {
        this.activity = activity;
        this.context = context;
    }
}
