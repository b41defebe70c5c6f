/*
 * Selects a size when its row is tapped. Only an unselected item is handled: the checkbox is
 * toggled, and then the listener, cast to SizeSelectionHandler, receives the item. A null listener
 * still lets the checkbox toggle.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import sizes.SizeSelectionHandler;

  public final class SizeSelectClickListenerCopy implements View.OnClickListener {

    public final ModifierItem item;

      @Override
      public final void onClick(View v) {
          // For an item already marked selected, the tap neither toggles the checkbox nor calls
          // the listener.
          if (!this.item.getAttributes().isSelected()) {
              (this.holder.check).toggle();
              // The listener is read once into a local. The cast requires it to implement
              // SizeSelectionHandler, since SizeListener is empty.
              SizeViewHolder.SizeListener listener = this.holder.listener;
              if (listener != null) {
                  ((SizeSelectionHandler) listener).onSizeSelected(this.item);
              }

          }
      }
      public SizeSelectClickListenerCopy(SizeViewHolder holder,
                              ModifierItem item)
      { super(); this.holder = holder;
          this.item = item;
      }

      public final SizeViewHolder holder;


}
