/*
 * Forwards a tap on a row's remove control to the presenter's removeItem with false and the row's
 * position.
 */
package app.cart.listeners;

import android.view.View;

import com.ixravel.cart.views.CartMenuItemViewHolder;

/**
 * Per-item "remove from cart" click handler.
 */
public final class ItemRemoveClickListener implements View.OnClickListener {

    public final CartMenuItemViewHolder holder;

    public ItemRemoveClickListener(CartMenuItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        CartMenuItemViewHolder h = holder;
        // The position is taken at click time and can be RecyclerView.NO_POSITION (-1) while rows
        // are changing.
        h.presenter.removeItem(false, h.getAdapterPosition());
    }
}
