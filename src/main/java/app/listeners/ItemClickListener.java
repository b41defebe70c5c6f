/*
 * Click handler for one upsell row. On each tap it reads the row's current adapter position and
 * the item's quantity, then asks the holder's presenter either to check that upsell or to remove
 * it.
 */
package app.listeners;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.upsell.UpsellViewHolder;

/**
 * Tap on an upsell card: an unselected item is added once, a selected one is taken out again.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final UpsellViewHolder holder;
    public final MenuItem item;
    /**
     * The row kind; 3 is an upsell card, the only caller.
     */
    public final int kind;

    public ItemClickListener(UpsellViewHolder holder, MenuItem item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The position is read when the tap happens, not captured at bind time, because the row
        // can move after binding.
        int position = holder.getAdapterPosition();
        // A row that is being removed or rebound has no position.
        if (position == -1) {
            return;
        }
        if (item.getAttributes().getQuantity() == 0) {
            holder.presenter.setUpsellChecked(position, true);
        } else {
            holder.presenter.removeUpsell(position);
        }
    }
}
