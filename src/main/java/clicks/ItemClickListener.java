/*
 * Starts PreMadeStep1Activity from the holder's context on any tap, with no extras, so every plan
 * tap opens the same step screen.
 */
package clicks;

import android.content.Intent;
import android.view.View;

import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.ixravel.subscription.subhome.viewholder.SubHomeViewHolder;

/**
 * A tap on a plan of the subscriptions home opens that plan's first step.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final SubHomeViewHolder holder;
    public final Integer item;
    public final int kind;

    public ItemClickListener(SubHomeViewHolder holder, Integer item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The new screen gets nothing from this row; the item and kind stay on the listener.
        holder.context.startActivity(new Intent(holder.context, PreMadeStep1Activity.class));
    }
}
