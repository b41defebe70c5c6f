/*
 * Binds one row of either the recent list or the favorite list. It looks up the presenter's list
 * at the captured position and hands that element, together with the captured items list, to the
 * view holder.
 */
package app.menu;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;
import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;

import java.util.ArrayList;

/**
 * Row bind for the recent and favorite lists, run at once from onBindViewHolder so the position
 * still indexes the presenter's list.
 */
public final class MenuBindTask implements Runnable {
    public final int mode;
    public final MenuPresenter repository;
    public final RecyclerView.ViewHolder holder;
    public final int position;
    public final ArrayList items;

    @Override
    public final void run() {
        // Mode 0 selects the recent branch. Every other value, not only 1, falls through to the
        // favorite branch.
        switch (this.mode) {
            case 0:
                // The holder must match the mode's type, or this cast throws ClassCastException.
                MenuRecentViewHolder menuRecentViewHolder = (MenuRecentViewHolder) this.holder;
                ArrayList arrayList = this.items;
                // The position must be a valid index into previouslyOrdered when this runs, or get
                // throws.
                menuRecentViewHolder.bindMenuItem(this.repository.previouslyOrdered.get(this.position), arrayList);
                return;

            default:
                MenuFavoriteViewHolder menuFavoriteViewHolder = (MenuFavoriteViewHolder) this.holder;
                ArrayList arrayList1 = this.items;
                // The index is taken in filteredFavorites, so the position must be valid for that
                // list.
                menuFavoriteViewHolder.bindFavorite(this.repository.filteredFavorites.get(this.position), arrayList1);
                return;
        }
    }

    public MenuBindTask(MenuPresenter presenter, RecyclerView.ViewHolder viewHolder, int pos, ArrayList arrayList, int mode) {
        this.mode = mode;
        this.repository = presenter;
        this.holder = viewHolder;
        this.position = pos;
        this.items = arrayList;
    }
}
