/*
 * Click listener for an order history row. It keeps the holder and order given at bind time and,
 * on tap, hands that order to the holder's listener to open.
 */
package tf;

import android.view.View;

import com.ixravel.history.viewholders.OrderViewHolder;
import com.ixravel.solosdk.api.models.objects.OrderHistory;

/**
 * Opens the tapped order's screen through the presenter.
 */
public final class OrderClickListener implements View.OnClickListener {
    public final OrderViewHolder holder;
    public final OrderHistory order;

    public OrderClickListener(OrderViewHolder holder, OrderHistory order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        // The order comes from this listener's own field, so the tap opens the order the listener
        // was built with.
        holder.listener.openOrder(order);
    }
}
