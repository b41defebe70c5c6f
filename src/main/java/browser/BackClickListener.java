/*
 * Click handler that turns a tap on any view it is attached to into a call to the held activity's
 * onBackPressed.
 */
package browser;

import android.view.View;

import com.ixravel.browser.BrowserActivity;

public final class BackClickListener implements View.OnClickListener {
    public final BrowserActivity activity;

    public BackClickListener(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final void onClick(final View view) {
        activity.onBackPressed();
    }
}
