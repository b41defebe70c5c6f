/*
 * Passes modifier quantity events from modifier rows to the details holder. Each event first
 * updates the presenter, then recalculates sizes for the menu item fixed at construction, and then
 * redraws every modifier group row. Both callbacks keep that order and differ only in which
 * presenter method receives the unchanged arguments.
 */
package com.ixravel.menu.viewholders;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

public final class MenuItemModifierListener
  implements ModifierItemViewHolder.ModifierChangeListener {
    public final MenuItemDetailsViewHolder holder;
    @Override
    public final void onQuantityIncreased(boolean
                                            increase,
                                    int position,
                                    ModifierGroup group,
                                    int index,
                                    ModifierItem modifierItem) {
      // An increase or select event goes to toggleModifierItem. The select click listener sends
      // false here, and the increase button sends true.
      this.holder.presenter.toggleModifierItem(increase,
              position,
              group,
              index,
              modifierItem); this.holder.updateSizes(this.item);
      this.holder.modifierGroupsAdapter.notifyDataSetChanged();
    }
    @Override
    public final void onQuantityDecreased(boolean
                                            selected,
                                    int position,
                                    ModifierGroup group,
                                    int index,
                                    ModifierItem modifierItem) {
      // A decrease event goes to updateModifierItem. The toggle click listeners put the item's new
      // selected state in the boolean.
      this.holder.presenter.updateModifierItem(selected,
              position,
              group,
              index,
              modifierItem); this.holder.updateSizes(this.item);
      this.holder.modifierGroupsAdapter.notifyDataSetChanged();
    }
    public MenuItemModifierListener(MenuItemDetailsViewHolder holder, MenuItem item) {super(); this.holder = holder; this.item = item;
    }
    /**
     * The menu item whose sizes are recalculated after every change. It is set once, in the
     * constructor.
     */
    public final MenuItem item;
  }
