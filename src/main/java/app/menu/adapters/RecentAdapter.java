/*
 * Shows recent rows while MenuView keeps the data: the row count is MenuView.getCartCount(), each
 * row is a MenuRecentViewHolder over item_menu_item_new_home, and binding is handed to
 * MenuView.bindRecent.
 */
package app.menu.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.functions.SharedHelpers;
import app.menu.MenuView;

import com.durratchina.android.R;
import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;

// Recents adapter class
public final class RecentAdapter extends RecyclerView.Adapter {
    public Context context;
    public final MenuView menuView;

    public RecentAdapter(Context context, MenuView model) {
        this.context = context;
        this.menuView = model;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.menuView.getCartCount();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder receives both the context and the same MenuView that later binds it.
        return new MenuRecentViewHolder(this.context, this.menuView, SharedHelpers.inflate(parent, R.layout.item_menu_item_new_home, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only MenuRecentViewHolder.
        final MenuRecentViewHolder recentViewHolder = (MenuRecentViewHolder) holder;
        this.menuView.bindRecent(position, recentViewHolder);
    }
}
