/*
 * Forwards a tap on a cart row's minus control to the presenter's changeQuantity. It passes the
 * row's position and false, where the increment listener passes true.
 */
package app.cart.listeners;

import android.view.View;

import com.ixravel.cart.views.CartMenuItemViewHolder;

/**
 * Per-item "decrement quantity" click handler.
 */
public final class ItemDecrementClickListener implements View.OnClickListener {

    public final CartMenuItemViewHolder holder;

    public ItemDecrementClickListener(CartMenuItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        CartMenuItemViewHolder h = holder;
        // The position is read at click time, so it follows rows moved after binding. It can be
        // RecyclerView.NO_POSITION (-1) while the adapter is changing.
        h.presenter.changeQuantity(h.getAdapterPosition(), false);
    }
}
