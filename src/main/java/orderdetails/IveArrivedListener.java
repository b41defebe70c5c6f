/*
 * Handles the arrived tap for car pickup. It runs the screen's primary-action step, then asks the
 * screen's presenter to mark the customer as arrived for this order's id.
 */
package orderdetails;

import android.view.View;

import com.ixravel.history.views.OrderActivity;
import com.ixravel.solosdk.api.models.objects.OrderDetails;

/**
 * "I've arrived" for car pickup: tells the store the customer is outside. The presenter answers
 * with onCustomerArrived, which hides the loading dialog and the button.
 */
public final class IveArrivedListener implements View.OnClickListener {
    public final OrderActivity activity;
    public final OrderDetails order;

    public IveArrivedListener(OrderActivity activity, OrderDetails order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        // Runs before the request is sent, so the screen reacts before any answer comes back.
        activity.onPrimaryAction();
        activity.presenter.markCustomerArrived(order.getId());
    }
}
