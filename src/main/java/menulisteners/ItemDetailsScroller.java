/*
 * Runnable that scrolls the item details view down by a fixed 1000 pixels, then smooth-scrolls the
 * modifier groups list to position 2.
 */
package menulisteners;

import com.ixravel.menu.viewholders.MenuItemDetailsViewHolder;

public final class ItemDetailsScroller implements Runnable {

    public final MenuItemDetailsViewHolder holder;

    public ItemDetailsScroller(MenuItemDetailsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.nestedScrollView.scrollBy(0, 1000);
        holder.modifierGroupsRecyclerView.smoothScrollToPosition(2);
    }

}
