/*
 * Handles a tap that selects a modifier row. It forwards the captured position, group, index and
 * item to the row's listener as an onQuantityIncreased call with false, and does nothing when the
 * row has no listener.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

public final class ModifierItemSelectClickListener

        implements View.OnClickListener {

        @Override
        public final void onClick(View v) {
            // The listener is read once into a local, so the null check and the call use the same
            // reference.
            ModifierItemViewHolder.ModifierChangeListener listener = this.holder.listener;
            if (listener != null) {

                // With MenuItemModifierListener attached, false reaches
                // presenter.toggleModifierItem with increase set to false.
                listener.onQuantityIncreased(false, this.position, this.group, this.index, this.item);
            }
        }
        public ModifierItemSelectClickListener(ModifierItemViewHolder holder,
                                         int position,
                                         ModifierGroup group,
                                         int index,
                                         ModifierItem item)
        { super(); this.holder = holder;
          this.position = position;
          this.group = group;
          this.index = index;
          this.item = item;
        }

        public final ModifierItemViewHolder holder;
        public final int position;

        public final ModifierGroup group;
        public final int index;
        public final ModifierItem item;
    }
