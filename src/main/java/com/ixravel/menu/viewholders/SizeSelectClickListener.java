/*
 * Handles a tap on a size row. If that size is not already selected, it toggles the row's checkbox
 * and tells the row's listener through SizeSelectionHandler. Tapping the size that is already
 * selected changes nothing.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import sizes.SizeSelectionHandler;

  public final class SizeSelectClickListener implements View.OnClickListener {

    public final ModifierItem item;

      @Override
      public final void onClick(View v) {
          // This guard makes a second tap on the current size do nothing, so a selection cannot be
          // cleared from here.
          if (!this.item.getAttributes().isSelected()) {
              this.holder.check.toggle();
              // SizeListener declares no methods, so the listener must also implement
              // SizeSelectionHandler for the cast to succeed.
              SizeViewHolder.SizeListener listener = this.holder.listener;
              if (listener != null) {
                  ((SizeSelectionHandler) listener).onSizeSelected(this.item);
              }

          }
      }
      public SizeSelectClickListener(SizeViewHolder holder,
                              ModifierItem item)
      { super(); this.holder = holder;
          this.item = item;
      }

      public final SizeViewHolder holder;
  }
