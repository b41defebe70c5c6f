/*
 * Click listener for a history row's reorder control. It sends only the order's id, with three
 * fixed arguments, to the holder's listener; the rest of the OrderHistory is not passed on.
 */
package tf;

import android.view.View;

import com.ixravel.history.viewholders.OrderViewHolder;
import com.ixravel.solosdk.api.models.objects.OrderHistory;

/**
 * Reorders a past order: the presenter loads its details in reorder mode, checks the items and
 * adds them to the cart.
 */
public final class ReorderClickListener implements View.OnClickListener {
    public final OrderViewHolder holder;
    public final OrderHistory order;

    public ReorderClickListener(OrderViewHolder holder, OrderHistory order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        holder.listener.loadOrderDetails(order.getId(), -1, false, true);
    }
}
