/*
 * Click listener for a row's details control. It is built with the same holder and order as the
 * row listener and makes the same openOrder call, so both entry points lead to one screen.
 */
package tf;

import android.view.View;

import com.ixravel.history.viewholders.OrderViewHolder;
import com.ixravel.solosdk.api.models.objects.OrderHistory;

/**
 * "More details" opens the same order screen as tapping the row.
 */
public final class OrderDetailsClickListener implements View.OnClickListener {
    public final OrderViewHolder holder;
    public final OrderHistory order;

    public OrderDetailsClickListener(OrderViewHolder holder, OrderHistory order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        holder.listener.openOrder(order);
    }
}
