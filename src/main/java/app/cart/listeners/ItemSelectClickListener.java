/*
 * Forwards a tap on a cart row to the presenter's openItem with that row's position.
 */
package app.cart.listeners;

import android.view.View;

import com.ixravel.cart.views.CartMenuItemViewHolder;

/**
 * Per-item click handler that reports the row's adapter position.
 */
public final class ItemSelectClickListener implements View.OnClickListener {

    public final CartMenuItemViewHolder holder;

    public ItemSelectClickListener(CartMenuItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        CartMenuItemViewHolder h = holder;
        // The position is read at click time, so it follows moved rows. It can be
        // RecyclerView.NO_POSITION (-1) during changes.
        h.presenter.openItem(h.getAdapterPosition());
    }
}
