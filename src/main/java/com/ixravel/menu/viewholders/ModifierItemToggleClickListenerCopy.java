/*
 * Toggles a modifier row's selection on tap. The item's current selected flag is flipped and sent
 * to the row's listener through onQuantityDecreased, together with the position, group and index
 * captured in the constructor. Nothing is sent if the listener is null.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

public final class ModifierItemToggleClickListenerCopy
    implements View.OnClickListener {
        public final ModifierItemViewHolder holder;
        public final int position;
        public final ModifierItem item;
        public final ModifierGroup group;
        public final int index;

        @Override
        public final void onClick(View v) {
            if (this.holder.listener != null) {
                boolean selected;
                ModifierItemViewHolder.ModifierChangeListener listener;
                // A false flag becomes true and a true flag becomes false. The item itself is not
                // changed here; the listener decides what to store.
                if (!this.item.getAttributes().isSelected()) {
                    listener = this.holder.listener;
                    selected = true;
                }
                else {
                    listener = this.holder.listener;
                    selected = false;
                }
                // With MenuItemModifierListener attached, this goes to
                // presenter.updateModifierItem, which is followed by updateSizes and a modifier
                // group redraw.
                listener.onQuantityDecreased(selected, this.position, this.group, this.index, this.item);
            }
        }
        public ModifierItemToggleClickListenerCopy(ModifierItemViewHolder holder,
                                                 ModifierItem item,
                                                 int position,
                                                 ModifierGroup group,
                                                 int index)
        { super(); this.holder = holder;
          this.item = item;
          this.position = position;
          this.group = group;
          this.index = index;
        }
    }
