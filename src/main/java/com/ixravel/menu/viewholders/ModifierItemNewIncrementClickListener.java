/*
 * Increase-button handler for the newer modifier row. Below the item's maximum it reports the
 * change through ModifierSelectionHandler; at or above the maximum it shows a translated limit
 * toast. The row's listener must also implement ModifierSelectionHandler, because
 * ModifierItemNewListener declares no methods and the cast would otherwise throw.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.ixravel.menu.adapters.ModifierSelectionHandler;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import app.cart.AppCache;

public final class ModifierItemNewIncrementClickListener
        implements View.OnClickListener {
        public final int position;
    public final ModifierGroup group;

    public final ModifierItem item;

        @Override
        public final void onClick(View v) {
            // A row without a listener ignores taps.
            if (holder.listener != null) {

                // This uses the same bound as the older increase listener: quantity 4 against
                // maximum 4 falls to the toast branch. Only the group and item reach the handler.
                if (this.item.getAttributes().getQuantity() < this.item.getAttributes().getMaximum()) {
                    ((ModifierSelectionHandler) holder.listener).onModifierQuantityChanged(true, this.group, this.item);
                } else {
                    // 0 equals Toast.LENGTH_SHORT.
                    int duration = 0;
                    Context context = this.holder.itemView.getContext();
                    String text = AppCache.getInstance().getTranslation("modifier_maximum_limit");
                    Toast toast = Toast.makeText(context, text, duration);
                    toast.show();
                }
            }
        }
        public ModifierItemNewIncrementClickListener(ModifierItemViewHolderNew holder,
                                           ModifierItem item,
                                           ModifierGroup group,
                                           int position)
        { super(); this.holder = holder;
            this.item = item;
            this.group = group;
            this.position = position;

        }

        /**
         * The holder whose listener and item view context the click reads.
         */
        public final ModifierItemViewHolderNew holder;
    }
