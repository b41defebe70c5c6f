/*
 * Shows popular rows while MenuView keeps the data: the row count is MenuView.getFavoriteCount(),
 * each row is a MenuPopularViewHolder over item_menu_item_new_home, and binding is handed to
 * MenuView.bindPopular.
 */
package app.menu.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.functions.SharedHelpers;
import app.menu.MenuView;

import com.durratchina.android.R;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;

// Popular adapter class
public final class PopularAdapter extends RecyclerView.Adapter {
    public Context context;
    public final MenuView menuView;

    public PopularAdapter(Context context, MenuView model) {
        this.context = context;
        this.menuView = model;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.menuView.getFavoriteCount();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder receives both the context and the same MenuView that later binds it.
        return new MenuPopularViewHolder(this.context, this.menuView, SharedHelpers.inflate(parent, R.layout.item_menu_item_new_home, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only MenuPopularViewHolder.
        final MenuPopularViewHolder popularViewHolder = (MenuPopularViewHolder) holder;
        this.menuView.bindPopular(position, popularViewHolder);
    }
}
