/*
 * Opens the link from getTwitterLink on the cached concept through MainActivity.openUrl, reading
 * it at click time rather than at construction.
 */
package app.main.ui;

import android.view.View;

import app.cart.AppCache;

import com.ixravel.main.MainActivity;

public final class TwitterClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TwitterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.openUrl(activity, AppCache.getInstance().getConcept().getTwitterLink());
    }
}
