/*
 * Opens the link from getFacebookLink on the cached concept through MainActivity.openUrl; the link
 * is read at click time, not when the listener is created.
 */
package app.main.ui;

import android.view.View;

import app.cart.AppCache;

import com.ixravel.main.MainActivity;

public final class FacebookClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FacebookClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view2) {
        MainActivity.openUrl(activity, AppCache.getInstance().getConcept().getFacebookLink());
    }
}
