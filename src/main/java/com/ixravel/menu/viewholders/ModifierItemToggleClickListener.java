/*
 * Handles a tap on a modifier row's toggle area. It reads whether the item is selected now and
 * asks the row's listener, through onQuantityDecreased, to set the opposite state. A row with no
 * listener ignores the tap.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

public final class ModifierItemToggleClickListener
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
                // The value sent is the inverse of the current flag: an unselected item sends
                // true, and a selected one sends false.
                if (!this.item.getAttributes().isSelected()) {
                    listener = this.holder.listener;
                    selected = true;
                }
                else {
                    listener = this.holder.listener;
                    selected = false;
                }
                // With MenuItemModifierListener attached, this reaches
                // presenter.updateModifierItem, then a size update and a redraw of the modifier
                // groups.
                listener.onQuantityDecreased(selected, this.position, this.group, this.index, this.item);
            }
        }
        public ModifierItemToggleClickListener(ModifierItemViewHolder holder,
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
