/*
 * Shows favorite rows while MenuView keeps the data: the row count is MenuView.getItemCount(),
 * each row is a MenuFavoriteViewHolder over item_menu_item_new_home, and binding is handed to
 * MenuView.bindFavorite.
 */
package app.menu.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.functions.SharedHelpers;
import app.menu.MenuView;

import com.durratchina.android.R;
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;

// Favorites adapter class
public final class FavoriteAdapter extends RecyclerView.Adapter {
    public Context context;
    public final MenuView menuView;

    public FavoriteAdapter(Context context, MenuView model) {
        this.context = context;
        this.menuView = model;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.menuView.getItemCount();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder receives both the context and the same MenuView that later binds it.
        return new MenuFavoriteViewHolder(this.context, this.menuView, SharedHelpers.inflate(parent, R.layout.item_menu_item_new_home, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only MenuFavoriteViewHolder.
        final MenuFavoriteViewHolder favoriteViewHolder = (MenuFavoriteViewHolder) holder;
        this.menuView.bindFavorite(position, favoriteViewHolder);
    }
}
