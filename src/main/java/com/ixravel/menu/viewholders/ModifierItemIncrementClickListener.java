/*
 * Handles a tap on a modifier row's increase button. If the item's quantity is below its maximum,
 * it reports an increase to the row's listener; otherwise it shows a translated limit message. A
 * row with no listener ignores the tap. Position, group, index and item are captured in the
 * constructor and never refreshed.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import app.cart.AppCache;

public final class ModifierItemIncrementClickListener
    implements View.OnClickListener {
        public final ModifierItemViewHolder holder;
        public final int position;
        public final ModifierGroup group;

        public final ModifierItem item;
        public final int index;

        @Override
        public final void onClick(View v) {
            if (this.holder.listener != null) {

                  // The test is strict less-than. With quantity 2 and maximum 3 the tap reports an
                  // increase; at quantity 3 it shows the message instead.
                  if (this.item.getAttributes().getQuantity() < this.item.getAttributes().getMaximum()) {
                    // true marks this call as an increase, which MenuItemModifierListener passes
                    // to toggleModifierItem.
                    this.holder.listener.onQuantityIncreased(true, this.position, this.group, this.index, this.item);
                } else {
                    // 0 equals Toast.LENGTH_SHORT.
                    int duration = 0;
                    Context context = this.holder.itemView.getContext();
                    // The text is read from the app-wide translation cache under this key.
                    String text = AppCache.getInstance().getTranslation("modifier_maximum_limit");
                    Toast toast = Toast.makeText(context, text, duration);
                    toast.show();
                }
            }
        }
        public ModifierItemIncrementClickListener(ModifierItemViewHolder holder,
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
