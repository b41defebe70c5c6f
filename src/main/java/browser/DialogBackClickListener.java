/*
 * Dialog button handler that ignores which button was pressed and calls the activity's
 * onBackPressed, so every button it is attached to acts like back.
 */
package browser;

import android.content.DialogInterface;

import com.ixravel.browser.BrowserActivity;

public final class DialogBackClickListener implements DialogInterface.OnClickListener {
    public final BrowserActivity activity;

    public DialogBackClickListener(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        this.activity.onBackPressed();
    }
}
