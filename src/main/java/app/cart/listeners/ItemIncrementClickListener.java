/*
 * Forwards a tap on a cart row's plus control to the presenter's changeQuantity. It passes the
 * row's position and true, where the decrement listener passes false.
 */
package app.cart.listeners;

import android.view.View;

import com.ixravel.cart.views.CartMenuItemViewHolder;

/**
 * Per-item "increment quantity" click handler.
 */
public final class ItemIncrementClickListener implements View.OnClickListener {

    public final CartMenuItemViewHolder holder;

    public ItemIncrementClickListener(CartMenuItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        CartMenuItemViewHolder h = holder;
        // The position is read at click time and can be RecyclerView.NO_POSITION (-1) while the
        // adapter is changing.
        h.presenter.changeQuantity(h.getAdapterPosition(), true);
    }
}
