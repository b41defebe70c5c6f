/*
 * Turns a minus tap on an upsell row into setUpsellChecked(position, false) on the holder's
 * presenter, using the row's position at click time rather than one fixed when the row was bound.
 */
package app.upsell;

import android.view.View;

import com.ixravel.upsell.UpsellViewHolder;

/**
 * Minus button of an upsell row: one less of the item (the presenter stops at 0).
 */
public final class MinusClickListener implements View.OnClickListener {
    public final UpsellViewHolder holder;

    public MinusClickListener(UpsellViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Read on each click, since positions shift when rows above are added or removed.
        int position = holder.getAdapterPosition();
        // A row that is being removed or rebound has no position.
        if (position != -1) {
            holder.presenter.setUpsellChecked(position, false);
        }
    }
}
