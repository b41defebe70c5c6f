/*
 * Counterpart of the minus listener: a plus tap calls setUpsellChecked(position, true) on the
 * holder's presenter with the row's current adapter position.
 */
package app.upsell;

import android.view.View;

import com.ixravel.upsell.UpsellViewHolder;

/**
 * Plus button of an upsell row: one more of the item.
 */
public final class PlusClickListener implements View.OnClickListener {
    public final UpsellViewHolder holder;

    public PlusClickListener(UpsellViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Looked up at click time, so a row that has moved since binding still reports its present
        // position.
        int position = holder.getAdapterPosition();
        // A row that is being removed or rebound has no position.
        if (position != -1) {
            holder.presenter.setUpsellChecked(position, true);
        }
    }
}
