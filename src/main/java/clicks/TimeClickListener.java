/*
 * Marks a tapped time slot as the adapter's selection by storing the row's position, then rebinds
 * the whole list.
 */
package clicks;

import android.view.View;

import com.ixravel.subscription.premade.adapter.DeliveryTimeAdapter;

import model.DeliveryTimeSlot;

/**
 * A tap on an available delivery time marks it chosen.
 */
public final class TimeClickListener implements View.OnClickListener {
    public final DeliveryTimeAdapter adapter;
    public final DeliveryTimeSlot slot;
    public final int position;
    public final int kind;

    public TimeClickListener(DeliveryTimeAdapter adapter, DeliveryTimeSlot slot, int position, int kind) {
        this.adapter = adapter;
        this.slot = slot;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The position is the one captured when the listener was created, not re-read at click
        // time.
        adapter.selectedPosition = position;
        // Rebinding every row lets the previously selected row redraw too.
        adapter.notifyDataSetChanged();
    }
}
