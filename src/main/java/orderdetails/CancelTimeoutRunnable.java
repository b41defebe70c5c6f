/*
 * Runs once when posted: it hides the order screen's cancel button by setting it to GONE, so the
 * cancel option is gone for good.
 */
package orderdetails;

import android.view.View;

import com.ixravel.history.views.OrderActivity;

/**
 * Posted for the concept's cancellation window: once it has passed the order can no longer be
 * cancelled, so the cancel button is hidden.
 */
public final class CancelTimeoutRunnable implements Runnable {
    public final OrderActivity activity;

    public CancelTimeoutRunnable(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // GONE also removes the button from the layout, not just from sight.
        activity.cancel.setVisibility(View.GONE);
    }
}
